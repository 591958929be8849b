/*
 * Holds the state of a repayment calculator screen in one data class, keeping the values for a
 * monthly-payment tab and an end-date tab side by side in separately prefixed field groups. By
 * default the screen shows the calculator with the first tab selected, no error, and a maximum
 * slider progress of 1000.
 */
package uk.co.alviro.creditcard.credit_coach.recalculator

import org.threeten.bp.LocalDate
import uk.co.alviro.creditcard.credit_coach.AlveRioStringIds

/**
 * Fields declared var can be changed on an existing instance, while val fields change only through
 * copy(). Both kinds are part of the generated equals and hashCode. tabIndex indexes tabsList, so
 * the default 0 selects monthlyPaymentTab.
 */
data class AlveRioCalculatorState(
    val screenState: ScreenState = ScreenState.REPAYMENT_ACTIVITY,
    var isLoading: Boolean = false,
    var isCalculating: Boolean = false,
    var showingEndDateAdjustment: Boolean = false,
    var error: Exception? = null,
    var forecastEndDate: LocalDate? = null,
    var forecastStartYear: String = "",
    var forecastEndYear: String = "",
    val maxSliderProgress: Int = 1000,
    val currentMonth: Int = 0,
    val currentYear: Int = 0,
    val minMonth: Int = 0,
    val minYear: Int = 0,
    val maxMonth: Int = 0,
    val maxYear: Int = 0,
    var monthlyForecastEndDateString: String = "",
    var monthlyEstimatedInterestSavings: Double = .0,
    var monthlyMonthlyPayment: Double = .0,
    var monthlyMonthlyPaymentString: String = "",
    var endDateForecastEndDateString: String = "",
    var endDateEstimatedInterestSavings: Double = .0,
    var endDateMonthlyPayment: Double = .0,
    var minEndDate: LocalDate? = null,
    var maxEndDate: LocalDate? = null,
    var paymentCalculatorCorrection: Int = 2,
    var currentBalance: Double = .0,
    var minimumPayment: Double = .0,
    var shouldShowCalculatorSlider: Boolean = true,
    val shouldShowErrorDialog: Boolean = false,
    val errorMessage: Int = 0,
    var sliderProgressMP: Int = 0,
    var sliderProgressED: Int = 0,
    var sliderProgress: Int = 0,
    val tabsList: List<Int> = listOf(AlveRioStringIds.monthlyPaymentTab, AlveRioStringIds.endDateTab),
    val tabIndex: Int = 0,
    val repaymentCalculatorLearnMoreDialogShowing: Boolean = false,
    val isSliderValueChanging: Boolean = false
) {
    // The default screenState is REPAYMENT_ACTIVITY rather than LOADING, and loading is also
    // tracked separately by isLoading.
    enum class ScreenState {
        LOADING,
        REPAYMENT_ACTIVITY,
        EXIT
    }
}
