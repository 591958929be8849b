/*
 * Drives a credit-card payoff calculator screen: loadDetails fetches the account,
 * applyAccountDetails derives the balance, minimum payment, baseline interest and month range, and
 * refreshCalculations then seeds both views. One slider serves two modes. In payment mode a slider
 * fraction maps to an amount between the minimum payment and the balance. In end-date mode, chosen
 * by showingEndDateAdjustment, it maps to a number of months after the payment due date. Each
 * update replaces the immutable state in _stateData through copy, and the state getter relies on
 * that LiveData never holding null.
 */
package uk.co.alviro.creditcard.credit_coach.recalculator

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.interest.InterestCalculator
import kotlin.math.max
import kotlinx.coroutines.launch
import logging.Logger
import math.MathUtils
import app.model.AccountDetailsModel
import org.threeten.bp.LocalDate
import org.threeten.bp.format.DateTimeFormatter
import org.threeten.bp.temporal.ChronoUnit
import uk.co.alviro.creditcard.core.ui.base.BaseViewModel
import uk.co.alviro.creditcard.core.utils.livedata.SingleLiveEvent
import uk.co.alviro.creditcard.shared_usecases.GetAccountUseCase

class AlveRioCalculatorViewModelOld(
        private val getAccountDetailsUseCase: GetAccountUseCase,
        private val calculator: InterestCalculator,
) : BaseViewModel() {

    /**
     * These hold values from the last loaded account: maxPayment is the balance floored at zero,
     * and minPayment is the calculator's minimum payment for it.
     */
    private var minPayment: Double = 0.0
    private var maxPayment: Double = 0.0
    /**
     * Interest paid when only the minimum is paid; both savings figures are measured against it.
     */
    private var totalInterest: Double = 0.0
    /**
     * Months to pay off at the minimum payment, less monthsOffset; this is the upper bound of the
     * end-date range.
     */
    private var maxMonths: Int = 0
    private var interestRate: Double = 1.0
    /**
     * Subtracted from the calculator's month counts and added back before paymentForTerm, so month
     * positions and calculator terms stay aligned.
     */
    private val monthsOffset = 2
    var paymentDueDate = LocalDate.now()
        private set

    private val _stateData = MutableLiveData(AlveRioCalculatorState())
    val stateData: LiveData<AlveRioCalculatorState> = _stateData
    private val state: AlveRioCalculatorState
        get() = _stateData.value!!

    /**
     * Slider resolution; a fraction of 0.25 becomes progress 250.
     */
    private val sliderSteps = 1000


    private fun updateSliderPosition(fraction: Double) {
        _stateData.value = state.copy(sliderProgress = (sliderSteps * fraction).toInt())
    }

    private fun parseDate(dateText: String): LocalDate {
        return try {
            // Only year and month are kept by moving to the first day; any parse failure falls
            // back to the first of the current month.
            LocalDate.parse(dateText, DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss")).withDayOfMonth(1)
        } catch (e: Exception) {
            defaultDate()
        }
    }

    private fun defaultDate() = LocalDate.now().withDayOfMonth(1)

    private fun applyAccountDetails(accountDetails: AccountDetailsModel) {
        // Setup private variables
        interestRate = accountDetails.apr
        maxPayment = max(0.0, accountDetails.currentBalanceAmount)
        minPayment = calculator.minimumPayment(maxPayment, interestRate)
        totalInterest = calculator.totalInterestUntilPaid(maxPayment, interestRate, minPayment)
        // If one minimum payment covers the balance, there is no range to adjust and the slider is
        // hidden.
        maxMonths = if (maxPayment <= minPayment) {
            0
        } else {
            // For example, 14 months at the minimum gives maxMonths 12, never below zero.
            max(0, calculator.monthsToPayOff(interestRate, minPayment, maxPayment) - monthsOffset)
        }
        paymentDueDate = accountDetails.paymentDueDate?.let { parseDate(it) } ?: defaultDate()

        // Update state
        val dueDate = paymentDueDate
        _stateData.value = state.copy(
                forecastStartYear = formatYear(0),
                forecastEndYear = formatYear(maxMonths),
                minEndDate = dueDate,
                maxEndDate = dueDate.plusMonths(maxMonths.toLong()),
                currentBalance = maxPayment,
                minimumPayment = minPayment,
                shouldShowCalculatorSlider = maxMonths > 0,
        )
        // Runs after the state update so the derived dates and limits already exist.
        refreshCalculations()
    }

    // Set the monthly payment amount. Updates forecast date and estimated interest savings
    fun setPaymentAmount(inputPayment: Double, updateSlider: Boolean = false) {
        // Calculate values
        val payment = when {
            // Clamps input to the allowed range; with a minimum of 25 and a balance of 500, an
            // input of 10 becomes 25.
            inputPayment < minPayment -> minPayment
            inputPayment > maxPayment -> maxPayment
            else -> inputPayment
        }
        // Paying the whole balance takes zero months and zero interest, so the calculator is
        // skipped.
        val monthlyMonthsToPayOff = if (payment == maxPayment) 0 else {
            max(0, calculator.monthsToPayOff(interestRate, payment, maxPayment) - monthsOffset)
        }
        val monthlyInterestPaid = if (payment == maxPayment) 0.0 else {
            calculator.totalInterestUntilPaid(maxPayment, interestRate, payment)
        }
        // Update state
        _stateData.value = state.copy(
                forecastEndDate = getDueDateAfterMonths(monthlyMonthsToPayOff),
                monthlyForecastEndDateString = formatDueMonthYear(monthlyMonthsToPayOff),
                monthlyEstimatedInterestSavings = (totalInterest - monthlyInterestPaid),
                monthlyMonthlyPayment = payment
        )

        if (updateSlider) {
            val paymentRange = max(maxPayment - minPayment, 0.0)
            // With a minimum of 25 and a balance of 525, a payment of 275 gives 0.5, so the slider
            // moves to 500.
            val stepPercentage = (payment - minPayment) / paymentRange
            updateSliderPosition(stepPercentage)
            Logger.d("inputPayment $inputPayment, minPay $minPayment, paymentRange $paymentRange")
        }
    }

    // Set the end date adjustment payment amount. Updates estimated interest savings
    private fun updatePaymentAmount(paymentAmount: Double) {
        // Paying the whole balance costs no interest.
        val endDateInterestPaid = if (paymentAmount == maxPayment) 0.0 else {
            calculator.totalInterestUntilPaid(maxPayment, interestRate, paymentAmount)
        }
        _stateData.value = state.copy(
                endDateEstimatedInterestSavings = (totalInterest - endDateInterestPaid),
                endDateMonthlyPayment = paymentAmount
        )
    }

    private fun formatYear(monthsAhead: Int): String {
        return getDueDateAfterMonths(monthsAhead).format(DateTimeFormatter.ofPattern("yyyy"))
    }

    fun formatDueMonthYear(monthsAhead: Int): String {
        return getDueDateAfterMonths(monthsAhead).format(DateTimeFormatter.ofPattern("MMM yyyy"))
    }

    fun setPaymentMonths(months: Int, calculate: Boolean, updateSlider: Boolean) {
        // Out-of-range months are clamped into 0..maxMonths.
        val month = when {  //limit the month to min/max
            months < 0 -> 0
            months > maxMonths -> maxMonths
            else -> months
        }

        _stateData.value = state.copy(
                forecastEndDate = getDueDateAfterMonths(month),
                endDateForecastEndDateString = formatDueMonthYear(month)
        )

        if (updateSlider) {
            // Month 6 of 12 gives 0.5.
            val stepPercentage = month.toDouble() / maxMonths
            updateSliderPosition(stepPercentage)
        }

        // The end points use known payments. Interior months call paymentForTerm only when
        // calculate is true, so otherwise the previous end-date payment stays in the state.
        if (month == 0) {
            updatePaymentAmount(maxPayment)
        } else if (month == maxMonths) {
            updatePaymentAmount(minPayment)
        } else {
            if (calculate) {
                // isCalculating brackets the synchronous paymentForTerm call.
                _stateData.value = state.copy(isCalculating = true)
                // Adding monthsOffset back turns the month position into the calculator's term.
                val payment = calculator.paymentForTerm(interestRate, maxPayment, month + monthsOffset)
                _stateData.value = state.copy(isCalculating = false)
                updatePaymentAmount(payment)
            }
        }
    }

    // Convert a slider fraction between 0 and 1 to a number of months ahead
    private fun applySliderFraction(fraction: Double, didFinishDragging: Boolean) {
        // The fraction is scaled to a month count, for example 0.5 of 12 months gives 6. The
        // payment is recomputed only when dragging has finished.
        val monthPosition = MathUtils.roundToInt(maxMonths * fraction)
        setPaymentMonths(monthPosition, didFinishDragging, true)
    }

    // Convert a slider fraction between 0 and 1 to monthly payment between min and max payment
    private fun onSliderMoved(fraction: Double) {
        // A fraction of 0.5 with a minimum of 25 and a balance of 525 gives 275.
        val paymentPosition = minPayment + fraction * (maxPayment - minPayment)
        setPaymentAmount(paymentPosition, true)
    }

    // Takes number of months ahead and converts it to a payment due date
    private fun getDueDateAfterMonths(plusMonths: Int): LocalDate {
        return paymentDueDate.plusMonths(plusMonths.toLong())
    }

    // After loading data, set default payment amount and months such that their values are consistent
    private fun refreshCalculations() {
        // The balance as payment means month 0, and month 0 means the balance as payment, so both
        // views start on the same point.
        setPaymentAmount(maxPayment)
        setPaymentMonths(0, false, false)
    }

    fun showBreakdown() {
        _stateData.value = state.copy(showingEndDateAdjustment = true)
    }

    fun hideBreakdown() {
        _stateData.value = state.copy(showingEndDateAdjustment = false)
    }

    fun didSelect(month: String, year: String) {
        viewModelScope.launch {
            // The day is fixed to 01 so that a month name and a year can parse. An unparsable
            // choice falls back to the due date, which gives a delta of zero.
            val date = "01 $month $year"
            val formatter = DateTimeFormatter.ofPattern("dd MMM yyyy")
            val endDate = try {
                LocalDate.parse(date, formatter)
            } catch (e: Exception) {
                paymentDueDate
            }
            // Both dates fall on the first of a month, so this counts whole months; out-of-range
            // results are clamped in setPaymentMonths.
            val deltaMonths = ChronoUnit.MONTHS.between(paymentDueDate, endDate)
            setPaymentMonths(deltaMonths.toInt(), true, true)
        }
    }

    fun didSelectPaymentAmount(inputPayment: Double) {
        viewModelScope.launch {
            setPaymentAmount(inputPayment, true)
        }
    }

    fun didSelectSliderPosition(position: Int, maxSteps: Int, didFinishDragging: Boolean = false) {
        viewModelScope.launch {
            // Position 250 of 1000 steps gives 0.25.
            val percentage = position.toDouble() / maxSteps
            // The active mode decides whether the fraction means months or a payment amount.
            if (_stateData.value?.showingEndDateAdjustment == true) {
                applySliderFraction(percentage, didFinishDragging)
            } else {
                onSliderMoved(percentage)
            }
        }
    }

    /**
     * Receives any exception thrown while loading the account.
     */
    val errorData = MutableLiveData<Exception>()

    fun loadDetails() {
        viewModelScope.launch {
            try {
                // isLoading is cleared in finally, so it resets whether loading succeeds or fails.
                _stateData.value = state.copy(isLoading = true)
                val details = getAccountDetailsUseCase.getAccount(false)
                applyAccountDetails(details)
            } catch (e: Exception) {
                errorData.postValue(e)
            } finally {
                _stateData.value = state.copy(isLoading = false)
            }
        }
    }

    val navigationEvent = SingleLiveEvent<Unit>()

    fun requestDismiss() = navigationEvent.clear()
}
