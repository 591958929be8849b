package uk.co.alviro.feature_faster_payments

/**
 * Refresh modes returned by FasterPaymentViewModel.getRefreshClientMode.
 */
object RefreshClient {
    const val DEFAULT = 0
    const val CONTRACTUAL = 1
}
