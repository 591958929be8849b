/*
 * Converts LocalDateTime to and from one fixed second-precision pattern, and parsing returns null
 * instead of throwing when the text does not match.
 */
package uk.co.alviro.auth

import java.time.LocalDateTime
import java.time.format.DateTimeFormatter

fun LocalDateTime.formatDateTime(): String {
    return this.format(DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss"))
}

fun String.parseDateTime(): LocalDateTime? {
    val dateTimeFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss")
    return try {
        LocalDateTime.parse(this, dateTimeFormatter)
    } catch (e: Exception) {
        null
    }
}
