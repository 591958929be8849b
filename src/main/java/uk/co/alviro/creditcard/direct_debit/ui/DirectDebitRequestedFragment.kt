/*
 * Shows the same checkbox-gated Next button as the full-payment screen, plus a paragraph from
 * R.string.dd_requested_here in which a fixed slice of characters is made a clickable
 * RequestedSpan. The binding lives between onCreateView and onDestroyView. setupBackStackListener
 * attaches both listeners before applying the initial button state. Continue sends message code 5
 * to the activity-scoped DirectDebitViewModel.
 */
package uk.co.alviro.creditcard.direct_debit.ui

import analytics.getAnalytics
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
import databinding.FragmentDdRequestedBinding
import uk.co.alviro.creditcard.core.ui.base.BaseViewModelFragment
import uk.co.alviro.creditcard.direct_debit.DirectDebitViewModel
import uk.co.alviro.creditcard.direct_debit.R
import uk.co.alviro.creditcard.ui.widgets.buttons.ButtonPrimary

class DirectDebitRequestedFragment : BaseViewModelFragment() {
    private var binding: FragmentDdRequestedBinding? = null
    private val getBinding get() = binding!!

    private lateinit var viewModel: DirectDebitViewModel

    override fun popChildBackStack(): Boolean {
        getAnalytics().trackEvent("Requested", "Back")
        return super.popChildBackStack()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentDdRequestedBinding.inflate(inflater, container, false)
        return getBinding.root
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    override fun onResume() {
        updateNextButton(getBinding.includedCheckbox.checkbox.isChecked, getBinding.btnNextDD)
        super.onResume()
    }

    override fun setupBackStackListener() {
        // The local copy is captured by the checkbox lambda, which passes it to onCheckboxClick
        // instead of re-reading the nullable field.
        val binding = getBinding
        binding.btnNextDD.setOnClickListener {
            onContinueClick()
        }

        binding.includedCheckbox.checkbox.setOnClickListener {
            onCheckboxClick(binding)
        }

        // Initial state
        val enabled = binding.includedCheckbox.checkbox.isChecked
        updateNextButton(enabled, binding.btnNextDD)

        val hereSpannableClick = SpannableStringBuilder()
        val here = this.getString(R.string.dd_requested_here)
        hereSpannableClick.append(here)
        // The span covers the 10 characters that end 23 before the end of the string. Because the
        // range is counted from the end, the text before it may vary. For a 50-character string it
        // covers indices 17 to 27. The string must be at least 33 characters long, or setSpan
        // throws IndexOutOfBoundsException.
        hereSpannableClick.setSpan(
            RequestedSpan(this),
            hereSpannableClick.length - 33,
            hereSpannableClick.length - 23,
            0
        )

        // Without LinkMovementMethod the TextView would not pass taps on to the span's click
        // handling.
        binding.linkText.movementMethod = LinkMovementMethod.getInstance()
        binding.linkText.setText(hereSpannableClick, TextView.BufferType.SPANNABLE)
    }

    override fun initViews() {
        val activity = activity
        if (activity != null) {
            // Activity scope shares one DirectDebitViewModel across the flow's fragments. If
            // activity is null the lateinit stays unset.
            viewModel = ViewModelProvider(activity).get(DirectDebitViewModel::class.java)
        }
    }

    private fun onCheckboxClick(binding: FragmentDdRequestedBinding) {
        val enabled = binding.includedCheckbox.checkbox.isChecked
        updateNextButton(enabled, binding.btnNextDD)
    }

    private fun onContinueClick() {
        getAnalytics().trackEvent("Requested", "Continue")
        viewModel.setMessageCode(5)
    }

    private fun updateNextButton(enabled: Boolean, button: ButtonPrimary) {
        val value = TypedValue()
        // A disabled button stays visible but is dimmed to the alpha_disabled value, and its
        // content description tells screen readers it is dimmed.
        resources.getValue(if (enabled) R.dimen.alpha_enabled else R.dimen.alpha_disabled, value, true)
        button.alpha = value.float
        button.isClickable = enabled
        button.contentDescription = if (enabled) "Next" else "Next, dimmed"
    }
}
