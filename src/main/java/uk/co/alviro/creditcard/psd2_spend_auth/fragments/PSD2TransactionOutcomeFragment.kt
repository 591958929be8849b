/*
 * Shows a layout that is inflated by id and bound to the activity-scoped SpendAuthViewModel, which
 * is built with the base class's viewModelFactory. Each outcomeState emission opens an alert whose
 * positive button passes that outcome to retryDecline. The binding exists only between
 * onCreateView and onDestroyView.
 */
package uk.co.alviro.creditcard.psd2_spend_auth.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import bindings.PSD2TransactionOutcomeBinding
import presentation.DialogResourceIds
import uk.co.alviro.creditcard.core.ui.base.BaseViewModelFragment
import uk.co.alviro.creditcard.psd2_spend_auth.DialogStrings
import uk.co.alviro.creditcard.psd2_spend_auth.Layouts
import uk.co.alviro.creditcard.psd2_spend_auth.SpendAuthViewModel
import uk.co.alviro.creditcard.psd2_spend_auth.models.PSD2UIModel

class PSD2TransactionOutcomeFragment : BaseViewModelFragment() {
    /**
     * Nullable so it can be released in onDestroyView; getBinding throws while it is null.
     */
    private var binding: PSD2TransactionOutcomeBinding? = null
    private fun getBinding() = binding!!

    private lateinit var spendAuthViewModel: SpendAuthViewModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Any fragment of this activity that requests SpendAuthViewModel gets this same instance.
        spendAuthViewModel = ViewModelProvider(requireActivity(), viewModelFactory).get(SpendAuthViewModel::class.java)

        // attachToParent is false because the fragment manager attaches the returned root itself.
        binding = DataBindingUtil.inflate<PSD2TransactionOutcomeBinding>(
            inflater,
            Layouts.psd2TransactionOutcome,
            container,
            false
        ).apply {
            this.viewModel = this@PSD2TransactionOutcomeFragment.spendAuthViewModel
            lifecycleOwner = viewLifecycleOwner
        }

        return getBinding().root
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    override fun setupViewModel() {
        spendAuthViewModel.outcomeState.observe(this) { outcome ->
            showDeclinedErrorDialog(outcome)
        }
    }

    /**
     * The lambda captures this outcome, so a retry uses the state that opened the dialog even if
     * outcomeState has changed since.
     */
    private fun showDeclinedErrorDialog(outcome: PSD2UIModel.OutcomeState) {
        showAlertDialog(
            DialogStrings.titleRes,
            DialogStrings.messageRes,
            DialogResourceIds.errorDialogButton,
            posButton = { spendAuthViewModel.retryDecline(outcome) }
        )
    }
}
