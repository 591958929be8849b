package uk.co.alviro.creditcard.core.utils

import java.util.Locale
import uk.co.alviro.creditcard.core.base.CurrencyUnit
import uk.co.alviro.creditcard.core.base.Money

fun zeroAmount(): Money = Money(0, CurrencyUnit.PENCE)

/**
 * What is left of total once payment is paid; a missing payment leaves all of it.
 */
fun remainingAfter(payment: Money?, total: Money): Money =
    Money(total.pence - (payment?.pence ?: 0), CurrencyUnit.PENCE)

/**
 * Two decimals with a '.' separator and no grouping, whatever the device locale: 1234.5 gives
 * "1234.50".
 */
fun formatPlainTwoDecimals(value: Double): String = String.format(Locale.UK, "%.2f", value)

@JvmName("formatPlainTwoDecimalsOfReceiver")
fun Double.formatPlainTwoDecimals(): String = formatPlainTwoDecimals(this)
