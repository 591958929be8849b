/*
 * Renders a tappable white card with rounded corners that shows a merchant URL next to a card
 * title, and hands that URL back to the caller when tapped. A preview function renders one sample
 * card.
 */
package uk.co.alviro.creditcard.feature_transactions.ui.composable.enrichedTransactions

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import uk.co.alviro.creditcard.feature_transactions.ColorResources
import uk.co.alviro.creditcard.feature_transactions.StringResources
import uk.co.alviro.library_compose_widgets.composables.other.TextThatFits

/**
 * The same url string is both shown on the card and passed unchanged to onClick. The click has an
 * accessibility label but no role.
 */
@Composable
fun merchantUrlCard(cardTitle: String, onClick: (String) -> Unit, url: String) {
    // Modifier order matters here. Clipping before the background rounds the white fill, and
    // placing clickable before the padding makes the whole padded area respond to taps.
    Box(
        contentAlignment = Alignment.Center,
        modifier = Modifier
            .clip(RoundedCornerShape(10.dp))
            .background(Color.White)
            .clickable(
                onClickLabel = stringResource(StringResources.merchantUrlClickLabel),
                onClick = { onClick.invoke(url) },
                role = null,
            )
            .padding(16.dp)
            .testTag("merchant url")
    ) {

        // The url is passed as the label and the title as the value, each in body1 with its own
        // colour resource.
        TextThatFits(
            label = url,
            value = cardTitle,
            labelStyle = MaterialTheme.typography.body1.copy(color = colorResource(ColorResources.urlTextColor)),
            valueStyle = MaterialTheme.typography.body1.copy(color = colorResource(ColorResources.cardTitleTextColor)),
        )
    }

}


@Composable
@Preview
fun previewMerchantUrlCard() {
    // The empty lambda means taps in the preview do nothing.
    merchantUrlCard("View Offer", {}, "https://www.apple.com")
}
