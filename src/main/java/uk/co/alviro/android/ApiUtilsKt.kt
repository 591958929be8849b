package uk.co.alviro.android

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import okhttp3.HttpUrl

/**
 * Five characters means a one-digit month, so "32027" is March 2027. The card stays valid to the
 * end of that month, so it is past expiry from the first of the next month; invalid input throws.
 */
fun String.isPastExpiry(): Boolean {
    val format = SimpleDateFormat(
        if (length == 5) "Myyyy" else "MMyyyy",
        Locale.ENGLISH
    ).apply {
        isLenient = false
    }
    val cardExp = format.parse(this)?.let { Calendar.getInstance().apply { time = it; add(Calendar.MONTH, 1) }.time }
    val now = Date()
    return cardExp?.before(now) ?: false
}

/**
 * Removes every "/api/", so "/api/v1/cards" becomes "v1/cards".
 */
fun HttpUrl.getApiPath(): String = encodedPath.replace("/api/", "")
