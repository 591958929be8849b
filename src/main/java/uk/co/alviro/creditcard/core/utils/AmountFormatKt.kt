/*
 * Turns pence into pounds, rounds doubles half up to two places, and prints doubles with a fixed
 * count of decimals and a dot separator.
 */
package uk.co.alviro.creditcard.core.utils

import java.math.BigDecimal
import java.math.RoundingMode
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols

fun Double.formatTwoDecimals(): String = formatWithDecimals(2)

fun Double.formatWithDecimals(decimalDigits: Int): String {
    val decimal = DecimalFormatSymbols.getInstance().apply { decimalSeparator = '.' }
    // The pattern pads to at least two integer digits, so 5.0 with two decimals gives "05.00".
    val decimalFormat = DecimalFormat("00.${"0".repeat(decimalDigits)}", decimal)
    // With zero decimals the pattern ends in a dot, which is kept in the output, so removeSuffix
    // drops it.
    return decimalFormat.format(this).removeSuffix(".")
}

/**
 * Pence to pounds: 4550 gives 45.5.
 */
fun Int.toAmount(): Double = this / 100.0

/**
 * Rounds half up to two decimal places: 74.505 gives 74.51.
 */
fun Double.roundToTwoDecimals(): Double = BigDecimal.valueOf(this).setScale(2, RoundingMode.HALF_UP).toDouble()
