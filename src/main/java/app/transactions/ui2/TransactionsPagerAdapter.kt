/*
 * Supplies the pages of a ViewPager2: the transactions list at position 0 and statements at every
 * other position. getItemCount takes the page count from tabTitleIds, so tab titles and pages stay
 * aligned only while that array's order matches the cases in createFragment.
 */
package app.transactions.ui2

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import uk.co.alviro.creditcard.feature_statements.StatementsFragment
import uk.co.alviro.creditcard.feature_transactions.R
import uk.co.alviro.creditcard.feature_transactions.TransactionsListComposeFragment

class TransactionsPagerAdapter(fragmentActivity: FragmentActivity) :
    FragmentStateAdapter(fragmentActivity) {

    companion object {
        // Tab title string resources, in page order
        val tabTitleIds = arrayOf(R.string.tab_transactions, R.string.tab_statements)
    }

    override fun getItemCount(): Int = tabTitleIds.size

    override fun createFragment(position: Int): Fragment {
        return when (position) {
            0 -> TransactionsListComposeFragment()
            else -> StatementsFragment()
        }
    }
}
