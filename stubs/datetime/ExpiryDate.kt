// Stand-in for part of kotlinx-datetime (renamed package datetime, beside the app's copies of the library's other
// classes; the served kotlinx-datetime holds it under its own names).
package datetime

import java.time.LocalDate
import java.time.format.DateTimeFormatter

/**
 * A calendar date, wrapping java.time.LocalDate. Ordering, equality and hashing delegate to the
 * wrapped LocalDate, and toString gives its ISO-8601 text (yyyy-MM-dd), which parse reads back.
 */
public class ExpiryDate(internal val value: LocalDate) : Comparable<ExpiryDate> {
    override fun compareTo(other: ExpiryDate): Int = value.compareTo(other.value)

    override fun equals(other: Any?): Boolean = this === other || other is ExpiryDate && value == other.value

    override fun hashCode(): Int = value.hashCode()

    override fun toString(): String = value.toString()

    companion object {
        fun parse(isoString: String): ExpiryDate = ExpiryDate(LocalDate.parse(isoString))

        /**
         * Reads ISO-8601 dates (yyyy-MM-dd); text in any other form throws.
         */
        val parsedDateFactory: Format = Format(DateTimeFormatter.ISO_LOCAL_DATE)
    }

    /**
     * Parses text into an ExpiryDate with one fixed formatter.
     */
    class Format(private val formatter: DateTimeFormatter) {
        fun parse(input: CharSequence): ExpiryDate = ExpiryDate(LocalDate.parse(input, formatter))
    }
}

public fun ExpiryDate.toJavaLocalDate(): LocalDate = value
