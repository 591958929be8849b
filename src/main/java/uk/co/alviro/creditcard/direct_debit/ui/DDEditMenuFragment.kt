/*
 * Builds the direct-debit amount menu: it lists the account figures from the shared
 * DirectDebitViewModel, hides the row of the currently chosen amount option and lets the user pick
 * another. The chosen option lives in type, which is seeded from amountOptionLiveData and kept in
 * step by an observer, and every click writes it back through setAmountOption. Clicks also become
 * numeric message codes for the view model: 1 to 4 for the options and 9 for DDG. setupViewModel
 * has to run before setupBackStackListener, which reads viewModel and the binding.
 */
package uk.co.alviro.creditcard.direct_debit.ui

import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import databinding.DdEditMenuBinding
import uk.co.alviro.creditcard.core.ui.base.BaseViewModelFragment
import uk.co.alviro.creditcard.direct_debit.DirectDebitIds
import uk.co.alviro.creditcard.direct_debit.DirectDebitViewModel
import uk.co.alviro.creditcard.direct_debit.R

class DDEditMenuFragment : BaseViewModelFragment(), View.OnClickListener {

    private var _binding: DdEditMenuBinding? = null
    private val binding: DdEditMenuBinding
        get() = _binding!!

    private lateinit var viewModel: DirectDebitViewModel

    /**
     * Current amount option, read by getSelectedTypeIndex and updateTitle; it stays unset until
     * the observer fires or setupBackStackListener runs.
     */
    private lateinit var type: DirectDebitViewModel.AmountOption

