/*
 * Pairs a currency with an exact decimal amount, as built by parseMoney.
 */
package app.currency

import java.math.BigDecimal
import java.util.Currency

data class Money(
    val currency: Currency,
    val value: BigDecimal
)
