/*
 * Feeds the view pager exactly two pages. Position 0 returns the monthly-payment fragment it was
 * given, and every other position returns the end-date fragment. Only the visible page is resumed.
 */
package uk.co.alviro.creditcard.credit_coach.recalculator

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import uk.co.alviro.creditcard.credit_coach.AlveRioStringIds

class RepaymentCalcPagerAdapter(
    private val context: Context,
    fm: FragmentManager,
    private val monthlyPaymentFragment: OldAlveRioCalculatorMonthlyPaymentFragment,
    private val endDateFragment: OldAlveRioCalculatorEndDateFragment
) : FragmentStatePagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    override fun getCount() = 2

    override fun getPageTitle(position: Int): CharSequence {
        // Any position outside 0..1 throws, because tabTitles holds two entries.
        return context.resources.getString(tabTitles[position])
    }

    override fun getItem(position: Int) = when (position) {
        0 -> monthlyPaymentFragment
        else -> endDateFragment
    }

    /**
     * The order must match getItem.
     */
    private val tabTitles = arrayOf(
        AlveRioStringIds.monthlyPaymentTabTitle,
        AlveRioStringIds.endDateTabTitle
    )
}
