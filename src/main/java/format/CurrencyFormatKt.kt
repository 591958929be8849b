/*
 * Clamps numeric input to a payment range and formats doubles as UK currency.
 */
package format

import java.text.NumberFormat
import java.util.Locale

fun formatClampedAmount(value: String, minPay: Double, maxPay: Double): String {
    val numericValue = value.toDoubleOrNull()
    return if (numericValue != null) {
        // With minPay 5 and maxPay 100, "250" becomes £100.00 and "2" becomes £5.00. Non-numeric
        // text returns "Invalid input".
        val clamped = when {
            numericValue < minPay -> minPay
            numericValue > maxPay -> maxPay
            else -> numericValue
        }
        clamped.formatCurrency()
    } else {
        "Invalid input"
    }
}

/**
 * A new UK-locale currency formatter is created on every call.
 */
fun Double.formatCurrency(): String =
    NumberFormat.getCurrencyInstance(Locale.UK).format(this)
