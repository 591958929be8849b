package uk.co.alviro.library_compose_widgets.composables.datepicker

import androidx.compose.runtime.Composable

/**
 * Public entry to the month picker dialog: months outside min..max (1-based months) can't be
 * picked; the chosen month is passed on as text.
 */
@Composable
fun PredefinedDatePicker(
    currentMonth: Int,
    currentYear: Int,
    maxMonth: Int,
    maxYear: Int,
    minMonth: Int,
    minYear: Int,
    onDateSelected: (String) -> Unit,
    onDismiss: () -> Unit
) {
    MonthPickerDialog(
        currentMonth = currentMonth,
        currentYear = currentYear,
        maxMonth = maxMonth,
        maxYear = maxYear,
        minMonth = minMonth,
        minYear = minYear,
        confirmButtonCLicked = onDateSelected,
        dismissDialog = onDismiss
    )
}
