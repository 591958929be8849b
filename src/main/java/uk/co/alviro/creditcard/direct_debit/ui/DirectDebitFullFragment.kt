/*
 * Shows a screen whose Next button can be used only while an included checkbox is ticked, and
 * sends message code 5 to the shared DirectDebitViewModel when Continue is tapped. The view
 * binding lives from onCreateView to onDestroyView. setupBackStackListener, onResume and the
 * checkbox listener each re-run updateNextButton from the current tick state. Back presses and
 * Continue are logged to analytics.
 */
package uk.co.alviro.creditcard.direct_debit.ui

import analytics.getAnalytics
import analytics.trackEvent
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import databinding.FragmentDdFullBinding
import uk.co.alviro.creditcard.core.ui.base.BaseViewModelFragment
import uk.co.alviro.creditcard.direct_debit.DirectDebitViewModel
import uk.co.alviro.creditcard.direct_debit.R
import uk.co.alviro.creditcard.ui.widgets.buttons.ButtonPrimary

class DirectDebitFullFragment : BaseViewModelFragment() {
    private var binding: FragmentDdFullBinding? = null
    /**
     * Throws NullPointerException if read before onCreateView or after onDestroyView, so use it
     * only while the view exists.
     */
    private val getBinding get() = binding!!

    private lateinit var viewModel: DirectDebitViewModel

    override fun popChildBackStack(): Boolean {
        getAnalytics().trackEvent("Full", "Back")
        return super.popChildBackStack()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentDdFullBinding.inflate(inflater, container, false)
        return getBinding.root
    }

    override fun onDestroyView() {
        // Dropping the binding lets the destroyed views be freed while the fragment instance
        // itself stays alive.
        binding = null
        super.onDestroyView()
    }

    override fun onResume() {
        updateNextButton(getBinding.includedCheckbox.checkbox.isChecked, getBinding.btnNextDD)
        super.onResume()
    }

    override fun setupBackStackListener() {
        // Initial state
        updateNextButton(getBinding.includedCheckbox.checkbox.isChecked, getBinding.btnNextDD)

        getBinding.btnNextDD.setOnClickListener {
            onContinueClick()
        }

        getBinding.includedCheckbox.checkbox.setOnClickListener {
            onCheckboxClick()
        }
    }

    override fun initViews() {
        val activity = activity
        if (activity != null) {
            // Scoping to the activity gives every fragment of that activity the same
            // DirectDebitViewModel. With no activity the lateinit stays unset, and onContinueClick
            // would throw UninitializedPropertyAccessException.
            viewModel = ViewModelProvider(activity).get(DirectDebitViewModel::class.java)
        }
    }

    private fun onCheckboxClick() {
        val enabled = getBinding.includedCheckbox.checkbox.isChecked
        updateNextButton(enabled, getBinding.btnNextDD)
    }

    private fun onContinueClick() {
        getAnalytics().trackEvent("Full", "Continue")
        viewModel.setMessageCode(5)
    }

    private fun updateNextButton(enabled: Boolean, button: ButtonPrimary) {
        val value = TypedValue()
        // With resolveRefs true any reference is followed, so value.float holds the chosen alpha
        // dimen as a float.
        resources.getValue(if (enabled) R.dimen.alpha_enabled else R.dimen.alpha_disabled, value, true)
        button.alpha = value.float
        button.isClickable = enabled
        button.contentDescription = if (enabled) "Next" else "Next, dimmed"
    }
}
