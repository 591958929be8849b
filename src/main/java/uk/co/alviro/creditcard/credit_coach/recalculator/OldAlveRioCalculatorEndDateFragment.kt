/*
 * Runs the end-date screen of a repayment calculator against a view model shared with the
 * activity. A seek bar and a month-and-year picker both send choices to that view model, which
 * answers through stateData; the observers then redraw labels, amounts, the slider position and
 * the picker's date range. The binding exists only between onCreateView and onDestroyView, so
 * every getBinding read must fall in that window.
 */
package uk.co.alviro.creditcard.credit_coach.recalculator

import analytics.trackEvent
import analytics.trackScreen
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar
import android.widget.TextView
import androidx.fragment.app.activityViewModels
import app.alverio.ui.PickerBinding
import listeners.MonthAndYearPickerListener
import uk.co.alviro.creditcard.core.ui.base.BaseViewModelFragment
import uk.co.alviro.creditcard.core.utils.formatPlainTwoDecimals
import uk.co.alviro.creditcard.core.utils.toSpanned
import uk.co.alviro.creditcard.credit_coach.AlveRioStringIds

class OldAlveRioCalculatorEndDateFragment : BaseViewModelFragment(), MonthAndYearPickerListener {

    /**
     * Scoped to the activity, so other fragments of the same activity see the same instance and
     * state.
     */
    private val viewModel by activityViewModels<AlveRioCalculatorViewModelOld> { viewModelFactory }

    private var binding: PickerBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView has cleared binding.
     */
    private val getBinding
        get() = binding!!

    /**
     * The 1000 only holds until setupBackStackListener copies the seek bar's own max here.
     */
    private var sliderMax = 1000
    /**
     * Last forwarded progress, kept so onStopTrackingTouch can resend it with the extra true flag.
     */
    private var sliderValue = 0

    private fun hideManualEntry() {
        getBinding.footerLayout.visibility = View.GONE
    }

    private fun showManualEntry() {
        // Seeds the picker with the current forecast end date when there is one; otherwise the
        // picker keeps whatever date it had.
        viewModel.stateData.value?.forecastEndDate?.let {
            getBinding.pickerView.setInitialDate(it)
        }
        getBinding.footerLayout.visibility = View.VISIBLE
    }

    override fun onPickerCancelled() {
        hideManualEntry()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = PickerBinding.inflate(inflater, container, false)
        return getBinding.root
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    override fun setupBackStackListener() {
        getBinding.run {
            endLabel.movementMethod = LinkMovementMethod.getInstance()
            getString(AlveRioStringIds.repayCalcFooterLink).toSpanned().also {
                endLabel.setText(it, TextView.BufferType.SPANNABLE)
            }
            endLabel.setOnClickListener {
                analytics.trackEvent("CCCalculatorEndDate", "LearnMore")
                viewModel.requestDismiss()
            }
            // An empty listener still makes the footer clickable, so its taps are consumed rather
            // than passed to views behind it.
            footerLayout.setOnClickListener {  }
            pickerView.setListener(listener = this@OldAlveRioCalculatorEndDateFragment)
            monthLabel.setOnClickListener {
                analytics.trackEvent("CCCalculatorEndDate", "ManualEntry")
                showManualEntry()
            }
            // Read before the listener is attached so every didSelectSliderPosition call gets the
            // range the bar really uses.
            sliderMax =  seekBar.max
            seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
                override fun onProgressChanged(p0: SeekBar?, progress: Int, fromUser: Boolean) {
                    // Programmatic changes only count while the end date is being adjusted
                    if((fromUser || (progress != 0 && viewModel.stateData.value?.showingEndDateAdjustment == true))) {
                        sliderValue = progress
                        // Blanks both amounts until a recalculated state refills them; with
                        // progress 250 and max 1000 the call below receives (250, 1000).
                        titleText.text = null
                        amountText.text = null
                        viewModel.didSelectSliderPosition(sliderValue, sliderMax)
                    }
                }

                override fun onStartTrackingTouch(p0: SeekBar?) {}

                override fun onStopTrackingTouch(p0: SeekBar?) {
                    // Resends the final position with true, for example (400, sliderMax, true)
                    // after a drag ends at 400.
                    viewModel.didSelectSliderPosition(sliderValue, sliderMax, true)
                }
            })
        }
        analytics.trackScreen("CCCalculatorEndDate")
    }

    override fun setupViewModel() {
        viewModel.stateData.observe(viewLifecycleOwner) { state ->
            getBinding.startLabel.text = state.forecastStartYear
        }

        // Shows amounts only once loading ends, while the year and balance labels update on every
        // emission.
        viewModel.stateData.observe(viewLifecycleOwner) { state ->
            if(state.isLoading) {
                getBinding.titleText.text = null
                getBinding.amountText.text = null
            }
            getBinding.maxLabel.text = state.forecastEndYear
            getBinding.monthLabel.text = state.endDateForecastEndDateString
            if (!state.isLoading) {
                getBinding.amountText.text = getString(AlveRioStringIds.currencyAmount, state.endDateEstimatedInterestSavings.formatPlainTwoDecimals())
                getBinding.titleText.text = getString(AlveRioStringIds.currencyAmount, state.endDateMonthlyPayment.formatPlainTwoDecimals())
            }
            getBinding.actionText.text = getString(AlveRioStringIds.currencyAmount, state.currentBalance.formatPlainTwoDecimals())

            // Skipped while an end-date adjustment is showing. Setting progress fires
            // onProgressChanged with fromUser false, and in that state it is not forwarded, so
            // this write does not echo back to the view model.
            if((viewModel.stateData.value?.showingEndDateAdjustment != true) && state.sliderProgress != getBinding.seekBar.progress) {
                getBinding.seekBar.progress = state.sliderProgress
            }
        }

        viewModel.stateData.observe(viewLifecycleOwner) { state ->
            if (!state.isLoading) {
                if (
                    state.minEndDate != null && state.maxEndDate != null && state.forecastEndDate != null
                ) {
                    // Range is set only after loading, and only when all three dates exist; the
                    // non-null assertions rest on that check.
                    getBinding.pickerView.setDateRange(
                        state.minEndDate!!,
                        state.maxEndDate!!,
                        state.forecastEndDate!!
                    )
                }
            }
            if(!state.shouldShowCalculatorSlider && state.showingEndDateAdjustment) {
                // Fires on every emission where both flags hold, so repeated state updates can
                // show the alert again.
                showAlertDialog(null as Int?, AlveRioStringIds.endDateUnavailableMessage, android.R.string.ok)
            }
        }

        viewModel.errorData.observe(viewLifecycleOwner) {
            // Calculation errors produce an alert only while an end-date adjustment is showing;
            // otherwise they pass silently.
            if (viewModel.stateData.value?.showingEndDateAdjustment == true) {
                showAlertDialog(null as Int?, AlveRioStringIds.calculationErrorMessage, android.R.string.ok)
            }
        }
    }

    override fun onDateConfirmed(month: String, year: String) {
        // Closes the manual entry footer before passing the picked month and year strings on
        // unchanged.
        hideManualEntry()
        viewModel.didSelect(month, year)
    }

    override fun onDateChanged(month: String, year: String) {}
}
