/*
 * Turns typed pound text and numbers into Money, and formats floats as whole numbers with comma
 * grouping regardless of the device locale's symbols.
 */
package uk.co.alviro.creditcard.core.base

import java.math.BigDecimal
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols

fun parseMoney(userInput: String): Money {
    val userStrippedInput = if (userInput.contains("£")) {
        userInput.substring(1)
    } else {
        userInput
    }

    // Digits past two decimal places are cut, not rounded: "£12.345" becomes "12.345", the point's
    // index 2 plus 3 keeps 5 characters ("12.34", 1234 pence), while "12.3" is shorter than 5 and
    // stays whole.
    val sanitisedInput = userStrippedInput.ifEmpty {
        "0.00"
    }.let {
        if (it.contains(".", true)) {
            val indexOfDecimal = it.indexOf(".") + 3
            it.takeIf { it.length >= indexOfDecimal }
            ?.slice(0 until indexOfDecimal)
                ?: it
        } else {
            it
        }
    }

    // Any parse or exactness error, such as "abc" or too many pence for an Int, yields zero pence
    // instead of an exception.
    return try {
        Money(value = sanitisedInput.toBigDecimal(), units = CurrencyUnit.POUNDS)
    } catch (t: Exception) {
        0.0.toPounds()
    }
}

/**
 * Going through toString makes 0.1 become exactly 10 pence rather than carrying the double's
 * binary error into BigDecimal.
 */
fun Double.toPounds(): Money = Money(BigDecimal(toString()), CurrencyUnit.POUNDS)
fun Float.toPounds(): Money = Money(BigDecimal(toString()), CurrencyUnit.POUNDS)
fun Int.toPounds(): Money = Money(this, CurrencyUnit.POUNDS)
fun BigDecimal.toPounds(): Money = Money(this, CurrencyUnit.POUNDS)
fun Int.toPence(): Money = Money(this, CurrencyUnit.PENCE)

fun Float.toFormattedString(): String {
    val df = DecimalFormat()
    val decimalFormatSymbols = DecimalFormatSymbols()
    decimalFormatSymbols.decimalSeparator = '.'
    decimalFormatSymbols.groupingSeparator = ','
    df.decimalFormatSymbols = decimalFormatSymbols
    df.maximumFractionDigits = 0
    df.minimumFractionDigits = 0
    return df.format(this)
}
