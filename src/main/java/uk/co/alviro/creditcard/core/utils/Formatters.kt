/*
 * Stateless text helpers for two-decimal amount strings and ordinal numbers.
 */
package uk.co.alviro.creditcard.core.utils

import java.util.Locale
import java.util.regex.Pattern

class Formatters {
    companion object {
        fun formatAmount(raw: String): String {
            // Strings already shaped as digits, a dot and two decimals pass through unchanged; "7"
            // becomes "7.00", and non-numeric input throws NumberFormatException.
            return if (!Pattern.matches("([0-9]*)\\.([0-9]{2})", raw)) {
                String.format(Locale.US, "%.2f", raw.toDouble())
            } else {
                raw
            }
        }

        fun withOrdinalSuffix(i: Int): String {
            val s = arrayOf("th", "st", "nd", "rd", "th", "th", "th", "th", "th", "th")

            // 11 to 13 take "th" whatever their last digit: 112 gives 112th, 22 gives 22nd.
            return when (i % 100) {
                11, 12, 13 -> "$i" + "th"
                else -> "$i" + s[i % 10]
            }
        }
    }
}
