/*
 * Binds a layout to the activity-scoped SpendAuthViewModel, draws the card art and opens a retry
 * dialog on each error. onCreateView must run before setupViewModel and onViewCreated, because it
 * sets the view model and binding they read.
 */
package uk.co.alviro.creditcard.psd2_spend_auth.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import bindings.DecideOnTransactionBinding
import presentation.DialogResourceIds
import uk.co.alviro.creditcard.core.ui.base.BaseViewModelFragment
import uk.co.alviro.creditcard.psd2_spend_auth.DialogStrings
import uk.co.alviro.creditcard.psd2_spend_auth.SpendAuthViewModel

class DecideOnTransactionFragment : BaseViewModelFragment() {

    /**
     * Non-null only from onCreateView to onDestroyView; getBinding throws if it is read outside
     * that span.
     */
    private var binding: DecideOnTransactionBinding? = null
    private fun getBinding() = binding!!

    private lateinit var spendAuthViewModel: SpendAuthViewModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Activity scope means fragments of the same activity share this instance.
        spendAuthViewModel = ViewModelProvider(requireActivity()).get(SpendAuthViewModel::class.java)

        binding = DecideOnTransactionBinding.inflate(inflater, container, false).apply {
            this.viewModel = this@DecideOnTransactionFragment.spendAuthViewModel
            // Lets LiveData used in the layout update only while this view exists.
            lifecycleOwner = viewLifecycleOwner
        }

        return getBinding().root
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        spendAuthViewModel.trackScreenView()
    }

    override fun setupViewModel() {
        // Card art is set only when a UI model exists, with its last four digits replaced by
        // cardLastDigits.
        spendAuthViewModel.cardArtUIModel?.let { uiModel ->
            getBinding().cardArtView.setCardArtUIModel(
                uiModel.copy(_cardLastFourNumber = spendAuthViewModel.cardLastDigits)
            )
        }
        // Each error emission opens a dialog whose positive button calls retryApproval.
        spendAuthViewModel.error.observe(this) {
            showApprovedErrorDialog()
        }
    }

    private fun showApprovedErrorDialog() {
        showAlertDialog(
            DialogStrings.titleRes,
            DialogStrings.messageRes,
            DialogResourceIds.errorDialogButton,
            posButton = { spendAuthViewModel.retryApproval() }
        )
    }
}
