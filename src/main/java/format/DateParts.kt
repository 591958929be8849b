/*
 * Extracts the numeric month and year of a LocalDate by formatting and then parsing, so a March
 * date gives 3.
 */
package format

import java.time.LocalDate
import java.time.format.DateTimeFormatter

object DateParts {
    fun monthOf(date: LocalDate): Int =
        date.format(DateTimeFormatter.ofPattern("MM")).toInt()

    fun yearOf(date: LocalDate): Int =
        date.format(DateTimeFormatter.ofPattern("yyyy")).toInt()
}
