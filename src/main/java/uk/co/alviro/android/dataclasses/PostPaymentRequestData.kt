/*
 * Holds a payment amount and a save-card flag, which postPayment and putPaymentSession send as
 * JSON.
 */
package uk.co.alviro.android.dataclasses

data class PostPaymentRequestData(
    val amount: Double,
    val saveCard: Boolean,
)
