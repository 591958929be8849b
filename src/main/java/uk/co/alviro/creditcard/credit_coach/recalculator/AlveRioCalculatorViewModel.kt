/*
 * Backs a credit card repayment calculator screen. Construction loads the account, and
 * `applyAccountDetails` derives the balance, the minimum payment, the interest at that minimum,
 * the number of months to repay and the payment due date from it. Two modes drive the state. In
 * the monthly mode a payment amount sets the payoff date and the interest saved. In the end-date
 * mode a month count sets the payment needed and the interest saved. All output goes through one
 * `LiveData` state, which each step replaces with a modified copy of the current value.
 */
package uk.co.alviro.creditcard.credit_coach.recalculator

import analytics.AnalyticsLogger
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import format.DateParts
import app.interest.InterestCalculator
import kotlinx.coroutines.launch
import logging.Logger
import math.MathUtils
import app.model.AccountDetailsModel
import org.threeten.bp.LocalDate
import org.threeten.bp.format.DateTimeFormatter
import org.threeten.bp.temporal.ChronoUnit
import app.core.ResourceProvider
import uk.co.alviro.creditcard.core.ui.base.BaseViewModel
import uk.co.alviro.creditcard.core.utils.formatPlainTwoDecimals
import uk.co.alviro.creditcard.credit_coach.AlveRioStringIds
import uk.co.alviro.creditcard.shared_usecases.GetAccountUseCase
import app.webview.WebViewEventListener
import kotlin.math.max

