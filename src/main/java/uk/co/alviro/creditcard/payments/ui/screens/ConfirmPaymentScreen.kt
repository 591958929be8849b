/*
 * Renders the payment confirmation screen from a PaymentsScreenState: a full-screen spinner while
 * the payment result is loading, otherwise a toolbar, a scrollable details form and a bottom
 * confirm bar. The screen keeps no state of its own. Every shown value comes from the state, and
 * every user action is passed up through the callback parameters, so CVV text and its validation
 * flags must come back in a new state before the UI changes. The CVV row and the button's enabled
 * rule both depend on whether a saved card is selected. A private helper turns the raw expiry
 * string into display text.
 */
package uk.co.alviro.creditcard.payments.ui.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import app.ui.theme.AppColors
import uk.co.alviro.creditcard.payments.Drawables
import uk.co.alviro.creditcard.payments.PaymentsColors
import uk.co.alviro.creditcard.payments.PaymentsStrings
import uk.co.alviro.creditcard.payments.models.PaymentsScreenState
import uk.co.alviro.creditcard.payments.ui.composables.CreditCardCVVField
import uk.co.alviro.creditcard.payments.ui.composables.BottomBar
import uk.co.alviro.creditcard.payments.ui.composables.PaymentDetailsCardItem
import uk.co.alviro.creditcard.payments.ui.composables.PaymentDetailsHeader
import uk.co.alviro.creditcard.payments.ui.composables.PaymentDetailsSelectedAmount
import uk.co.alviro.creditcard.payments.ui.composables.PaymentsRow
import uk.co.alviro.creditcard.payments.ui.composables.PaymentsTable
import uk.co.alviro.creditcard.payments.ui.composables.ValidationOutput
import uk.co.alviro.library_compose_widgets.composables.other.ScrollableContent
import uk.co.alviro.library_compose_widgets.composables.other.Toolbar

