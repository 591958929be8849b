/*
 * Pairs a Double amount with its PaymentsType category.
 */
package app.model

import uk.co.alviro.creditcard.core.model.data.PaymentsType

data class PaymentsAmount(
    val amount: Double,
    val type: PaymentsType
)
