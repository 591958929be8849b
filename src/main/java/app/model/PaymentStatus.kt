/*
 * Immutable record of one payment: id, status, reference, text date and amount.
 */
package app.model

import uk.co.alviro.creditcard.core.model.data.PaymentStatusEnum

data class PaymentStatus(
    val paymentId: String,
    val status: PaymentStatusEnum,
    val paymentReference: String,
    val paymentDate: String,
    val amount: Double
)
