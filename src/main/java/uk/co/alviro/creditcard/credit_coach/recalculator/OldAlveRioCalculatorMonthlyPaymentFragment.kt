/*
 * Runs a monthly-payment calculator screen whose figures come from a view model scoped to the
 * activity, so that state outlives this fragment's view. Typed amounts (sent on the keyboard's
 * Done action) and slider moves go to the view model. Its stateData then flows back to fill the
 * text fields and set the slider position. The binding exists only between onCreateView and
 * onDestroyView, and both setup methods dereference it with !!, so they must run while the view
 * exists.
 */
package uk.co.alviro.creditcard.credit_coach.recalculator

import analytics.trackEvent
import analytics.trackScreen
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.SeekBar
import android.widget.TextView
import androidx.fragment.app.activityViewModels
import app.alverio.ui.AlveRioBinding
import uk.co.alviro.creditcard.core.ui.base.BaseViewModelFragment
import uk.co.alviro.creditcard.core.utils.formatPlainTwoDecimals
import uk.co.alviro.creditcard.core.utils.hideKeyboard
import uk.co.alviro.creditcard.core.utils.parseCurrency
import uk.co.alviro.creditcard.core.utils.toSpanned
import uk.co.alviro.creditcard.credit_coach.R

class OldAlveRioCalculatorMonthlyPaymentFragment : BaseViewModelFragment() {

	private val viewModel: AlveRioCalculatorViewModelOld by activityViewModels { viewModelFactory }

	private var binding: AlveRioBinding? = null

	override fun onCreateView(
		inflater: LayoutInflater, container: ViewGroup?,
		savedInstanceState: Bundle?
	): View {
		binding = AlveRioBinding.inflate(inflater, container, false)
		return binding!!.root
	}

	override fun onDestroyView() {
		// Dropping the binding here stops the fragment from holding the destroyed view hierarchy
		// while the fragment instance itself lives on.
		binding = null
		super.onDestroyView()
	}

	override fun setupBackStackListener() {
		binding!!.noteText.movementMethod = LinkMovementMethod.getInstance()
		// The footer string is turned into a Spanned and set as SPANNABLE, and the
		// LinkMovementMethod set above lets links inside it respond to taps.
		val clickableText = getString(R.string.credit_coach_repay_calc_footer_link).toSpanned()
		binding!!.noteText.setText(clickableText, TextView.BufferType.SPANNABLE)

		binding!!.noteText.setOnClickListener {
			analytics.trackEvent("CCCalculatorMonthly", "LearnMore")
			viewModel.requestDismiss()
		}

		binding!!.inputText.setOnClickListener {
			analytics.trackEvent("CCCalculatorMonthly", "ManualEntry")
		}
		binding!!.inputText.setOnEditorActionListener { v, actionId, _ ->
			if (actionId == EditorInfo.IME_ACTION_DONE) {
				// The amount is submitted before the keyboard is hidden and focus cleared.
				// Returning true consumes Done, while any other action returns false so default
				// handling still runs.
				submitAmount(v.text.toString())
				v.hideKeyboard()
				v.clearFocus()
				return@setOnEditorActionListener true
			}
			false
		}

		binding!!.seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
			override fun onProgressChanged(bar: SeekBar?, progress: Int, fromUser: Boolean) {
				val state = viewModel.stateData.value

				// Programmatic changes that already match the state, or happen during end date adjustment, are ignored
				if (!fromUser && ((state != null && progress == state.sliderProgress) || state?.showingEndDateAdjustment == true))
					return

				viewModel.didSelectSliderPosition(progress, 1000)
			}

			override fun onStartTrackingTouch(bar: SeekBar?) {
			}

			override fun onStopTrackingTouch(bar: SeekBar?) {
			}
		})

		analytics.trackScreen("CCCalculatorMonthly")
	}

	override fun initViews() {
		viewModel.stateData.observe(viewLifecycleOwner) { state ->
			binding!!.titleText.text = state.monthlyForecastEndDateString
			binding!!.valueText.text = getString(R.string.pound_amount, state.monthlyEstimatedInterestSavings.formatPlainTwoDecimals())
			binding!!.inputText.text = getString(R.string.pound_amount, state.monthlyMonthlyPayment.formatPlainTwoDecimals())
			binding!!.detailText.text = getString(R.string.pound_amount, state.currentBalance.formatPlainTwoDecimals())
			binding!!.footerText.text = getString(R.string.pound_amount, state.currentBalance.formatPlainTwoDecimals())
			binding!!.statusText.text = getString(R.string.pound_amount, state.minimumPayment.formatPlainTwoDecimals())

			// This check runs on every state emission, so the alert appears whenever the slider is
			// unavailable and no end date adjustment is in progress.
			if (!state.shouldShowCalculatorSlider && !state.showingEndDateAdjustment)
				showAlertDialog(null as Int?, R.string.credit_coach_calculator_slider_unavailable, android.R.string.ok)

			// Writing the slider only when it differs means the resulting programmatic callback
			// carries progress equal to state.sliderProgress, which the listener's guard drops
			// instead of sending it back to the view model.
			if (!state.showingEndDateAdjustment && binding!!.seekBar.progress != state.sliderProgress)
				binding!!.seekBar.progress = state.sliderProgress
		}
		viewModel.errorData.observe(viewLifecycleOwner) {
			val state = viewModel.stateData.value
			// No error dialog is shown if no state has been emitted yet or while an end date
			// adjustment is in progress.
			if (state != null && !state.showingEndDateAdjustment)
				showAlertDialog(null as Int?, R.string.credit_coach_calculator_error, android.R.string.ok)
		}
	}

	private fun submitAmount(s: String) = viewModel.didSelectPaymentAmount(
		(if (s.contains("£")) s.parseCurrency(
		) else s.toDoubleOrNull()) ?: 0.0
	)

	companion object
}
