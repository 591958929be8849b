package uk.co.alviro.android.dataclasses

/**
 * The payment set suggested to a customer who is behind: each case carries the amounts it is
 * made of.
 */
sealed class SuggestedPayments {
    data class PastDue(val pastDue: Float) : SuggestedPayments()

    data class OverlimitAndPastDue(
        val overlimit: Float,
        val pastDue: Float,
        val overlimitAndPastDue: Float,
        val suggested: Float,
    ) : SuggestedPayments()

    data class Arrears(val arrears: Float, val suggested: Float) : SuggestedPayments()

    data class OverlimitAndArrears(
        val overlimit: Float,
        val arrears: Float,
        val overlimitAndArrears: Float,
        val suggested: Float,
    ) : SuggestedPayments()

    data class PaymentPlan(val planAmount: Float) : SuggestedPayments()
}
