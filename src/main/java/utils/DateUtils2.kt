package utils

import uk.co.alviro.creditcard.core.utils.parseDateOrNull

/**
 * Orders the app's date strings ("yyyy-MM-dd", optionally followed by a time) by their date.
 * Strings without a leading date are compared as plain text.
 */
object DateUtils2 {

    fun compare(first: String?, second: String?): Int {
        val firstDate = first?.take(10)?.parseDateOrNull("yyyy-MM-dd")
        val secondDate = second?.take(10)?.parseDateOrNull("yyyy-MM-dd")
        return if (firstDate != null && secondDate != null) {
            firstDate.compareTo(secondDate)
        } else {
            (first ?: "").compareTo(second ?: "")
        }
    }

    fun compareDates(first: String?, second: String?): Int = compare(first, second)
}
