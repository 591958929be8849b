package uk.co.alviro.creditcard.core.utils

import java.math.BigDecimal
import java.math.RoundingMode
import java.text.NumberFormat
import java.util.Locale

/**
 * Amount helpers for the direct debit screens. Amounts are in pounds.
 */
fun BigDecimal?.isPositiveAmount(): Boolean = this != null && this > BigDecimal.ZERO

/** Shown to the user with the pound sign, e.g. "£1,234.50". */
fun BigDecimal.formatAsDisplayAmount(): String = NumberFormat.getCurrencyInstance(Locale.UK).format(this)

/** Plain text for an amount field, always with two decimals, e.g. "12.50". */
fun BigDecimal.formatAsAmountText(): String = setScale(2, RoundingMode.HALF_UP).toPlainString()

/** True when the text is a well-formed amount as typed (see [amountPattern]). */
fun String.isValidAmountText(): Boolean = matches(amountPattern)
