package listeners

/**
 * Receives the choices made in a MonthAndYearPickerView. month is the short month name shown by
 * the picker and year the four-digit year.
 */
interface MonthAndYearPickerListener {
    fun onDateChanged(month: String, year: String)

    fun onDateConfirmed(month: String, year: String)

    fun onPickerCancelled()
}
