/*
 * Custom amount step. It keeps the typed text in saveable state and checks it on every
 * recomposition with the view model's validity and balance checks. On Continue it stores the
 * amount as a CUSTOM payment and moves on to confirmation. The error line and the below-minimum
 * note never show together.
 */
package uk.co.alviro.feature_faster_payments.fragments

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import uk.co.alviro.feature_faster_payments.FasterPaymentStrings
import uk.co.alviro.feature_faster_payments.FasterPaymentViewModel.PaymentOption

/**
 * Entry of another amount: it must be at least 0.01 and not above the current balance. An amount
 * at or below the contractual minimum shows the below-minimum explanation.
 */
class FPEnterCustomAmountFragment : FasterPaymentsFragment() {

    /**
     * Both checks must pass, so an amount that is well formed but above the current balance is
     * rejected.
     */
    private fun isAccepted(input: String) =
        viewModel.isValidCustomAmount(input) && !viewModel.isAboveCurrentBalance(input)

    private fun onContinue(input: String) {
        viewModel.logCustomAmountContinue()
        viewModel.paymentOption = PaymentOption.CUSTOM
        // Continue is enabled only while isAccepted holds for the current text, so the text that
        // reaches here has passed both checks.
        viewModel.payAmount = input.toDouble()
        viewModel.onAmountConfirmed()
    }

    @Composable
    override fun Content() {
        // Starts empty, so the field shows no error and Continue stays disabled until something is
        // typed.
        var input by rememberSaveable { mutableStateOf("") }
        val accepted = isAccepted(input)
        FPScreen(
            title = stringResource(FasterPaymentStrings.otherAmountTitle),
            primaryText = stringResource(FasterPaymentStrings.continueButton),
            primaryEnabled = accepted,
            onPrimary = { onContinue(input) }
        ) {
            // Whitespace around the entry is dropped as it is typed, e.g. " 12.5 " becomes "12.5";
            // an empty field is never flagged.
            OutlinedTextField(
                value = input,
                onValueChange = { input = it.trim() },
                label = { Text(text = stringResource(FasterPaymentStrings.amountHeading)) },
                isError = input.isNotEmpty() && !accepted,
                singleLine = true,
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Decimal),
                modifier = Modifier.fillMaxWidth()
            )
            // Uses the same condition as isError, so the error text appears exactly when the field
            // is marked.
            if (input.isNotEmpty() && !accepted) {
                Text(
                    text = stringResource(FasterPaymentStrings.inputError),
                    color = MaterialTheme.colors.error
                )
            } else if (accepted && input.toDouble() <= viewModel.fasterPayment.contractualAmount) {
                // Shown for accepted amounts at or below contractualAmount. With a contractual
                // amount of 25.0, "25" shows it and "30" does not, and Continue stays enabled
                // either way.
                Text(text = stringResource(FasterPaymentStrings.belowMinimum))
            }
        }
    }
}
