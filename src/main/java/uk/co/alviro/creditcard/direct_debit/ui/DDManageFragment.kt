/*
 * Shows a direct debit's account details and runs a two-step cancel flow through a
 * DirectDebitViewModel shared with the host activity. viewModel is only assigned in initViews, so
 * onResume, back handling and the button listeners depend on that having run first. Observers on
 * the view model's LiveData fill the account fields, and the submitting flag switches the buttons
 * and message between the active and confirm states. Cancel turns that flag on, and the primary
 * button then either confirms cancellation or reports that nothing was cancelled.
 */
package uk.co.alviro.creditcard.direct_debit.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import or.FragmentDdManageBinding
import uk.co.alviro.android.dataclasses.AmountType
import uk.co.alviro.creditcard.core.ui.base.BaseViewModelFragment
import uk.co.alviro.creditcard.core.utils.isNullOrZero
import uk.co.alviro.creditcard.direct_debit.DirectDebitStrings
import uk.co.alviro.creditcard.direct_debit.DirectDebitViewModel

class DDManageFragment : BaseViewModelFragment() {

    /**
     * Non-null only between onCreateView and onDestroyView, so the fragment keeps no reference to
     * a destroyed view hierarchy.
     */
    private var binding: FragmentDdManageBinding? = null

    companion object {
        fun newInstance(): DDManageFragment {
            return DDManageFragment()
        }
    }

    private lateinit var viewModel: DirectDebitViewModel

    /**
     * Throws if called outside that window.
     */
    private fun getBinding() = binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentDdManageBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun popChildBackStack(): Boolean {
        // While submitting, back resets the flag, which returns the observed layout to the active
        // state, and returns false without calling the base handler.
        return if (viewModel.isSubmitting) {
            viewModel.setSubmitting(false)
            false
        } else {
            super.popChildBackStack()
        }
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // Requests the details again on every resume.
        viewModel.fetchDirectDebitDetails()
    }

    override fun setupBackStackListener() {
        getBinding().cancelButton.setOnClickListener {
            requestCancel()
        }

        getBinding().primaryButton.setOnClickListener {
            onPrimaryClicked()
        }
    }

    private fun requestCancel() {
        // Sets the LiveData directly, so the submitting observer swaps to the confirm layout.
        viewModel.submittingLiveData.value = true
    }

    private fun onPrimaryClicked() {
        if (viewModel.isSubmitting) {
            viewModel.cancelDirectDebit()
        } else {
            // Outside the submitting state, the primary button marks a refresh and records
            // NotCancelled.
            viewModel.isRefreshing = true
            viewModel.setCancelResult(DirectDebitViewModel.CancelOutcome.NotCancelled)
        }
    }

    override fun initViews() {
        activity?.also {
            // Activity scope lets other fragments share this instance; with no activity, viewModel
            // stays unassigned and later use throws.
            viewModel = ViewModelProvider(it).get(DirectDebitViewModel::class.java)
        }

        getBinding().apply {
            viewModel.submittingLiveData.observe(viewLifecycleOwner, Observer {
                // A true flag hides cancel, shows the secondary button and uses the cancelled
                // texts.
                cancelButton.visibility = if (it) View.GONE else View.VISIBLE
                secondaryButton.visibility = if (it) View.VISIBLE else View.GONE
                primaryButton.setText(if (it) DirectDebitStrings.manageCanceledButton else DirectDebitStrings.manageActiveButton)
                val message = if (it) DirectDebitStrings.manageCanceledMessage else DirectDebitStrings.manageActiveMessage
                messageText.text = getString(message)
            })

            viewModel.accountNameLiveData.observe(viewLifecycleOwner, Observer {
                accountNameText.text = it
            })

            viewModel.otherAmountLiveData.observe(viewLifecycleOwner, Observer {
                // For a null or zero amount, the label comes from amountType and the hint is set.
                if (it.isNullOrZero()) {
                    amountText.text = amountLabel
                    amountHintText.text = getString(DirectDebitStrings.manageAmountHint)
                } else {
                    amountText.text = viewModel.otherAmountText
                }
            })

            viewModel.sortCodeLiveData.observe(viewLifecycleOwner, Observer {
                sortCodeText.text = it
            })

            viewModel.accountNumberLiveData.observe(viewLifecycleOwner, Observer {
                accountNumberText.text = it
            })

            secondaryButton.setOnClickListener {
                viewModel.setMessageCode(9)
            }
        }
    }

    private val amountLabel: String
        get() {
            // Any amount type not listed gives an empty label.
            return when (viewModel.amountType) {
                AmountType.fullBalance -> "Full Balance"
                AmountType.boostedPayment -> "Boosted Payment"
                AmountType.paymentRequested -> "Minimum Payment"
                else -> ""
            }
        }
}