    override fun setupBackStackListener() {
        val readMore = getString(R.string.label_find_out_more)
        val spannableStringBuilder = SpannableStringBuilder()
        spannableStringBuilder.append(getString(R.string.dd_menu_disclaimer))
        spannableStringBuilder.append(" ")
        spannableStringBuilder.append(readMore)
        val readMoreClick = FindOutMoreSpan(this@DDEditMenuFragment)
        // The link phrase is appended last, so the span runs from the total length minus the
        // phrase length to the end; with a 40-character disclaimer and a 14-character phrase, the
        // total is 55 and the span covers 41 to 55.
        val start: Int = spannableStringBuilder.length - readMore.length
        spannableStringBuilder.setSpan(readMoreClick, start, spannableStringBuilder.length, 0)
        binding.run {
            // LinkMovementMethod lets taps on clickable spans in this text reach them.
            tvDisclaimer.movementMethod = LinkMovementMethod.getInstance()
            tvDisclaimer.setText(spannableStringBuilder, TextView.BufferType.SPANNABLE)
            // All six views share this fragment's onClick, which tells them apart by id.
            llOptionFull.setOnClickListener(this@DDEditMenuFragment)
            llOptionBoosted.setOnClickListener(this@DDEditMenuFragment)
            tvBoostedPaymentDesc.setOnClickListener(this@DDEditMenuFragment)
            tvMinimumPaymentDesc.setOnClickListener(this@DDEditMenuFragment)
            tvFullPaymentDesc.setOnClickListener(this@DDEditMenuFragment)
            tvOtherPaymentDesc.setOnClickListener(this@DDEditMenuFragment)
            tvMinimumPayment.text = getString(R.string.amount_format, viewModel.paymentRequested.toString())
            tvDueDate.text = viewModel.dueDate
            tvStatementDate.text = viewModel.issuedDate
            tvAvailableBalance.text = getString(R.string.amount_format, viewModel.balance.toString())

            // Falls back to the boosted option when the view model holds no choice yet.
            type = viewModel.amountOptionLiveData.value ?: DirectDebitViewModel.AmountOption.BoostedAmountOption
            updateTitle()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = DdEditMenuBinding.inflate(inflater, container, false)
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
        // Observed with the fragment itself as owner; it only updates type and not the views, so
        // the title is not redrawn here.
        viewModel.amountOptionLiveData.observe(this) { chosenType -> type = chosenType }
    }

    override fun onClick(view: View?) {
        // Each option id sets type and yields its code, SELECTED re-sends the current option's
        // code, DDG yields 9 and unknown ids yield 0; view!! throws on a null view.
        val status = when (view!!.id) {
            DirectDebitIds.SELECTED -> getSelectedTypeIndex()
            DirectDebitIds.DDG -> 9
            DirectDebitIds.BOOSTED -> {
                type = DirectDebitViewModel.AmountOption.BoostedAmountOption
                1
            }
            DirectDebitIds.REQUESTED -> {
                type = DirectDebitViewModel.AmountOption.PaymentRequestedAmountOption
                2
            }
            DirectDebitIds.FULL_BALANCE -> {
                type = DirectDebitViewModel.AmountOption.FullBalanceAmountOption
                3
            }
            DirectDebitIds.FIXED_PAYMENT -> {
                type = DirectDebitViewModel.AmountOption.FixedPaymentAmountOption
                4
            }
            else -> 0
        }
        // The option is stored on every click, but a message code is sent only when it is
        // non-zero; e.g. BOOSTED stores BoostedAmountOption and sends 1.
        viewModel.setAmountOption(type)
        if (status != 0) {
            viewModel.setMessageCode(status)
        }
    }

    /**
     * There is no else branch, so this expression compiles only while it covers every
     * AmountOption; its numbers match those used in onClick.
     */
    private fun getSelectedTypeIndex() = when (type) {
        DirectDebitViewModel.AmountOption.BoostedAmountOption -> 1
        DirectDebitViewModel.AmountOption.PaymentRequestedAmountOption -> 2
        DirectDebitViewModel.AmountOption.FullBalanceAmountOption -> 3
        DirectDebitViewModel.AmountOption.FixedPaymentAmountOption -> 4
    }

    private fun updateTitle() {
        // Hides the row of the chosen option and shows the other three, so the menu offers only
        // changes; unmatched types leave the title empty and the visibilities untouched.
        val titleText = when (type) {
            DirectDebitViewModel.AmountOption.FullBalanceAmountOption -> {
                setBoostedOptionVisibility(View.VISIBLE)
                setRequestedOptionVisibility(View.VISIBLE)
                setFixedOptionVisibility(View.VISIBLE)
                setFullOptionVisibility(View.GONE)
                getString(R.string.dd_menu_full_title)
            }
            DirectDebitViewModel.AmountOption.PaymentRequestedAmountOption -> {
                setBoostedOptionVisibility(View.VISIBLE)
                setFullOptionVisibility(View.VISIBLE)
                setFixedOptionVisibility(View.VISIBLE)
                setRequestedOptionVisibility(View.GONE)
                getString(R.string.dd_menu_requested_title)
            }
            DirectDebitViewModel.AmountOption.BoostedAmountOption -> {
                setBoostedOptionVisibility(View.GONE)
                setRequestedOptionVisibility(View.VISIBLE)
                setFullOptionVisibility(View.VISIBLE)
                setFixedOptionVisibility(View.VISIBLE)
                getString(R.string.dd_menu_boosted_title)
            }
            DirectDebitViewModel.AmountOption.FixedPaymentAmountOption -> {
                setBoostedOptionVisibility(View.VISIBLE)
                setRequestedOptionVisibility(View.VISIBLE)
                setFullOptionVisibility(View.VISIBLE)
                setFixedOptionVisibility(View.GONE)
                getString(R.string.dd_menu_fixed_title)
            }
            else -> ""
        }
        binding.tvTitle.text = titleText
    }

    /**
     * Each helper toggles an option's description together with its icon; the fixed option has
     * text only.
     */
    private fun setFullOptionVisibility(visibility: Int) {
        binding.tvFullPaymentDesc.visibility = visibility
        binding.ivBalance.visibility = visibility
    }

    private fun setFixedOptionVisibility(visibility: Int) {
        binding.tvOtherPaymentDesc.visibility = visibility
    }

    private fun setRequestedOptionVisibility(visibility: Int) {
        binding.tvMinimumPaymentDesc.visibility = visibility
        binding.ivCalendar.visibility = visibility
    }

    private fun setBoostedOptionVisibility(visibility: Int) {
        binding.tvBoostedPaymentDesc.visibility = visibility
        binding.ivPiggyBank.visibility = visibility
    }
}
