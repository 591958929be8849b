/*
 * Layers the name over the card image in a Box, placing the text at the bottom start with a 16dp
 * inset.
 */
package uk.co.alviro.creditcard.feature_card_name_options.ui.composables

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import typography.TextStyles

/**
 * The card art with the name drawn over its lower left corner, in the card's text colour (an ARGB
 * int).
 */
@Composable
fun NameOnCardArt(
    name: String,
    @DrawableRes cardArt: Int,
    textColor: Int,
    modifier: Modifier = Modifier,
    brandName: String? = "",
) {
    Box(modifier = modifier) {
        // brandName is the image's content description; a null one leaves the image without a
        // description for accessibility services.
        Image(
            painter = painterResource(id = cardArt),
            contentDescription = brandName,
        )
        // Drawn after the image, so the text lies on top of it.
        Text(
            text = name,
            modifier = Modifier
                .align(Alignment.BottomStart)
                .padding(start = 16.dp, bottom = 16.dp),
            color = Color(textColor),
            style = TextStyles.bodyMediumStyle,
        )
    }
}
