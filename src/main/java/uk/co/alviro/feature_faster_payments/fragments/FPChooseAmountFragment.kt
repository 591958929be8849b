/*
 * Amount choice step. It builds the offered options from the shared view model's fasterPayment
 * data and shows them as radio rows, plus a custom row that is always present. On Continue it
 * writes the chosen option back to the view model. A fixed amount goes straight to confirmation
 * through onAmountConfirmed, while the custom row hands over to the custom amount step, which sets
 * the amount itself.
 */
package uk.co.alviro.feature_faster_payments.fragments

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.selection.selectable
import androidx.compose.material.RadioButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import uk.co.alviro.creditcard.core.utils.formatCurrency
import uk.co.alviro.feature_faster_payments.FasterPaymentStrings
import uk.co.alviro.feature_faster_payments.FasterPaymentViewModel.PaymentOption

/**
 * Offers the statement balance, an unsettled current balance, a requested amount the balance
 * covers and a boosted amount above the requested one, plus another amount. Continue with an amount
 * goes to confirmation; another amount opens the custom amount step.
 */
class FPChooseAmountFragment : FasterPaymentsFragment() {

    /**
     * Each option is kept only when its flag holds, in a fixed order. For example, with only
     * hasStatementAmount and hasBoostedAboveRequested true, the list is STATEMENT then BOOSTED,
     * and the screen shows those two rows and the custom row.
     */
    private fun amountOptions(): List<Pair<PaymentOption, Double>> = with(viewModel.fasterPayment) {
        listOfNotNull(
            (PaymentOption.STATEMENT to statementAmount).takeIf { hasStatementAmount },
            (PaymentOption.CURRENTBALANCE to currentBalanceAmount).takeIf { isCurrentBalanceUnsettled },
            (PaymentOption.REQUESTED to requestedAmount).takeIf { isRequestedCoveredByBalance },
            (PaymentOption.BOOSTED to boostedAmount).takeIf { hasBoostedAboveRequested },
        )
    }

    /**
     * The else branch labels CUSTOM and any option not listed above as another amount.
     */
    private fun labelOf(option: PaymentOption): Int = when (option) {
        PaymentOption.STATEMENT -> FasterPaymentStrings.statementOption
        PaymentOption.CURRENTBALANCE -> FasterPaymentStrings.currentBalanceOption
        PaymentOption.REQUESTED -> FasterPaymentStrings.requestedOption
        PaymentOption.BOOSTED -> FasterPaymentStrings.boostedOption
        else -> FasterPaymentStrings.otherAmountOption
    }

    /**
     * Analytics is logged before the view model is changed.
     */
    private fun onContinue(option: PaymentOption, amounts: List<Pair<PaymentOption, Double>>) {
        viewModel.logSelectAmountContinue()
        viewModel.paymentOption = option
        if (option == PaymentOption.CUSTOM) {
            viewModel.showCustomAmount()
        } else {
            // The amount is the one shown on the chosen row, looked up in the same list the rows
            // were built from.
            viewModel.payAmount = amounts.first { it.first == option }.second
            viewModel.onAmountConfirmed()
        }
    }

    @Composable
    override fun Content() {
        val amounts = amountOptions()
        // Starts from the option already stored in the view model, so returning to this step shows
        // the earlier choice; rememberSaveable keeps the selection across configuration changes.
        var selected by rememberSaveable { mutableStateOf(viewModel.paymentOption) }
        // Continue stays disabled while the selection is still NONE.
        FPScreen(
            title = stringResource(FasterPaymentStrings.selectAmountTitle),
            primaryText = stringResource(FasterPaymentStrings.continueButton),
            primaryEnabled = selected != PaymentOption.NONE,
            onPrimary = { onContinue(selected, amounts) }
        ) {
            (amounts.map { it.first to it.second.formatCurrency() } + (PaymentOption.CUSTOM to ""))
                .forEach { (option, amountText) ->
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .selectable(selected = selected == option, onClick = { selected = option }),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // Both the row and its radio button set the selection, so a tap anywhere
                        // on the row selects it.
                        RadioButton(selected = selected == option, onClick = { selected = option })
                        Text(text = stringResource(labelOf(option)), modifier = Modifier.weight(1f))
                        // Empty for the custom row, which has no amount yet.
                        Text(text = amountText)
                    }
                }
        }
    }
}