class AlveRioCalculatorViewModel(
    private val getAccountDetailsUseCase: GetAccountUseCase,
    private val calculator: InterestCalculator,
    private val logger: WebViewEventListener,
    private val analytics: AnalyticsLogger,
    private val resourcesHelper: ResourceProvider
): BaseViewModel() {

    /**
     * Months to clear the balance at the minimum payment, minus `monthsOffset`, never below 0. It
     * is the upper bound for end-date input, and 0 hides the slider.
     */
    private var monthsToRepay = 0
    private var minPayment = 0.0
    /**
     * Balance floored at 0. The highest payment allowed, which repays everything in zero months.
     */
    private var maxPayment = 0.0
    /**
     * Interest paid when only the minimum is paid. Every savings figure is this baseline minus the
     * interest for the chosen plan.
     */
    private var totalInterest = 0.0
    private var interestRate = 1.0
    /**
     * Always the first of a month once loaded. Every forecast date is this plus a month offset.
     */
    private var paymentDueDate: LocalDate = LocalDate.now()

    /**
     * Starts with a default state so the `!!` in `currentState()` holds before loading finishes.
     */
    private val state = MutableLiveData(AlveRioCalculatorState())
    /**
     * Subtracted from calculator month counts and added back in `paymentForTerm`. For example, a
     * calculator result of 14 months is shown as 12.
     */
    private val monthsOffset = 2

    init {
        loadDetails()
    }

    /**
     * Converts the threetenbp dates to `java.time` for `DateParts`. A missing min or max date
     * falls back to today.
     */
    private fun updateDates(
        currentDate: LocalDate,
        minDate: LocalDate?,
        maxDate: LocalDate?
    ) {
        // The month/year pickers work with java.time dates
        val local = java.time.LocalDate.of(
            currentDate.year,
            currentDate.monthValue,
            currentDate.dayOfMonth
        )

        val minLocal: java.time.LocalDate = if (minDate != null) java.time.LocalDate.of(
            minDate.year,
            minDate.monthValue,
            minDate.dayOfMonth
        ) else java.time.LocalDate.now()

        val maxLocal: java.time.LocalDate = if (maxDate != null) java.time.LocalDate.of(
            maxDate.year,
            maxDate.monthValue,
            maxDate.dayOfMonth
        ) else java.time.LocalDate.now()

        state.value = currentState().copy(
            currentMonth = DateParts.monthOf(local),
            currentYear = DateParts.yearOf(local),
            minMonth = DateParts.monthOf(minLocal),
            minYear = DateParts.yearOf(minLocal),
            maxMonth = DateParts.monthOf(maxLocal),
            maxYear = DateParts.yearOf(maxLocal)
        )
    }

    /**
     * Sets the monthly mode to the full balance, which gives zero months and saves all baseline
     * interest. Sets the end-date mode to zero months, which takes the `months == 0` branch with
     * the same result.
     */
    private fun resetPayment() {
        setPaymentAmount(maxPayment)
        setRepaymentMonths(0, updateSlider = false, animate = false)
    }

    /**
     * Scales a 0–1 fraction by 1000, so 0.25 becomes 250. `endDateAdjust` chooses whether
     * `sliderProgressED` or `sliderProgress` is written.
     */
    private fun updateSliderProgress(progress: Double, endDateAdjust: Boolean) {
        val sliderProgress = (1000 * progress).toInt()
        if (endDateAdjust) {
            state.value = currentState().copy(
                sliderProgressED = sliderProgress
            )
        } else {
            state.value = currentState().copy(
                sliderProgress = sliderProgress
            )
        }
    }

    /**
     * Keeps only the year and month of a timestamp in the pattern shown. If parsing fails it logs
     * the error and uses the first of the current month.
     */
    private fun parseDate(dateString: String): LocalDate {
        return try {
            val formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss")
            LocalDate.parse(dateString, formatter).withDayOfMonth(1)
        } catch (e: Exception) {
            logger.onThrowableLogged(e)
            defaultDate()
        }
    }

    private fun defaultDate(): LocalDate =
        LocalDate.now().withDayOfMonth(1)

    /**
     * The order matters. `minPayment` needs `maxPayment` and `interestRate`, and `totalInterest`
     * and `monthsToRepay` need `minPayment`. `paymentDueDate` must be set before `formatYear`,
     * which offsets from it.
     */
    private fun applyAccountDetails(account: AccountDetailsModel) {
        maxPayment = max(0.0, account.currentBalanceAmount)
        interestRate = account.apr
        minPayment = calculator.minimumPayment(maxPayment, interestRate)
        totalInterest =
            calculator.totalInterestUntilPaid(maxPayment, interestRate, minPayment)

        // If the balance is at or below the minimum payment there is no term to choose, so the
        // count is 0.
        monthsToRepay = if (maxPayment <= minPayment) {
            0
        } else {
            max(
                0,
                calculator.monthsToPayOff(interestRate, minPayment, maxPayment) - monthsOffset
            )
        }
        paymentDueDate = account.paymentDueDate?.let { parseDate(it) } ?: defaultDate()

        val minDate = formatYear(0)
        val maxDate = formatYear(monthsToRepay)
        val minEndDate: LocalDate = this.paymentDueDate
        val maxEndDate: LocalDate = paymentDueDate.plusMonths(monthsToRepay.toLong())

        state.value = currentState().copy(
            forecastStartYear = minDate,
            forecastEndYear = maxDate,
            minEndDate = minEndDate,
            maxEndDate = maxEndDate,
            currentBalance = maxPayment,
            minimumPayment = minPayment,
            shouldShowCalculatorSlider = monthsToRepay > 0
        )

        // When there are no months to pick, the slider is hidden and an error dialog is raised
        // instead.
        if (!currentState().shouldShowCalculatorSlider) {
            state.value = currentState().copy(
                shouldShowErrorDialog = true,
                errorMessage = AlveRioStringIds.calculatorUnavailableError
            )
        }

        // This runs last because `resetPayment` reads `monthsToRepay` and the
        // `minEndDate`/`maxEndDate` just stored.
        resetPayment()
    }

    /**
     * Gives the end-date mode its payment and savings. Paying the full balance counts as zero
     * interest. The local `totalInterest` shadows the field, so the field is reached through the
     * qualified `this`.
     */
    private fun updateMinPaymentInterest(monthlyPayment: Double) {
        val totalInterest = if (monthlyPayment == maxPayment) {
            0.0
        } else {
            calculator.totalInterestUntilPaid(maxPayment, interestRate, monthlyPayment)
        }

        state.value = currentState().copy(
            endDateEstimatedInterestSavings = this@AlveRioCalculatorViewModel.totalInterest - totalInterest,
            endDateMonthlyPayment = monthlyPayment,
        )
    }

    private fun formatYear(monthOffset: Int): String =
        dueDateAfterMonths(monthOffset).format(DateTimeFormatter.ofPattern("yyyy"))

    /**
     * `data.first` is the raw slider value and becomes a fraction of `maxSliderProgress`.
     * `data.second` is the animate flag, and only the end-date path uses it.
     */
    fun onSliderValueChange(data: Pair<Float, Boolean>) {
        viewModelScope.launch {
            val progress = data.first.toDouble() / currentState().maxSliderProgress
            state.value = currentState().copy(isSliderValueChanging = true)

            if (getState().value?.showingEndDateAdjustment == true) {
                setRepaymentFraction(fraction = progress, animate = data.second)
            } else {
                moveSliderFraction(progress)
            }
        }
    }

    /**
     * Maps the fraction linearly onto the payment range. With a minimum of 25, a maximum of 1025
     * and progress 0.5, the payment is 525.
     */
    private fun moveSliderFraction(progress: Double) {
        val paymentRange = maxPayment - minPayment
        setPaymentAmount(minPayment + progress * paymentRange, updateSlider = true)
    }

    /**
     * With `monthsToRepay` 30 and a fraction of 0.5, the result is 15 months. This call passes
     * `animate` and then `updateSlider = true` by position.
     */
    private fun setRepaymentFraction(fraction: Double, animate: Boolean) {
        val months = MathUtils.roundToInt(monthsToRepay * fraction)
        setRepaymentMonths(months, animate, true)
    }

    private fun currentState(): AlveRioCalculatorState = state.value!!

    /**
     * Flips `tabIndex` between 0 and 1 and logs the mode just entered. `showingEndDateAdjustment`
     * is then derived from the new index.
     */
    fun toggleMode() {
        when (currentState().tabIndex) {
            0 -> {
                state.value = currentState().copy(tabIndex = 1)
                analytics.logMessage("CCCalculatorEndDate")
            }
            1 -> {
                state.value = currentState().copy(tabIndex = 0)
                analytics.logMessage("CCCalculatorMonthly")
            }
        }
        state.value = currentState().copy(
            showingEndDateAdjustment = currentState().tabIndex == 1
        )
    }

    /**
     * Clamps the amount into `[minPayment, maxPayment]` before calculating. For example, with a
     * maximum of 1000, an input of 2000 gives 0 months and 0 interest. Unless `updateSlider` is
     * set, the stored payment and its string keep the raw amount typed, while the dates and
     * savings use the clamped value.
     */
    fun setPaymentAmount(amount: Double, updateSlider: Boolean = false) {
        val clampedPayment = when {
            amount < minPayment -> minPayment
            amount > maxPayment -> maxPayment
            else -> amount
        }

        val months =
            if (clampedPayment == maxPayment) {
                0
            } else {
                max(
                    0,
                    calculator.monthsToPayOff(interestRate, clampedPayment, maxPayment) - monthsOffset
                )
            }

        val totalInterest =
            if (clampedPayment == maxPayment) {
                0.0
            } else {
                calculator.totalInterestUntilPaid(maxPayment, interestRate, clampedPayment)
            }

        state.value =
            currentState().copy(
                forecastEndDate = dueDateAfterMonths(months),
                monthlyForecastEndDateString = formatMonthYear(months),
                monthlyEstimatedInterestSavings = this@AlveRioCalculatorViewModel.totalInterest - totalInterest,
                monthlyMonthlyPayment = if (updateSlider) clampedPayment else amount,
                monthlyMonthlyPaymentString = resourcesHelper.getFormattedString(
                    AlveRioStringIds.monthlyPaymentAmountFormat,
                    if (updateSlider) formatPlainTwoDecimals(clampedPayment) else formatPlainTwoDecimals(amount)
                )
            )

        if (updateSlider) {
            val paymentRange = max(maxPayment - minPayment, 0.0)
            // With a clamped value of 525, a minimum of 25 and a range of 1000, the progress is
            // 0.5, which is stored as 500.
            val progress = (clampedPayment - minPayment) / paymentRange
            updateSliderProgress(progress = progress, endDateAdjust = true)
            Logger.log("inputPayment $amount, minPay $minPayment, paymentRange $paymentRange")
        }
    }

    /**
     * Clamps the month count into `[0, monthsToRepay]`. The parameter is shadowed by the clamped
     * value. It then updates the picker dates, the forecast end, the optional slider position, and
     * finally the payment and savings.
     */
    fun setRepaymentMonths(months: Int, animate: Boolean, updateSlider: Boolean) {
        val months = when {
            months < 0 -> 0
            months > monthsToRepay -> monthsToRepay
            else -> months
        }

        updateDates(
            currentDate = dueDateAfterMonths(months),
            minDate = currentState().minEndDate,
            maxDate = currentState().maxEndDate
        )

        state.value =
            currentState().copy(
                forecastEndDate = dueDateAfterMonths(months),
                endDateForecastEndDateString = formatMonthYear(months)
            )

        if (updateSlider) {
            // For example, 15 of 30 months gives 0.5, which is stored as 500.
            val progress = months.toDouble() / monthsToRepay
            updateSliderProgress(progress, false)
        }

        when {
            // Both endpoints reuse known payments without calling the calculator. A month count
            // between them is recalculated only when `animate` is true. Otherwise the earlier
            // payment and savings stay in place.
            months == 0 -> updateMinPaymentInterest(maxPayment)
            months == monthsToRepay -> updateMinPaymentInterest(minPayment)
            animate -> {
                state.value = currentState().copy(isCalculating = true)
                // Adding `monthsOffset` back turns the shown month count into the term the
                // calculator counts in.
                val payment = calculator.paymentForTerm(interestRate, maxPayment, months + monthsOffset)
                state.value = currentState().copy(isCalculating = false)
                updateMinPaymentInterest(payment)
            }
            else -> {}
        }
    }

    /**
     * Uses an abbreviated month name and a four-digit year, formatted in the default locale.
     */
    fun formatMonthYear(monthOffset: Int): String =
        dueDateAfterMonths(monthOffset).format(DateTimeFormatter.ofPattern("MMM yyyy"))

    private fun dueDateAfterMonths(monthOffset: Int): LocalDate =
        paymentDueDate.plusMonths(monthOffset.toLong())

    fun getPaymentDueDate(): LocalDate = paymentDueDate

    fun getState(): LiveData<AlveRioCalculatorState> = state

    /**
     * Tells the observer to leave the screen.
     */
    fun exit() {
        state.value = currentState().copy(screenState = AlveRioCalculatorState.ScreenState.EXIT)
    }

    /**
     * Shows the loading state and then fetches the account. Any `Exception` is logged and raises
     * the load error dialog. The `finally` block always moves to `REPAYMENT_ACTIVITY` and clears
     * loading, even after a failure.
     */
    fun loadDetails() {
        viewModelScope.launch {
            try {
                state.value = currentState().copy(screenState = AlveRioCalculatorState.ScreenState.LOADING, isLoading = true)
                val account = getAccountDetailsUseCase.getAccount(false)
                applyAccountDetails(account)
            } catch (t: Exception) {
                logger.onThrowableLogged(t)
                state.value = currentState().copy(
                    shouldShowErrorDialog = true,
                    errorMessage = AlveRioStringIds.loadDetailsError
                )
            } finally {
                state.value = currentState().copy(screenState = AlveRioCalculatorState.ScreenState.REPAYMENT_ACTIVITY, isLoading = false)
            }
        }
    }

    /**
     * Hides only the learn-more dialog. The error dialog flags are left unchanged.
     */
    fun clearDialog() {
        state.value = currentState().copy(repaymentCalculatorLearnMoreDialogShowing = false)
    }

    /**
     * The input is expected as `MMM yyyy`, and `"01 "` is prefixed so it parses as a full date.
     * Text that cannot be parsed falls back to the due date, which gives 0 months.
     */
    fun onManualEndDateEntry(input: String) {
        analytics.logNamedEvent("CCCalculatorEndDate", "ManualEntry")
        viewModelScope.launch {
            val formatter = DateTimeFormatter.ofPattern("dd MMM yyyy")

            val dateString = "01 $input"  // Add a day of the month (1st)

            val parsedDate = try {
                LocalDate.parse(dateString, formatter)
            } catch (e: Exception) {
                logger.onThrowableLogged(e)
                getPaymentDueDate()
            }

            // Both dates fall on the first of a month, so this is a whole month count.
            // `setRepaymentMonths` clamps a count that is negative or beyond `monthsToRepay`.
            val monthsBetween =
                ChronoUnit.MONTHS.between(getPaymentDueDate(), parsedDate).toInt()
            setRepaymentMonths(monthsBetween, updateSlider = true, animate = true)
        }
    }

    /**
     * The second element of the pair becomes `updateSlider` in `setPaymentAmount`.
     */
    fun onManualPaymentAmountEntry(input: Pair<String, Boolean>) {
        analytics.logNamedEvent("CCCalculatorMonthly", "ManualEntry")
        state.value = currentState().copy(isSliderValueChanging = false)
        viewModelScope.launch {
            val amount =
                if (input.first.isEmpty()) {
                    0.0 // Ensure we handle an empty string
                } else {
                    input.first.toDoubleOrNull() ?: return@launch
                }
            setPaymentAmount(amount, input.second)
        }
    }

    /**
     * Tags the learn-more event with the mode currently shown.
     */
    fun onLearnMore() {
        val eventCode =
            if (currentState().showingEndDateAdjustment) "CCCalculatorEndDate" else "CCCalculatorMonthly"
        analytics.logNamedEvent(eventCode, "LearnMore")
        state.value = currentState().copy(repaymentCalculatorLearnMoreDialogShowing = true)
    }

    /**
     * Clears the flag that the slider and manual payment entry use.
     */
    fun clearTransientState() {
        state.value = currentState().copy(isSliderValueChanging = false)
    }
}