@Composable
fun ConfirmPaymentScreen(
    state: PaymentsScreenState,
    onCVVChanged: (String) -> Unit,
    onContinueAction: () -> Unit,
    onBackAction: () -> Unit,
    onSelectDifferentAmount: () -> Unit,
    onPaymentMethodClicked: () -> Unit,
) {
    // While loading, the spinner replaces the whole screen, toolbar included, so neither back nor
    // confirm can be triggered until the flag clears.
    if (state.isPaymentResultLoading) {
        Box(
            modifier = Modifier
                .background(AppColors.pinkLight)
                .fillMaxSize(),
            contentAlignment = Alignment.Center
        ) {
            CircularProgressIndicator(
                color = colorResource(id = PaymentsColors.progressIndicator)
            )
        }
    } else {
        Column(
            modifier = Modifier
                .background(AppColors.pinkLight)
                .fillMaxSize(),
        ) {
            // The when is used as an expression, so it must cover every CardScheme value. Adding a
            // scheme will not compile until it gets a branch here. Each label resource is a format
            // string that is filled with the last four digits further down.
            val (drawableId, labelId) = when (state.cardScheme) {
                PaymentsScreenState.CardScheme.VISA -> Pair(Drawables.visa, PaymentsStrings.visaLabel)
                PaymentsScreenState.CardScheme.MASTERCARD -> Pair(
                    Drawables.mastercard,
                    PaymentsStrings.mastercardLabel
                )

                PaymentsScreenState.CardScheme.UNKNOWN -> Pair(
                    Drawables.unknown,
                    PaymentsStrings.unknownCardLabel
                )
            }
            Toolbar(
                title = stringResource(PaymentsStrings.confirmPaymentTitle),
                action = onBackAction
            )
            // weight(1f) gives the scrollable area all the height left after the toolbar and
            // bottom bar, which keeps the confirm bar pinned at the bottom however long the
            // content is.
            ScrollableContent(
                modifier = Modifier.weight(1f),
                content = {
                    Spacer(
                        modifier = Modifier.size(16.dp) // spacing from toolbar - 16
                    )
                    PaymentDetailsHeader(
                        text = stringResource(PaymentsStrings.paymentDetailsTitle),
                    )
                    PaymentDetailsSelectedAmount(
                        amount = state.paymentAmountStr,
                        type = state.optionSelectedStr,
                        onAction = onSelectDifferentAmount
                    )
                    Spacer(
                        modifier = Modifier.size(24.dp) // more space from previous section - 24
                    )
                    PaymentDetailsHeader(
                        text = stringResource(PaymentsStrings.paymentMethodHeader),
                    )
                    PaymentDetailsCardItem(
                        icon = drawableId,
                        cardDetails = stringResource(
                            labelId,
                            state.cardLastFourDigits
                        ),
                        expiryDate = formatExpiryDate(state.expiryDate),
                        onAction = onPaymentMethodClicked,
                        isSavedCardForFutureEnabled = state.isSavedCardForFutureEnabled
                    )
                    if (state.currentlySelectedCard != null) {
                        // This block appears only when a saved card is selected, because only then
                        // is a CVV entered on this screen.
                        Spacer(
                            modifier = Modifier.size(16.dp) // spacing from previous field - 16
                        )
                        // The same isCvvInvalid flag turns the CVV text red and shows the cross
                        // icon, so the two always agree. The tick depends on the separate
                        // isCvvCheckVisible flag.
                        PaymentsTable(
                            content = {
                                PaymentsRow(
                                    name = stringResource(
                                        PaymentsStrings.cardDetailsRow,
                                    ),
                                    showSeparator = false,
                                    content = {
                                        CreditCardCVVField(
                                            modifier = Modifier.align(Alignment.CenterVertically),
                                            textColor = if (state.isCvvInvalid) AppColors.redAccent else Color.Black,
                                            value = state.cvv,
                                            onValueChanged = onCVVChanged
                                        )
                                        ValidationOutput(
                                            checkVisible = state.isCvvCheckVisible,
                                            crossVisible = state.isCvvInvalid,
                                            modifier = Modifier
                                                .align(alignment = Alignment.CenterVertically)
                                                .padding(start = 8.dp)
                                        )
                                    }
                                )
                            }
                        )
                    }
                    Spacer(
                        modifier = Modifier.size(24.dp) // just some space at the bottom - 24
                    )
                }
            )
            // The button is enabled when no saved card is selected, since no CVV is needed then.
            // It is also enabled when isCvvCheckVisible is true. With a saved card and the check
            // hidden, for example before a valid CVV is entered, confirm stays disabled.
            BottomBar(
                text = stringResource(PaymentsStrings.confirmButton)
                            .uppercase(),
                enabled = state.currentlySelectedCard == null || state.isCvvCheckVisible,
                onAction = onContinueAction
            )
        }
    }
}

@Composable
private fun formatExpiryDate(expiryDate: String) : String {
    // For a five-character input, the month is the first character and the year the last two, and
    // the middle two characters are dropped. Any other length goes to the two-digit branch.
    val displayExpiryDate = if (expiryDate.length == 5) {
        // single-digit month
        val month = expiryDate.take(1)
        val year = expiryDate.takeLast(2)

        stringResource(
            PaymentsStrings.expiryDateFormat,
            month, year
        )
    } else {
        // mmyy format is being passed
        val month = expiryDate.take(2)
        val year = expiryDate.takeLast(2)

        stringResource(
            PaymentsStrings.expiryDateFormat,
            month, year
        )
    }

    return displayExpiryDate
}

/**
 * The preview passes "0522", which is four characters and goes through the two-digit branch. It
 * sets isCvvCheckVisible, so the confirm button shows as enabled whether or not a card is
 * selected.
 */
@Preview(device = "spec:shape=Normal,width=360,height=640,unit=dp,dpi=480", showSystemUi = true)
@Composable
fun ConfirmPaymentScreenPreview() {
    ConfirmPaymentScreen(
        state = PaymentsScreenState(
            paymentAmount = 1200.34,
            paymentAmountStr = "£1,200.34",
            optionSelectedStr = "Other",
            expiryDate = "0522",
            cardLastFourDigits = "1332",
            cardScheme = PaymentsScreenState.CardScheme.MASTERCARD,
            isCvvCheckVisible = true,
        ),
        onCVVChanged = {},
        onContinueAction = {},
        onBackAction = {},
        onSelectDifferentAmount = {},
        onPaymentMethodClicked = {}
    )
}
