/*
 * Converts a LocalDate to midnight UTC, then expresses that same instant in the zone taken from
 * CurrencyFormats.
 */
package uk.co.alviro.creditcard.ui.orion.payment

import app.auth.CurrencyFormats
import org.threeten.bp.LocalDate
import org.threeten.bp.ZoneId
import org.threeten.bp.ZonedDateTime

fun LocalDate.toZonedDateTime(): ZonedDateTime =
    atTime(0, 0).atZone(ZoneId.of("UTC")).withZoneSameInstant(CurrencyFormats.zoneId)
