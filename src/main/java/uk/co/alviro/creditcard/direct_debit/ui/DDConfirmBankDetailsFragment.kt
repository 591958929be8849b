/*
 * Shows the bank details and payment choice held by the activity-scoped DirectDebitViewModel for
 * final confirmation, then hands the update to that view model. setupBackStackListener reads
 * viewModel and the binding, so setupViewModel and onCreateView must have run first. Taps are
 * logged through analytics and passed on as a message code or an updateDirectDebit call.
 */
package uk.co.alviro.creditcard.direct_debit.ui

import analytics.trackEvent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import databinding.DdConfirmBankDetailsBinding
import uk.co.alviro.android.dataclasses.AmountType
import uk.co.alviro.creditcard.core.ui.base.BaseViewModelFragment
import uk.co.alviro.creditcard.direct_debit.DirectDebitViewModel
import uk.co.alviro.creditcard.direct_debit.R

class DDConfirmBankDetailsFragment : BaseViewModelFragment() {

    private var _binding: DdConfirmBankDetailsBinding? = null
    /**
     * Non-null view of _binding; throws if read before onCreateView or after onDestroyView.
     */
    private val binding: DdConfirmBankDetailsBinding
        get() = _binding!!

    private lateinit var viewModel: DirectDebitViewModel

    override fun setupBackStackListener() {
        binding.run {
            // When refreshing an existing instruction, the title and button caption switch to the
            // update wording.
            if (viewModel.isRefreshing) {
                tvTitle.text = getString(R.string.title_update)
                tvContinue.text = getString(R.string.button_update)
            }
            tvAccountName.text = viewModel.accountNameLiveData.value
            tvAccountNumber.text = viewModel.accountNumberLiveData.value
            tvSortCode.text = viewModel.sortCodeLiveData.value
            // With an other amount present, the label comes from the amount type and an extra info
            // line is shown; otherwise the view model's own text is used as the label.
            if (viewModel.isOtherAmountPresent) {
                tvPaymentLabel.text = getAmountLabel()
                tvPaymentInfo.text = getString(R.string.other_amount_info_update)
            } else {
                tvPaymentLabel.text = viewModel.otherAmountText
            }
            // The listeners call companion functions and pass the fragment in explicitly, because
            // the companion has no instance of its own.
            btnContinue.setOnClickListener { onContinueClick(this@DDConfirmBankDetailsFragment, it) }
            tvSetUp.setOnClickListener { onDdgClick(this@DDConfirmBankDetailsFragment, it) }
        }
    }

    override fun popChildBackStack(): Boolean {
        analytics.trackEvent("DDConfirm", "Back")
        return super.popChildBackStack()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = DdConfirmBankDetailsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        _binding = null
        super.onDestroyView()
    }

    override fun setupViewModel() {
        activity?.let {
            viewModel = ViewModelProvider(it).get(DirectDebitViewModel::class.java)
        }
        // Tied to viewLifecycleOwner so the observer stops before _binding is cleared; true shows
        // the button's loading state, while false only re-enables it.
        viewModel.fetchingLiveData.observe(viewLifecycleOwner) { show ->
            if (show) {
                binding.btnContinue.showLoadingIndicator()
            } else {
                binding.btnContinue.isEnabled = true
            }
        }
    }

    /**
     * fixedPayment and any other type fall through to an empty label.
     */
    private fun getAmountLabel() = when (viewModel.amountType) {
        AmountType.fullBalance -> "Full Balance"
        AmountType.boostedPayment -> "Boosted Payment"
        AmountType.paymentRequested -> "Minimum Payment"
        else -> ""
    }

    private companion object {
        private fun onDdgClick(thisFragment: DDConfirmBankDetailsFragment, view: View?) {
            thisFragment.analytics.trackEvent("DDConfirm", "DDG")
            // 9 is the same code the edit menu sends for its DDG view.
            thisFragment.viewModel.setMessageCode(9)
        }

        private fun onContinueClick(thisFragment: DDConfirmBankDetailsFragment, view: View?) {
            // Maps the amount type to the analytics suffix, e.g. fullBalance gives the label
            // DDConfirm_Full; unmatched types leave only DDConfirm_.
            val amountType = when (thisFragment.viewModel.amountType) {
                AmountType.fullBalance -> "Full"
                AmountType.paymentRequested -> "Requested"
                AmountType.boostedPayment -> "Boosted"
                AmountType.fixedPayment -> "FixedPlus"
                else -> ""
            }
            thisFragment.analytics.trackEvent("DDConfirm", "Continue", "DDConfirm_$amountType")
            thisFragment.viewModel.updateDirectDebit()
        }
    }
}
