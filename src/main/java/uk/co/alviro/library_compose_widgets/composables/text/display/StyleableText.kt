/*
 * Renders text through Material Text with one style applied to all of it. It accepts either an
 * AnnotatedString with its own spans or a plain String, and includes a preview.
 */
package uk.co.alviro.library_compose_widgets.composables.text.display

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.tooling.preview.Preview

@Composable
fun StyleableText(
    text: AnnotatedString,
    modifier: Modifier = Modifier,
    textStyle: TextStyle = TextStyle.Default
) {
    Text(
        text = text,
        modifier = modifier,
        style = textStyle
    )
}

@Suppress("SpreadOperator")
@Composable
fun StyleableText(
    text: String,
    modifier: Modifier = Modifier,
    textStyle: TextStyle = TextStyle.Default
) {
    // The plain String is wrapped in an AnnotatedString with no spans, so both overloads pass Text
    // the same kind of value.
    Text(
        text = AnnotatedString(text),
        modifier = modifier,
        style = textStyle
    )
}

@Preview
@Composable
fun StyleableTextPreview() {
    StyleableText(
        "Styleable Text"
    )
}
