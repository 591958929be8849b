/*
 * Offers several direct debit options and reports the one tapped to the activity-scoped
 * DirectDebitViewModel as a numeric message code. The fragment itself is the click listener for
 * all five option views, so onClick maps the tapped view id to a code and logs an analytics event
 * first. setupBackStackListener also builds the description text with a trailing clickable
 * find-out-more link, and it must run while the binding exists.
 */
package uk.co.alviro.creditcard.direct_debit.ui

import analytics.getAnalytics
import analytics.trackEvent
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import databinding.FragmentDdSelectBinding
import uk.co.alviro.creditcard.core.ui.base.BaseViewModelFragment
import uk.co.alviro.creditcard.direct_debit.DirectDebitViewModel
import uk.co.alviro.creditcard.direct_debit.R

class DirectDebitSelectFragment : BaseViewModelFragment(), View.OnClickListener {
    private var binding: FragmentDdSelectBinding? = null
    private val getBinding get() = binding!!

    private lateinit var viewModel: DirectDebitViewModel

    override fun popChildBackStack(): Boolean {
        getAnalytics().trackEvent("DDSelect", "Back")
        return super.popChildBackStack()
    }

    /**
     * view!! throws if called with null. An id outside the five options sends code 0 without an
     * analytics event. For example, a tap on the boosted option logs Boosted and sends 1.
     */
    override fun onClick(view: View?) {
        val id = view!!.id
        val selectedOption =
            if (id == R.id.ddg_option) {
                getAnalytics().trackEvent("DDSelect", "DDG")
                9
            } else if (id == R.id.boosted_option) {
                getAnalytics().trackEvent("DDSelect", "Boosted")
                1
            } else if (id == R.id.requested_option) {
                getAnalytics().trackEvent("DDSelect", "Requested")
                2
            } else if (id == R.id.full_option) {
                getAnalytics().trackEvent("DDSelect", "Full")
                3
            } else if (id == R.id.fixed_plus_option) {
                getAnalytics().trackEvent("DDSelect", "DDSelect_FixedPlus")
                4
            }
            else 0

        viewModel.setMessageCode(selectedOption)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentDdSelectBinding.inflate(inflater, container, false)
        return getBinding.root
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    override fun setupBackStackListener() {
        val myLink = this.getString(R.string.label_find_out_more)
        val mySpannableString = this.getString(R.string.dd_select_desc)

        // Append the link text after the description and make it clickable
        val ssb = SpannableStringBuilder()
        ssb.append(mySpannableString)
        ssb.append(" ")
        ssb.append(myLink)
        // The span runs over just the appended link. With a 7-character description and a
        // 4-character link the text is 12 long, so the span covers indices 8 to 12 and leaves the
        // space unlinked.
        ssb.setSpan(
            FindOutMoreSpan(this),
            ssb.length - myLink.length,
            ssb.length,
            0
        )
        // Throws NullPointerException if this runs before onCreateView or after onDestroyView.
        val binding = binding!!
        // Explicitly set the BufferType to Spannable for clickable text
        binding.description.movementMethod = LinkMovementMethod.getInstance()
        binding.description.setText(ssb, TextView.BufferType.SPANNABLE)

        binding.ddgOption.setOnClickListener(this)

        binding.boostedOption.setOnClickListener(this)

        binding.requestedOption.setOnClickListener(this)

        binding.fullOption.setOnClickListener(this)

        binding.fixedPlusOption.setOnClickListener(this)
    }

    override fun initViews() {
        val activity = activity
        if (activity != null) {
            // With no activity the lateinit stays unset, and the first onClick would throw.
            viewModel = ViewModelProvider(activity).get(DirectDebitViewModel::class.java)
        }
    }

    companion object {
        fun newInstance(): DirectDebitSelectFragment {
            return DirectDebitSelectFragment()
        }
    }
}
