/*
 * Pairs an amount with a PayOnlineType; its text form reads PayOnlineAmount(...).
 */
package app.model

import uk.co.alviro.creditcard.core.model.data.PayOnlineType

data class PayOnlineAmount2(
    val amount: Double,
    val type: PayOnlineType
) {
    override fun toString(): String = "PayOnlineAmount(amount=$amount, type=$type)"
}
