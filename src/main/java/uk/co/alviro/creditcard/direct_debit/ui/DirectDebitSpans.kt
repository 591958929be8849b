package uk.co.alviro.creditcard.direct_debit.ui

import android.text.style.ClickableSpan
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import uk.co.alviro.creditcard.direct_debit.DirectDebitViewModel

/**
 * Clickable "find out more" text of the option screens: asks DirectDebitActivity for the direct
 * debit guarantee dialog (message code 9).
 */
internal class FindOutMoreSpan(private val fragment: Fragment) : ClickableSpan() {
    override fun onClick(widget: View) {
        ViewModelProvider(fragment.requireActivity())[DirectDebitViewModel::class.java].setMessageCode(9)
    }
}

/** Link in the boosted payment description: opens the boosted info dialog (message code 10). */
internal class LinkSpan(private val fragment: DdBoostedFragment) : ClickableSpan() {
    override fun onClick(widget: View) {
        DdBoostedFragment.getViewModel(fragment).setMessageCode(10)
    }
}

/** "Here" link of the payment requested screen: opens the requested info dialog (message code 11). */
internal class RequestedSpan(private val fragment: Fragment) : ClickableSpan() {
    override fun onClick(widget: View) {
        ViewModelProvider(fragment.requireActivity())[DirectDebitViewModel::class.java].setMessageCode(11)
    }
}
