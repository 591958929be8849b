/*
 * Failure result screen: it replaces the default details with a fixed message, so amount,
 * reference and date are not shown. It keeps the inherited try again button, which starts a new
 * payment while the state is Failure.
 */
package uk.co.alviro.feature_faster_payments.fragments

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.model.PaymentStatus
import uk.co.alviro.feature_faster_payments.FasterPaymentStrings

/**
 * The payment failed; try again starts a new payment.
 */
class FPPaymentFailureFragment : FPResultFragment() {
    override val titleRes: Int = FasterPaymentStrings.failureTitle

    @Composable
    override fun Details(payment: PaymentStatus?) {
        Text(text = stringResource(FasterPaymentStrings.failureMessage))
    }
}
