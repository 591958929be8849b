/*
 * Builds a new AnnotatedString from the receiver's text plus a styled, localized "learn more"
 * suffix.
 */
package compose.learnmore

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.sp
import compose.res.Colors
import compose.res.Strings

/**
 * It must run in composition because colorResource and stringResource read composition locals. The
 * suffix begins with a space and is tagged "learn_more", so click handlers can find it with
 * getStringAnnotations; pop closes that tag.
 */
@Composable
fun AnnotatedString.appendLearnMore() = buildAnnotatedString {
    append(this@appendLearnMore)
    pushStringAnnotation(
        tag = "learn_more",
        annotation = "learn_more"
    )
    withStyle(
        SpanStyle(
            color = colorResource(Colors.learnMoreLink),
            fontSize = 14.sp,
            fontWeight = FontWeight.Normal
        )
    ) {
        append(" ${stringResource(Strings.learnMore)}")
    }
    pop()
}
