package uk.co.alviro.feature_faster_payments.fragments

import uk.co.alviro.feature_faster_payments.FasterPaymentStrings

/**
 * The payment went through: amount, reference and date, and a close button.
 */
class FPPaymentSuccessFragment : FPResultFragment() {
    override val titleRes: Int = FasterPaymentStrings.successTitle
    override val secondaryRes: Int? = null
}
