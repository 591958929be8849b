package uk.co.alviro.creditcard.accountsummary.composables

/**
 * Represents the payment banner data
 */
data class PayBannerData(
    val showPayButton: Boolean = true,
    val payAmount: String = "",
    val payDate: String = "",
)
