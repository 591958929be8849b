/*
 * Parses and formats dates, mostly with SimpleDateFormat in a UK locale, and counts days between
 * dates. Most formatters parse a string with one or two fixed input patterns and then reformat it.
 * They return empty text when parsing yields null, and some retry with a plain yyyy-MM-dd parse.
 * The day counters first normalize both dates to midnight through formatIsoDate and
 * parseDateOrNow. They then round the millisecond gap to whole days and return -1 when the first
 * date is later.
 */
package uk.co.alviro.creditcard.core.utils

import android.os.Build
import androidx.annotation.RequiresApi
import java.text.ParseException
import java.text.SimpleDateFormat
import java.time.LocalDate
import java.time.OffsetDateTime
import java.time.format.DateTimeFormatter
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit
import datetime.ExpiryDate

/**
 * Any exception from formatA triggers a yyyy-MM-dd retry; if that also fails, its ParseException
 * reaches the caller.
 */
fun String.reformatDate(
    formatA: String,
    formatB: String,
): String = try {
    SimpleDateFormat(formatA, Locale.UK).parse(this)
} catch (e: Exception) {
    SimpleDateFormat("yyyy-MM-dd", Locale.UK).parse(this)
}?.let { SimpleDateFormat(formatB, Locale.UK).format(it) }.orEmpty()

fun String.formatUpperDate(
    pattern: String,
): String {
    // Unlike reformatDate, a parse failure here throws to the caller. Only the formatted output is
    // upper-cased, such as month abbreviations.
    val date = SimpleDateFormat("yyyy-MM-dd", Locale.UK).parse(this)
    val spf = SimpleDateFormat(pattern, Locale.UK)
    return date?.let { spf.format(it) }?.uppercase(Locale.UK).orEmpty()
}

@RequiresApi(Build.VERSION_CODES.O)
fun LocalDate.toShortDayMonth(): String = try {
    format(DateTimeFormatter.ofPattern("EEE, dd MMM"))
} catch (e: Exception) {
    ""
}

fun String.reformatIsoDateTime(
    pattern: String,
): String = try {
    // The offset text is matched literally as +00:00, so any other offset falls through to the
    // date-only parse, whose failure is not caught.
    SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss+00:00", Locale.UK).parse(this)
} catch (e: ParseException) {
    SimpleDateFormat("yyyy-MM-dd", Locale.UK).parse(this)
}?.let { SimpleDateFormat(pattern, Locale.UK).format(it) }.orEmpty()

fun String.formatDatePattern(pattern: String): String {
    val date = SimpleDateFormat("yyyy-MM-dd", Locale.UK).parse(this)
    val spf = SimpleDateFormat(pattern, Locale.UK)
    return date?.let { spf.format(it) }.orEmpty()
}

/**
 * A parse failure becomes null here, so the caller gets empty text rather than an exception.
 */
fun String.formatDateTime(pattern: String) = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.UK).run {
    try {
        parse(this@formatDateTime)
    } catch (e: Exception) {
        null
    }
}?.let {
    SimpleDateFormat(pattern, Locale.UK).format(it)
}.orEmpty()

/**
 * The 'Z' is matched as literal text, so the time is read in the formatter's default time zone;
 * the locale affects only the output.
 */
fun String.formatDateWithLocale(pattern: String, locale: Locale = Locale.UK) =
    SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.UK).parse(this)?.let {
        SimpleDateFormat(pattern, locale).format(it)
    }.orEmpty()

/**
 * Equal strings return 0 without parsing. An unparseable string becomes the current moment, so it
 * counts as today.
 */
fun daysBetweenStrings(todayString: String, paymentDateString: String): Int =
    if (todayString == paymentDateString) 0 else {
        val todayDate = todayString.parseDateOrNow("yyyy-MM-dd'T'HH:mm:ss").normalizeDate()
        val paymentDate = paymentDateString.parseDateOrNow("yyyy-MM-dd'T'HH:mm:ss").normalizeDate()

        // A payment date that is already past gives -1 rather than a negative count.
        if (todayDate > paymentDate) {
            -1
        } else {
            // Both dates are at midnight after normalizeDate, so rounding the difference gives whole
            // days even across a daylight-saving change; 172800000 ms gives 2.
            Math.round((paymentDate.time - todayDate.time).toDouble() / TimeUnit.DAYS.toMillis(1)).toInt()
        }
    }

/**
 * Same rule as daysBetweenStrings, but on Date values: equal days give 0 and a later first date
 * gives -1.
 */
fun daysBetweenDates(firstDate: Date, secondDate: Date): Int = firstDate.normalizeDate().let { todayDate ->
    secondDate.normalizeDate().let { paymentDate ->
        if (todayDate > paymentDate) {
            -1
        } else {
            Math.round((paymentDate.time - todayDate.time).toDouble() / TimeUnit.DAYS.toMillis(1)).toInt()
        }
    }
}

/**
 * before is strict, so the same day gives -1 here, whereas daysBetweenDates gives 0 for it.
 */
fun daysUntil(dueDates: Pair<Date, Date>): Int {
    val today = dueDates.first.normalizeDate()
    val due = dueDates.second.normalizeDate()

    return if (today.before(due)) {
        val diffInMillis = due.time - today.time
        Math.round(diffInMillis.toDouble() / TimeUnit.DAYS.toMillis(1)).toInt()
    } else {
        -1
    }
}

// Drops the time of day by round-tripping through "yyyy-MM-dd".
fun Date.normalizeDate() = formatIsoDate().parseDateOrNow()

/**
 * A bad string never fails here; it quietly means now.
 */
fun String.parseDateOrNow(
    format: String = "yyyy-MM-dd",
) = parseDateOrNull(format) ?: Date()

/**
 * Any exception, not only ParseException, maps to null.
 */
fun String.parseDateOrNull(
    format: String,
) = SimpleDateFormat(format, Locale.UK).run {
    try {
        parse(this@parseDateOrNull)
    } catch (e: Exception) {
        null
    }
}

/**
 * If ExpiryDate.parsedDateFactory rejects the string, it is read as an ISO offset date-time and
 * its local date part is parsed instead; a failure there propagates.
 */
fun String.parseAppDate(): ExpiryDate = try {
    ExpiryDate.parsedDateFactory.parse(this)
} catch (ex: java.lang.Exception) {
    ExpiryDate.parsedDateFactory.parse(OffsetDateTime.parse(this).toLocalDate().toString())
}

/**
 * Uses the ThreeTenBP types, so no API 26 check is needed. A parse failure gives today, but an
 * invalid pattern throws from ofPattern before the try.
 */
fun String.parseLocalDateOrToday(format: String): org.threeten.bp.LocalDate {
    val formatter: org.threeten.bp.format.DateTimeFormatter = org.threeten.bp.format.DateTimeFormatter.ofPattern(format)
    return try {
        org.threeten.bp.LocalDate.parse(this, formatter) ?: org.threeten.bp.LocalDate.now()
    } catch (ex: java.lang.Exception) {
        org.threeten.bp.LocalDate.now()
    }
}

/**
 * Formats in the default time zone, the same zone parseDateOrNow uses to read the result back in
 * normalizeDate.
 */
fun Date.formatIsoDate() = SimpleDateFormat("yyyy-MM-dd", Locale.UK).format(this)
