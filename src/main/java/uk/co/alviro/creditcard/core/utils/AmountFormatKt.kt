package uk.co.alviro.creditcard.core.utils

import java.text.DecimalFormat
import java.text.DecimalFormatSymbols

fun Double.formatTwoDecimals(): String = formatWithDecimals(2)

fun Double.formatWithDecimals(decimalDigits: Int): String {
    val decimal = DecimalFormatSymbols.getInstance().apply { decimalSeparator = '.' }
    // Two leading zeros pad the integer part, so 5.0 gives "05.00". With zero decimals the
    // pattern's trailing dot is stripped.
    val decimalFormat = DecimalFormat("00.${"0".repeat(decimalDigits)}", decimal)
    return decimalFormat.format(this).removeSuffix(".")
}
