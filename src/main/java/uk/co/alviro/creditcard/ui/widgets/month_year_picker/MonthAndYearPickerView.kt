package uk.co.alviro.creditcard.ui.widgets.month_year_picker

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.NumberPicker
import androidx.constraintlayout.widget.ConstraintLayout
import databinding.MonthAndYearPickerBinding
import listeners.MonthAndYearPickerListener
import org.threeten.bp.LocalDate
import org.threeten.bp.format.DateTimeFormatter
import java.util.Locale

internal class MonthAndYearPickerView @JvmOverloads constructor(
    context: Context, attr: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attr, defStyleAttr) {

    /** Minimum date allowed to be picked. */
    private var minDate : LocalDate? = null

    /** Maximum date for scrolling. */
    private var maxDate : LocalDate? = null

    /** Listener for events. */
    private var listener: MonthAndYearPickerListener? = null

    /** List of allowed months. */
    private val months = arrayOf(
        "Jan", "Feb", "Mar", "Apr", "May", "Jun", "Jul", "Aug", "Sep", "Oct", "Nov", "Dec"
    )

    /** Represents the current selected month in picker. */
    private var selectedMonth : String = ""

    /** Represents the current selected year, -1 when none is selected. */
    private var selectedYear : Int = -1

    /** Bind object for this view. */
    private val binding = MonthAndYearPickerBinding.inflate(
        LayoutInflater.from(context), this, true
    )

    init {
        // The month picker holds indexes 0..11 into months; displayedValues shows the names
        // instead of the numbers.
        binding.pickerMonth.displayedValues = months
        binding.pickerMonth.minValue = 0
        binding.pickerMonth.maxValue = months.size - 1

        binding.buttonConfirm.setOnClickListener {
            onConfirmClick(it)
        }

        binding.buttonCancel.setOnClickListener {
            onCancelClick(it)
        }

        binding.pickerMonth
            .setOnValueChangedListener { picker, oldVal, newVal ->
                onMonthChanged(picker, oldVal, newVal)
            }

        binding.pickerYear
            .setOnValueChangedListener { picker, oldVal, newVal ->
                onYearChanged(picker, oldVal, newVal)
            }

        // With wrapping off, scrolling stops at the ends instead of going from Dec back to Jan.
        binding.pickerMonth.wrapSelectorWheel = false
        binding.pickerYear.wrapSelectorWheel = false
    }

    /**
     * On confirm click.
     *
     * @param v that was clicked.
     * */
    private fun onConfirmClick(v: View) {
        listener?.onDateConfirmed(
            selectedMonth, selectedYear.toString()
        )
    }

    /**
     * On cancel click.
     *
     * @param v that was clicked.
     * */
    private fun onCancelClick(v: View) {
        listener?.onPickerCancelled()
    }

    /**
     * On month number picker changed.
     *
     * @param picker Current number piker.
     * @param oldVal Old value.
     * @param newVal Value representing the index of months.
     * */
    private fun onMonthChanged(picker: NumberPicker, oldVal: Int, newVal: Int) {
        // newVal is an index into months, 0 for Jan through 11 for Dec.
        selectedMonth = months[newVal]
        listener?.onDateChanged(
            selectedMonth,
            selectedYear.toString()
        )
        updateConfirmButton()
    }

    /**
     * On year number picker changed.
     *
     * @param picker Current number piker.
     * @param oldVal Old value.
     * @param newVal Value representing the selected year.
     * */
    private fun onYearChanged(picker: NumberPicker, oldVal: Int, newVal: Int) {
        selectedYear = newVal
        listener?.onDateChanged(selectedMonth, selectedYear.toString())
        updateConfirmButton()
    }

    /**
     * Determine if current selection is valid.
     * */
    private fun isSelectionValid(): Boolean {
        // Check if selection is empty.
        if (selectedMonth.isEmpty() || selectedYear == -1) return false

        // Check if selection is within valid range.
        val min = minDate?.withDayOfMonth(1) ?: return false
        // Until setDateRange supplies both bounds, no selection is valid, so confirm stays
        // disabled.
        val max = maxDate ?: return false

        // The day is fixed to 01, and min is taken as the 1st of its month, so the month of
        // minDate is admitted. A maxDate anywhere in its month still admits that month.
        val dateString = "01 $selectedMonth $selectedYear"
        // Month names above are English, so parse them with an English locale.
        val formatter = DateTimeFormatter.ofPattern(
            "dd MMM yyyy", Locale.ENGLISH
        )
        var selectedDate: LocalDate? = null

        try {
            selectedDate = LocalDate.parse(dateString, formatter)
        } catch (e: Exception) {
            // An unparseable selection is treated as invalid.
        }

        return if (selectedDate != null) {
            // Both bounds are inclusive: a date equal to min or max is valid.
            !(selectedDate.isBefore(min) || selectedDate.isAfter(max))
        } else {
            false
        }
    }

    /**
     * Update confirmation button state based on input.
     * */
    private fun updateConfirmButton() {
        val isValid = isSelectionValid()
        binding.buttonConfirm.isEnabled = isValid
        binding.buttonConfirm.alpha = if (isValid) {
            1.0f
        } else {
            // A disabled confirm button is also dimmed to half opacity.
            0.5f
        }
    }

    /**
     * Configure valid start / end dates for this number picker, and
     * also set selected date.
     *
     * @param minDate MIN date allowed to be picked.
     * @param maxDate MAX date allowed to be picked.
     * @param currentDate that's going to be first displayed.
     * */
    fun setDateRange(
        minDate: LocalDate,
        maxDate: LocalDate,
        currentDate: LocalDate
    ) {
        this.minDate = minDate
        this.maxDate = maxDate

        // The year picker only limits years; months outside the range in the end years are
        // rejected by isSelectionValid.
        binding.pickerYear.minValue = minDate.year
        binding.pickerYear.maxValue = maxDate.year

        // Runs after the year range is set, because NumberPicker clamps its value to min..max.
        setInitialDate(currentDate)
    }

    /**
     * Set initial date that will be selected on picker start.
     *
     * @param currentDate represents the initial date.
     * */
    fun setInitialDate(currentDate: LocalDate) {
        val month = currentDate.monthValue
        val year = currentDate.year

        // Set initial selection.
        selectedMonth = months[month - 1]
        selectedYear = year

        // Update NumberPickers
        binding.pickerMonth.value = month - 1
        // Setting a value from code does not fire the value-changed listeners, so the fields are
        // set by hand and the button is refreshed below.
        binding.pickerYear.value = selectedYear

        updateConfirmButton()
    }

    fun setListener(listener: MonthAndYearPickerListener) {
        this.listener = listener
    }
}
