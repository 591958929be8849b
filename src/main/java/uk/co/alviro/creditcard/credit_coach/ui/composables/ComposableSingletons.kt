/*
 * Holds two reusable composable lambdas as top-level values. The first draws a drawable resource
 * tinted black. The second is a centred, padded, upper-cased button label whose colour comes from
 * the theme. The label's RowScope receiver means it can only fill a row-scoped slot, such as a
 * button's content. Upper-casing with Locale.ENGLISH makes the shown text and the test tag
 * identical on every device locale.
 */
package uk.co.alviro.creditcard.credit_coach.ui.composables

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import java.util.Locale
import ui.theme.primary.ThemeColors
import uk.co.alviro.creditcard.credit_coach.AlveRioStringIds
import uk.co.alviro.creditcard.credit_coach.Drawables

/**
 * ColorFilter.tint uses the SrcIn blend by default, so every non-transparent pixel of the drawable
 * is painted black.
 */
internal val alveRioImageContent: @Composable () -> Unit = {
    Image(
        painterResource(Drawables.alveRioImage),
        contentDescription = stringResource(AlveRioStringIds.imageContentDescription),
        colorFilter = ColorFilter.tint(Color.Black)
    )
}

// Label of a TextButton; the upper-cased label also serves as its test tag.
internal val textButtonLabelContent: @Composable RowScope.() -> Unit = {
    Text(
        text = stringResource(AlveRioStringIds.textButtonLabel).uppercase(Locale.ENGLISH),
        modifier = Modifier
            .fillMaxWidth()
            .padding(0.dp, 16.dp, 0.dp, 24.dp)
            .testTag(stringResource(AlveRioStringIds.textButtonLabel).uppercase(Locale.ENGLISH)),
        color = ThemeColors.color08,
        fontSize = 14.sp,
        fontWeight = FontWeight.W500,
        textAlign = TextAlign.Center
    )
}
