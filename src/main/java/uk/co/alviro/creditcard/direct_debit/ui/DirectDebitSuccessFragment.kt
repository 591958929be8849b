/*
 * Shows the closing screen of the direct debit flow in one of two layouts, chosen by the
 * displayNotice argument, and sends ActionResult.Reset to the activity-scoped DirectDebitViewModel
 * on OK. displayNotice is read from the arguments on every access, so onCreateView, getBinding and
 * setupBackStackListener agree on which binding exists as long as the arguments stay the same. The
 * notice layout fills its texts from noticeType. The plain layout hides its subtitle and footer
 * and switches its message when isDDCancelled is set.
 */
package uk.co.alviro.creditcard.direct_debit.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import databinding.FragmentDdSuccessBinding
import databinding.FragmentDdSuccessWithNoticeBinding
import uk.co.alviro.creditcard.core.ui.base.BaseViewModelFragment
import uk.co.alviro.creditcard.direct_debit.DirectDebitViewModel
import uk.co.alviro.creditcard.direct_debit.R

class DirectDebitSuccessFragment : BaseViewModelFragment() {
    private var successBinding: FragmentDdSuccessBinding? = null
    private var successWithNoticeBinding: FragmentDdSuccessWithNoticeBinding? = null
    private lateinit var viewModel: DirectDebitViewModel
    /**
     * A missing argument, or a missing arguments bundle, reads as false, so a fragment made
     * without newInstance shows the plain, not-cancelled layout.
     */
    private val displayNotice: Boolean get() = arguments?.getBoolean("displayNotice") == true
    private val isDDCancelled: Boolean get() = arguments?.getBoolean("isDDCancelled") == true
    private var noticeType: String = ""
    /**
     * Picks whichever binding matches displayNotice. It throws if that binding is null, which is
     * the case before onCreateView and after onDestroyView.
     */
    private val getBinding
        get() = (if (displayNotice) successWithNoticeBinding else successBinding)!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        if (displayNotice) {
            successWithNoticeBinding =
                FragmentDdSuccessWithNoticeBinding.inflate(inflater, container, false)
        } else if (!displayNotice) {
            successBinding = FragmentDdSuccessBinding.inflate(inflater, container, false)
        }
        return getBinding.root
    }

    override fun onDestroyView() {
        // Both are cleared, which covers whichever of the two was inflated.
        successWithNoticeBinding = null
        successBinding = null
        super.onDestroyView()
    }

    override fun setupBackStackListener() {
        if (displayNotice) {
            // The cast holds because getBinding chose the notice binding under the same
            // displayNotice check.
            val binding = getBinding as FragmentDdSuccessWithNoticeBinding
            binding.noticeView.visibility = View.GONE
            binding.titleText.text = this.getString(R.string.dd_success_options_title)
            // Any noticeType other than "bankDetails", including the empty default, fills the
            // placeholder with "amount" and leaves the divider below visible.
            binding.noticeMessage.text = this.getString(
                R.string.dd_success_options_description,
                if (noticeType == "bankDetails") "bank details" else "amount"
            )
            binding.secondaryText.text = this.getString(R.string.dd_success_options_secondary)
            binding.noticeDivider.visibility =
                if (noticeType == "bankDetails") View.GONE else View.VISIBLE

            binding.noticeOkButton.setOnClickListener {
                onNoticeOkClick()
            }
        } else {
            val binding = getBinding as FragmentDdSuccessBinding
            // When cancelled, only the message text and the OK button remain in view, and the
            // message uses dd_success_message_cancelled instead of dd_success_title.
            binding.subtitle.visibility = if (isDDCancelled) View.GONE else View.VISIBLE
            binding.footer.visibility = if (isDDCancelled) View.GONE else View.VISIBLE
            binding.okButton.text = this.getString(R.string.general_ok)

            // Set the message text based on the cancellation status
            val message =
                this.getString(if (isDDCancelled) R.string.dd_success_message_cancelled else R.string.dd_success_title)
            binding.messageText.text = message

            binding.okButton.setOnClickListener {
                onOkClick()
            }
        }
    }

    override fun initViews() {
        val activity = activity
        if (activity != null) {
            viewModel = ViewModelProvider(activity).get(DirectDebitViewModel::class.java)
        }
    }

    private fun onNoticeOkClick() {
        viewModel.setResult(DirectDebitViewModel.ActionResult.Reset)
    }

    private fun onOkClick() {
        viewModel.setResult(DirectDebitViewModel.ActionResult.Reset)
    }

    companion object {
        /**
         * The flags are kept in the arguments, so they are set before the view exists and kept when
         * the system makes the fragment anew. displayNotice picks the layout, and isDDCancelled only
         * affects the plain success layout.
         */
        fun newInstance(
            displayNotice: Boolean,
            isDDCancelled: Boolean
        ): DirectDebitSuccessFragment {
            val directDebitSuccessFragment = DirectDebitSuccessFragment()
            directDebitSuccessFragment.arguments =
                bundleOf("displayNotice" to displayNotice, "isDDCancelled" to isDDCancelled)
            return directDebitSuccessFragment
        }
    }
}
