/*
 * Shows the final direct debit screen in one of two layouts, chosen by the displayNotice flag that
 * the create factory stores in the fragment arguments. onCreateView inflates only the matching
 * binding, and the binding getter and setupBackStackListener read the same flag to pick and cast
 * it. Both continue buttons log their own analytics event and then set ActionResult.Reset on the
 * view model shared through the activity.
 */
package uk.co.alviro.creditcard.direct_debit.ui

import analytics.trackEvent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import databinding.FragmentDdSuccessBinding
import databinding.FragmentDdSuccessWithNoticeBinding
import uk.co.alviro.creditcard.core.ui.base.BaseViewModelFragment
import uk.co.alviro.creditcard.direct_debit.DirectDebitViewModel

class DdSuccessFragment : BaseViewModelFragment() {

    companion object Factory {

        /**
         * Create an instance of DdSuccessFragment
         */
        fun create(displayNotice: Boolean): DdSuccessFragment {
            val fragment = DdSuccessFragment()
            // Stored in arguments rather than a field, so the flag is still there when the system
            // recreates the fragment.
            fragment.arguments = bundleOf("displayNotice" to displayNotice)
            return fragment
        }
    }

    /**
     * This is set only through create and kept in the arguments, so a fragment that the system
     * makes anew keeps it. It decides which layout is inflated and how binding is cast.
     */
    private val displayNotice get() = arguments?.getBoolean("displayNotice") == true
    private lateinit var viewModel: DirectDebitViewModel
    /**
     * At most one of these two bindings is non-null at a time, matching displayNotice, and the
     * binding getter throws if it reads the other one.
     */
    private var successBinding: FragmentDdSuccessBinding? = null
    private var noticeBinding: FragmentDdSuccessWithNoticeBinding? = null

    /**
     * Helper method to return data binding as correct type
     */
    private val binding: ViewBinding
        get() = if (displayNotice) noticeBinding!! else successBinding!!

    /**
     * Called when Continue is clicked
     */
    private fun onWarningContinueClicked(view: View) {
        analytics.trackEvent("DDWarning", "Continue")
        // Both continue paths set the same Reset result; only the analytics label tells them
        // apart.
        viewModel.setResult(DirectDebitViewModel.ActionResult.Reset)
    }

    /**
     * Called when Continue is clicked
     */
    private fun onSuccessContinueClicked(view: View) {
        analytics.trackEvent("DDSuccess", "Continue")
        viewModel.setResult(DirectDebitViewModel.ActionResult.Reset)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // displayNotice is a Boolean, so exactly one of the two branches runs and exactly one
        // binding is inflated.
        if (displayNotice) {
            noticeBinding = FragmentDdSuccessWithNoticeBinding.inflate(inflater, container, false)
        } else if (!displayNotice) {
            successBinding = FragmentDdSuccessBinding.inflate(inflater, container, false)
        }

        return binding.root
    }

    override fun onDestroyView() {
        // Both are cleared regardless of which one was inflated.
        noticeBinding = null
        successBinding = null
        super.onDestroyView()
    }

    override fun setupBackStackListener() {
        // The cast matches the layout inflated in onCreateView, because both read the same
        // argument.
        if (displayNotice)
            (binding as FragmentDdSuccessWithNoticeBinding)
                .btnContinue
                .setOnClickListener { onWarningContinueClicked(it) }
        else
            (binding as FragmentDdSuccessBinding)
                .btnContinue
                .setOnClickListener { onSuccessContinueClicked(it) }
    }

    override fun initViews() {
        activity?.let {
            // When no activity is attached, viewModel stays unset and both continue handlers would
            // throw on use.
            viewModel = ViewModelProvider(it).get(DirectDebitViewModel::class.java)
        }
    }
}
