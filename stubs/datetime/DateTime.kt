// Stand-in for part of kotlinx-datetime (renamed package datetime, beside the app's copies of the library's other
// classes; the served kotlinx-datetime holds it under its own names).
package datetime

import java.time.Instant

/**
 * A point in time, wrapping java.time.Instant. Ordering, equality and hashing delegate to the
 * wrapped Instant, and toString gives its ISO-8601 text, which parse reads back.
 */
public class DateTime(private val value: Instant) : Comparable<DateTime> {
    override fun compareTo(other: DateTime): Int = value.compareTo(other.value)

    fun toJavaInstant(): Instant = value

    override fun equals(other: Any?): Boolean = this === other || other is DateTime && value == other.value

    override fun hashCode(): Int = value.hashCode()

    override fun toString(): String = value.toString()

    companion object {
        fun parse(isoString: String): DateTime = DateTime(Instant.parse(isoString))
    }
}
