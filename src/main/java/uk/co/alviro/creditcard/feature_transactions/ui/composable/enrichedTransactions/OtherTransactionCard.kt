/*
 * Draws a tappable white card with rounded corners, a bold title and a black chevron. A small
 * badge showing the viewOffer string can appear before the title. The whole card is one click
 * target that calls onClick, and clickVoiceOverString is the label that accessibility services
 * announce for that click.
 */
package uk.co.alviro.creditcard.feature_transactions.ui.composable.enrichedTransactions

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import uk.co.alviro.creditcard.feature_transactions.R

/**
 * Callers must supply cardTitle and onClick, while showOffer defaults to false, so the badge
 * appears only when requested.
 */
@Composable
fun OtherTransactionCard(
    showOffer: Boolean = false,
    cardTitle: String,
    onClick: () -> Unit,
    clickVoiceOverString: String? = ""
) {

    // Modifier order matters here. clip comes before background so the white fill follows the 10dp
    // corners, and clickable comes before padding so the 16dp padding lies inside the touch area
    // and ripple.
    Box(
        Modifier
            .clip(RoundedCornerShape(10.dp))
            .background(Color.White)
            .clickable(
                onClickLabel = clickVoiceOverString,
                onClick = { onClick() }
            )
            .padding(16.dp)
    ) {

        Row(
            verticalAlignment = Alignment.CenterVertically
        ) {
            // When showOffer is false the badge column is not composed at all, so the title starts
            // at the card's left padding.
            if (showOffer) Column(
                Modifier
                    .padding(end = 10.dp)
                    .align(Alignment.CenterVertically)
            ) {

                Box(
                    Modifier
                        .clip(RoundedCornerShape(8.dp))
                        .background(colorResource(R.color.offerBackground))
                ) {
                    // The positional arguments follow Text's parameter order: text, modifier,
                    // color, font size, font style (null here), font weight.
                    Text(
                        stringResource(R.string.viewOffer),
                        Modifier.padding(10.dp, 4.dp, 10.dp, 4.dp),
                        Color.Black,
                        12.sp,
                        null,
                        FontWeight.SemiBold,
                        lineHeight = 12.sp,
                    )
                }
            }

            // weight(1f) gives the title whatever width the badge and chevron leave, so a long
            // title wraps instead of pushing the chevron off the card.
            Text(
                cardTitle,
                Modifier
                    .weight(1f)
                    .padding(end = 4.dp)
                    .align(Alignment.CenterVertically),
                Color.Black,
                16.sp,
                null,
                FontWeight.Bold,
                lineHeight = 20.sp,
            )

            // Decorative chevron, hidden from accessibility services
            Image(
                painterResource(R.drawable.chevron),
                null,
                Modifier
                    .clearAndSetSemantics { }
                    .align(Alignment.CenterVertically),
                colorFilter = ColorFilter.tint(Color.Black)
            )
        }
    }
}

@Preview(showBackground = true)
@Composable
fun previewOtherTransactionCard() {

    // The preview passes showOffer as true, so it shows the badge layout.
    OtherTransactionCard(true, "View Offer", onClick = {})
}
