/*
 * Runs the boosted step of the direct debit flow. A checkbox controls whether the next button is
 * dimmed and clickable, and a description is built from a string resource with a LinkSpan over
 * part of its text. Pressing continue logs an analytics event and sends message code 5 to a
 * DirectDebitViewModel shared through the activity. The binding exists only between onCreateView
 * and onDestroyView. The view model is set in initViews. setupBackStackListener needs both the
 * binding and the view model before it reads the checkbox and builds the text.
 */
package uk.co.alviro.creditcard.direct_debit.ui

import analytics.trackEvent
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import boostedbinding.FragmentDdBoostedBinding
import uk.co.alviro.creditcard.core.ui.base.BaseViewModelFragment
import uk.co.alviro.creditcard.direct_debit.DirectDebitDimens
import uk.co.alviro.creditcard.direct_debit.DirectDebitStrings
import uk.co.alviro.creditcard.direct_debit.DirectDebitViewModel
import uk.co.alviro.creditcard.ui.widgets.buttons.ButtonPrimary

class DdBoostedFragment : BaseViewModelFragment() {

    /**
     * Taken from the hosting activity's ViewModelProvider, so this screen shares one instance with
     * the activity. It stays unset if initViews runs with no attached activity, and reading a
     * lateinit property before assignment throws.
     */
    private lateinit var viewModel: DirectDebitViewModel
    /**
     * Cleared in onDestroyView, so the binding getter throws if it is used before onCreateView or
     * after the view is destroyed.
     */
    private var _binding: FragmentDdBoostedBinding? = null

    companion object {

        /**
         * Helper to gain access to the view model
         * @return DirectDebitViewModel object
         */
        fun getViewModel(fragment: DdBoostedFragment): DirectDebitViewModel {
            // Returns the lateinit property directly, so it throws if the fragment's initViews has
            // not yet assigned it.
            return fragment.viewModel
        }
    }

    /**
     * Helper method to return data binding as correct type
     */
    private val binding: FragmentDdBoostedBinding
        get() = _binding!!

    /**
     * Updates the state of the next button
     */
    private fun updateNextButtonState(containerNextEnabled: Boolean, nextButton: ButtonPrimary) {
        val typedValue = TypedValue()
        val alpha = when (containerNextEnabled) {
            true -> DirectDebitDimens.enabledAlpha
            else -> DirectDebitDimens.disabledAlpha
        }
        // Resolves the chosen resource id into typedValue with references followed, and reads it
        // as a float, so both resources must hold float values. The button stays enabled; when
        // unchecked it only loses clickability, and its content description tells screen readers
        // that it is dimmed.
        resources.getValue(alpha, typedValue, true)
        nextButton.apply {
            this.alpha = typedValue.float
            this.isClickable = containerNextEnabled

            contentDescription = when (containerNextEnabled) {
                false -> "Next, dimmed"
                else -> "Next"
            }
        }
    }

    /**
     * Tracks the continue click and notifies the view model
     */
    private fun onBoostedContinueClicked(view: View) {
        analytics.trackEvent("Boosted", "Continue")
        // Only a code is sent here; this fragment performs no navigation itself.
        viewModel.setMessageCode(5)
    }

    /**
     * Updates the next button when the checkbox is clicked
     */
    private fun onCheckboxClicked(view: View) {
        val containerNextEnabled: Boolean = binding.checkboxLayout.checkbox.isChecked
        val nextButton: ButtonPrimary = binding.btnNextDD
        updateNextButtonState(containerNextEnabled, nextButton)
    }

    override fun popChildBackStack(): Boolean {
        analytics.trackEvent("Boosted", "Back")
        return super.popChildBackStack()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentDdBoostedBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        _binding = null
        super.onDestroyView()
    }

    override fun onResume() {
        // Recomputes the button from the checkbox on every resume, so a checked state restored by
        // the system matches the button's look.
        val containerNextEnabled: Boolean = binding.checkboxLayout.checkbox.isChecked
        val nextButton: ButtonPrimary = binding.btnNextDD
        updateNextButtonState(containerNextEnabled, nextButton)
        super.onResume()
    }

    override fun setupBackStackListener() {
        val containerNextEnabled: Boolean = binding.checkboxLayout.checkbox.isChecked
        val nextButton: ButtonPrimary = binding.btnNextDD
        updateNextButtonState(containerNextEnabled, nextButton)

        val builder = SpannableStringBuilder()

        // The boost amount text from the view model is inserted into the description before the
        // span offsets are measured from the end.
        builder.append(getString(DirectDebitStrings.boostedDescription, viewModel.boostAmountText))
        // The span runs from 35 to 24 characters before the end, for example from index 65 to 76
        // in a 100 character text, which is 11 characters. The formatted text must be at least 35
        // characters long.
        builder.setSpan(
            LinkSpan(this),
            builder.length - 35,
            builder.length - 24,
            0
        )
        // Without this movement method, clickable spans in a TextView do not receive taps.
        binding.txtBoostedInfo.movementMethod = LinkMovementMethod.getInstance()
        binding.txtBoostedInfo.setText(builder, TextView.BufferType.SPANNABLE)

        // Listeners are attached on each call, and each call replaces the previous listener.
        binding.btnNextDD.setOnClickListener { onBoostedContinueClicked(it) }
        binding.checkboxLayout.checkbox.setOnClickListener { onCheckboxClicked(it) }
    }

    override fun initViews() {
        activity?.let {
            viewModel = ViewModelProvider(it).get(DirectDebitViewModel::class.java)
        }
    }
}
