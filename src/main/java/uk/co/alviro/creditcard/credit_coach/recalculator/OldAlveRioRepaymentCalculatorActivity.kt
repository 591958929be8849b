/*
 * Hosts a two-tab repayment calculator screen. It inflates the tabs layout, puts a monthly-payment
 * page and an end-date page in a view pager, and links both to one view model. Navigation events
 * from the view model open an info dialog, and its state shows a content overlay while loading.
 * Selecting the first tab hides the breakdown, and any other tab shows it.
 */
package uk.co.alviro.creditcard.credit_coach.recalculator

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.activity.viewModels
import androidx.annotation.LayoutRes
import androidx.lifecycle.Observer
import androidx.viewpager.widget.ViewPager
import app.alverio.ui.TabsBinding
import infocard.InfoCardFragment
import uk.co.alviro.creditcard.core.ui.base.BaseViewModelActivity
import uk.co.alviro.creditcard.credit_coach.AlveRioLayouts
import uk.co.alviro.creditcard.credit_coach.AlveRioStringIds

class OldAlveRioRepaymentCalculatorActivity : BaseViewModelActivity() {

    /**
     * Created through the base activity's viewModelFactory and scoped to this activity.
     */
    private val viewModel: AlveRioCalculatorViewModelOld by viewModels { viewModelFactory }

    private var binding: TabsBinding? = null

    /**
     * Throws a NullPointerException if read before onCreate assigns binding.
     */
    private val requireBinding: TabsBinding
        get() = binding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must come first: setupViewModel and setupViewPager both read requireBinding.
        binding = TabsBinding.inflate(layoutInflater)
        setContentView(requireBinding.root)
        setupViewModel()
        setupViewPager()
    }

    override fun onResume() {
        super.onResume()
        // Each resume posts refreshAuthState to the main thread to run 50 ms later, not inline.
        Handler(Looper.getMainLooper()).postDelayed({
            this.refreshAuthState()
        }, 50L)
    }

    private fun setupViewPager() {
        val fragmentMonthlyPayments = OldAlveRioCalculatorMonthlyPaymentFragment()
        val fragmentPaidInFull = OldAlveRioCalculatorEndDateFragment()
        // Both fragment instances are built fresh in each onCreate, and the adapter returns these
        // same objects.
        val adapter = RepaymentCalcPagerAdapter(this, supportFragmentManager, fragmentMonthlyPayments, fragmentPaidInFull)
        val viewPager = requireBinding.viewPager.apply { setAdapter(adapter) }
        requireBinding.tabLayout.setupWithViewPager(viewPager)
        viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) = Unit
            override fun onPageScrollStateChanged(value: Int) = Unit

            // Position 0 is the monthly-payment page. Position 1 is the end-date page, which shows
            // the breakdown.
            override fun onPageSelected(position: Int) = when (position) {
                0 -> viewModel.hideBreakdown()
                else -> viewModel.showBreakdown()
            }
        })
        requireBinding.imageView.setOnClickListener { goBack(it) }
        // Consumes clicks so they don't reach the views underneath
        requireBinding.contentLayout.setOnClickListener { doNothing() }
    }

    private fun setupViewModel() {
        viewModel.navigationEvent.observe(this, Observer {
            showDialog(getString(AlveRioStringIds.repaymentCalcPopupTitle), AlveRioLayouts.repaymentCalcPopup)
        })

        viewModel.stateData.observe(this, Observer {
            // The overlay is visible only while isLoading is true; otherwise it is GONE.
            requireBinding.contentLayout.visibility = if (it.isLoading) View.VISIBLE else View.GONE
        })

        // Requested only after both observers are attached.
        viewModel.loadDetails()
    }

    /**
     * Without imageTitle the plain info card is used. Otherwise the image variant is used. Either
     * is shown under the tag "dialog".
     */
    private fun showDialog(title: String, @LayoutRes contentLayout: Int, imageTitle: Int? = null) {
        (if (imageTitle == null) InfoCardFragment.create(title, contentLayout)
        else InfoCardFragment.createWithImage(title, imageTitle, contentLayout))
            .show(supportFragmentManager.beginTransaction(), "dialog")
    }

    private fun goBack(view: View) = onBackPressed()

    private fun doNothing() = Unit
}
