/*
 * Wraps a java.time LocalDateTime so that ordering, equality, hashing and text all follow the
 * wrapped value, and offers conversions back to java.time and to a date-only ExpiryDate.
 */
package datetime

import java.time.LocalDate
import java.time.LocalDateTime

import kotlinx.datetime.serializers.LocalDateTimeIso8601Serializer
import kotlinx.serialization.Serializable

@Serializable(with = LocalDateTimeIso8601Serializer::class)
public class DateTime2(private val value: LocalDateTime) : Comparable<DateTime2> {
    override fun compareTo(other: datetime.DateTime2): Int = value.compareTo(other.value)
    /**
     * Drops the time of day and keeps only the calendar date, so 2024-05-01T13:45 gives an
     * ExpiryDate for 2024-05-01.
     */
    fun toLocalDate(): ExpiryDate = ExpiryDate(value.toLocalDate())

    fun toJavaDateTime(): LocalDateTime = value

    /**
     * Equal only to another DateTime2 holding an equal LocalDateTime, which keeps equals
     * consistent with hashCode.
     */
    override fun equals(other: Any?): Boolean = this === other || other is DateTime2 && value == other.value

    override fun hashCode(): Int = value.hashCode()

    override fun toString(): String = value.toString()

    companion object {
        private val MIN: DateTime2 = datetime.DateTime2(LocalDateTime.MIN)
        private val MAX: datetime.DateTime2 = datetime.DateTime2(LocalDateTime.MAX)
    }
}
