/*
 * Draws a payment banner as one row: a title block on the left with an optional subtitle, and on
 * the right either a direct-debit chevron or a make-payment button, both of which call
 * buttonClickAction. The showDirectDebitChevron flag controls two places at once. When it is true,
 * the chevron appears and the info icon beside the title is hidden. When it is false, the info
 * icon appears, and the button shows only if showPayButton is set. Five previews cover different
 * flag and subtitle combinations.
 */
package uk.co.alviro.library_compose_widgets.composables.banner

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import resources.R

import uk.co.alviro.library_compose_widgets.composables.buttons.PrimaryButton
import uk.co.alviro.library_compose_widgets.theme.BipColors

@Composable
fun PaymentRequestedBanner(
    modifier: Modifier = Modifier,
    bannerTitle: String,
    bannerSubTitle: String = "",
    showPayButton: Boolean,
    showDirectDebitChevron: Boolean,
    buttonClickAction: () -> Unit,
    infoIconClickAction: () -> Unit = {}
) {
    Row(
        modifier = modifier.fillMaxWidth().width(IntrinsicSize.Max),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The weight makes the text column take whatever width is left after the trailing chevron
        // or button is measured. Long titles therefore wrap instead of pushing that control out of
        // the row.
        Column(modifier = Modifier.weight(1f)) {
            Row {
                // With fill set to false, the title is capped at the space left in the row but
                // otherwise keeps its own width. A short title leaves the info icon right beside
                // it, and a long title wraps while the icon stays visible.
                Text(
                    modifier = Modifier.weight(1f, false),
                    text = bannerTitle,
                    style = TextStyle(
                        color = BipColors.colorE,
                        fontSize = 20.sp
                    )
                )
                // The info icon and the chevron never appear together. The icon calls
                // infoIconClickAction, which defaults to a no-op, so callers that show the icon
                // without passing a handler get a tap that does nothing.
                if (!showDirectDebitChevron) {
                    Image(
                        modifier = Modifier
                            .padding(horizontal = 8.dp)
                            .clickable(
                                enabled = true,
                                onClick = infoIconClickAction
                            ),
                        painter = painterResource(R.drawable.AP_PaymentRequestedTooltip),
                        contentDescription = stringResource(R.string.AP_PaymentRequested_TooltipAltText)
                    )
                }
            }
            // An empty subtitle, which is the default, adds no Text, so no 2dp top gap is left
            // under the title.
            if(bannerSubTitle.isNotEmpty()) {
                Text(
                    modifier = Modifier
                        .padding(top = 2.dp)
                        .weight(1f, false),
                    text = bannerSubTitle,
                    style = TextStyle(
                        color = BipColors.colorN,
                        fontSize = 16.sp
                    )
                )
            }

        }
        // The chevron is checked first, so when both flags are true it wins and showPayButton is
        // ignored. With both flags false, the right side is empty.
        if(showDirectDebitChevron) {
            Image(
                modifier = Modifier
                    .clickable(
                        enabled = true,
                        onClick = buttonClickAction
                    ),
                painter = painterResource(R.drawable.directDebitChevron),
                contentDescription = stringResource(R.string.directDebitChevronDescription)
            )
        } else if (showPayButton) {
            // Zero padding and wrapContentWidth keep the button at its own content size, leaving
            // the rest of the row to the weighted text column.
            PrimaryButton(
                text = stringResource(R.string.AK_MakePayment),
                onClickAction = buttonClickAction,
                enabled = true,
                modifier = Modifier.wrapContentWidth(),
                paddingValues = PaddingValues(0.dp)
            )
        }
    }
}

@Preview
@Composable
fun PaymentRequestedBannerDirectDebitPreview() {
    // Both flags are true here, so this preview shows the chevron only, with no pay button and no
    // info icon.
    PaymentRequestedBanner(
        modifier = Modifier
            .background(color = Color.White),
        bannerTitle = "Direct Debit",
        bannerSubTitle = "Your Direct Debit is due to be taken on 12th January 2022",
        showPayButton = true,
        showDirectDebitChevron = true,
        buttonClickAction = {},
        infoIconClickAction = {}
    )
}

@Preview
@Composable
fun PaymentRequestedBannerPreview() {
    // The chevron is off and the button is on, so both the info icon and the pay button render.
    PaymentRequestedBanner(
        modifier = Modifier
            .background(color = Color.White),
        bannerTitle = "Payment Requested",
        bannerSubTitle = "£25.50 due 12 Mar 2023",
        showPayButton = true,
        showDirectDebitChevron = false,
        buttonClickAction = {},
        infoIconClickAction = {}
    )
}

@Preview
@Composable
fun PaymentRequestedBannerNoButtonPreview() {
    // Neither trailing control renders, but the info icon still appears because the chevron flag
    // is false.
    PaymentRequestedBanner(
        modifier = Modifier
            .background(color = Color.White),
        bannerTitle = "Payment Requested",
        bannerSubTitle = "£25.50 due 12 Mar 2023",
        showPayButton = false,
        showDirectDebitChevron = false,
        buttonClickAction = {},
        infoIconClickAction = {}
    )
}

@Preview
@Composable
fun PaymentRequestedBannerLargeFontPreview() {
    // Passes the same arguments as PaymentRequestedBannerPreview.
    PaymentRequestedBanner(
        modifier = Modifier
            .background(color = Color.White),
        bannerTitle = "Payment Requested",
        bannerSubTitle = "£25.50 due 12 Mar 2023",
        showPayButton = true,
        showDirectDebitChevron = false,
        buttonClickAction = {},
        infoIconClickAction = {}
    )
}

@Preview
@Composable
fun PaymentRequestedBannerMakePaymentPreview() {
    // No subtitle is passed, so the default empty string skips the subtitle Text and only the
    // title row shows.
    PaymentRequestedBanner(
        modifier = Modifier
            .background(color = Color.White),
        bannerTitle = "Make a Payment",
        showPayButton = true,
        showDirectDebitChevron = false,
        buttonClickAction = {},
        infoIconClickAction = {}
    )
}
