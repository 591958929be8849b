/*
 * Converts a DateTime instant into the local date-time seen in a given zone and wraps the result
 * in DateTime2.
 */
package datetime

import java.time.DateTimeException
import java.time.LocalDateTime

import kotlinx.datetime.DateTimeArithmeticException

internal object InstantConversions {
    fun toLocalDateTime(dateTime: DateTime, timeZone: TimeZone): DateTime2 {
        try {
            return DateTime2(
                LocalDateTime.ofInstant(
                    dateTime.toJavaInstant(),
                    timeZone.zoneId
                )
            )
        } catch (e: DateTimeException) {
            // Rethrows java.time range or zone failures as DateTimeArithmeticException, so callers
            // handle one exception type.
            throw DateTimeArithmeticException(e)
        }
    }
}
