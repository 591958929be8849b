/*
 * Holds a shared UK locale, a GMT zone and a UK currency NumberFormat as singleton values.
 */
package app.auth

import java.text.NumberFormat
import java.util.Locale
import org.threeten.bp.ZoneId

object CurrencyFormats {
    val locale: Locale = Locale.UK
    val zoneId: ZoneId = ZoneId.of("GMT")
    val currencyFormat: NumberFormat = NumberFormat.getCurrencyInstance(locale)
}
