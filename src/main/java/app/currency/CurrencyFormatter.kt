/*
 * Formats and parses money amounts using java.util.Currency. formatMinorUnits scales an integer
 * count of minor units by the currency's fraction digits and formats the result for a locale.
 * formatAmount prints the ISO code, a space and a pattern-formatted amount. parseMoney reads that
 * same code-space-amount shape back into Money. An unknown currency code makes
 * Currency.getInstance throw.
 */
package app.currency

import java.math.BigDecimal
import java.text.DecimalFormat
import java.text.NumberFormat
import java.util.Currency
import java.util.Locale
import kotlin.math.pow

object CurrencyFormatter {

    fun formatMinorUnits(
        amountAsInteger: Int,
        isoCurrencyCode: String,
        locale: Locale = Locale.getDefault(),
    ): String {
        val currency = Currency.getInstance(isoCurrencyCode)
        val fractionDigits = currency.defaultFractionDigits
        // Example: 1234 in GBP has 2 fraction digits, so it is divided by 100 to get 12.34, which
        // prints as £12.34 in a UK locale.
        return NumberFormat.getCurrencyInstance(locale).apply {
            minimumFractionDigits = fractionDigits
            maximumFractionDigits = fractionDigits
            this.currency = currency
        }.format(amountAsInteger / 10.0.pow(fractionDigits.toDouble()))
    }

    private fun buildDecimalFormat(currency: Currency): DecimalFormat {
        return DecimalFormat().apply {
            isDecimalSeparatorAlwaysShown = false
            val fractionDigits = currency.defaultFractionDigits
            val fractionPattern = fractionDigits
                .takeIf { it > 0 }
                ?.let { ".${"0".repeat(it)}" } ?: ""
            // The pattern is "00.00" for a two-digit currency and "00" for a zero-digit one, so 5
            // in GBP prints as "05.00".
            applyPattern("00$fractionPattern")
        }
    }

    fun formatAmount(amount: BigDecimal, iso4217Code: String = "GBP") = Currency.getInstance(iso4217Code).let {
        "${it.currencyCode} ${buildDecimalFormat(it).format(amount)}"
    }

    /**
     * Text is split on spaces, and the first and last tokens are used, so "GBP 12.50" gives GBP
     * and 12.50. Only null text returns null; bad tokens throw.
     */
    fun parseMoney(text: String?): Money? = text?.split(" ")?.let {
        Money(
            currency = Currency.getInstance(it.first()),
            value = BigDecimal(it.last())
        )
    }
}
