package uk.co.alviro.feature_faster_payments.fragments

import uk.co.alviro.feature_faster_payments.FasterPaymentStrings

/**
 * The bank has not settled the payment yet; try again fetches the status again.
 */
class FPPaymentPendingFragment : FPResultFragment() {
    override val titleRes: Int = FasterPaymentStrings.pendingTitle
}
