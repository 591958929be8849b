/*
 * Draws a card picture from a drawable resource at full width, keeping the drawable's own
 * width-to-height ratio, with a text label in its bottom-left corner. A frozen card is drawn at
 * half opacity with a second drawable laid over it, and its label is forced to black. The Box
 * stacks its children in call order, so the overlay and then the text are painted above the card.
 */
package uk.co.alviro.library_compose_widgets.composables.other

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import resources.RewardsState

/**
 * textColor is an Android ARGB colour int, converted with Color(Int) where the label is drawn.
 */
@Composable
fun CreditCardImage(
    modifier: Modifier = Modifier,
    imageId: Int = RewardsState.defaultImageId,
    textColor: Int = android.graphics.Color.BLACK,
    text: String = "",
    isFrozen: Boolean = false,
    contentDescription: String? = null,
) {
    Column(
        modifier = modifier.fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Box {
            // The painter's intrinsic size sets the aspect ratio, so a 1000 by 630 image gives
            // about 1.587 and a 320 dp width yields about 202 dp of height.
            val imageYouBankCard: Painter = painterResource(id = imageId)

            // Half alpha when frozen lets the card show faintly under the overlay drawn next.
            Image(
                modifier = Modifier
                    .aspectRatio(ratio = imageYouBankCard.intrinsicSize.width / imageYouBankCard.intrinsicSize.height)
                    .fillMaxWidth(),
                painter = imageYouBankCard,
                contentDescription = contentDescription,
                contentScale = ContentScale.FillWidth,
                alpha = if (isFrozen) 0.5F else 1F
            )

            // A frozen card gets an overlay sized like the card image
            if (isFrozen) {
                val imageFrozenIcon: Painter = painterResource(id = RewardsState.frozenImageId)

                // The ratio comes from the card painter, not the overlay's own, so both images get
                // the same box.
                Image(
                    modifier = Modifier
                        .aspectRatio(ratio = imageYouBankCard.intrinsicSize.width / imageYouBankCard.intrinsicSize.height)
                        .fillMaxWidth(),
                    painter = imageFrozenIcon,
                    contentDescription = null,
                    contentScale = ContentScale.FillWidth
                )
            }

            // Declared last so it paints above both images, anchored to the Box's bottom-left
            // inside the padding.
            Text(
                modifier = Modifier
                    .align(alignment = Alignment.BottomStart)
                    .padding(start = 16.dp, bottom = 12.dp),
                text = text,
                color = if (isFrozen) Color.Black else Color(textColor),
                fontSize = 12.sp,
                fontWeight = FontWeight.Medium
            )
        }
    }
}

@Preview(showBackground = true, name = "CreditCardImage")
@Composable
fun CreditCardImagePreview() {
    // Uses the default RewardsState image.
    CreditCardImage(
        text = "1234"
    )
}

@Preview(showBackground = true, name = "CreditCardImage Frozen")
@Composable
fun CreditCardImageFrozenPreview() {
    CreditCardImage(
        text = "1234",
        isFrozen = true
    )
}
