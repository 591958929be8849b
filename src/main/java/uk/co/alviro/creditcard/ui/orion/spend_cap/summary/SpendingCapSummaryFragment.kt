/*
 * Shows the user's current spending cap in a two-page tabbed pager, with the warning cap on page 0
 * and the freeze cap on page 1, and routes edits to the adjust screen. setupViewModel observes the
 * view model's loading, updating, errors and spendCap LiveData, then calls loadSpendingCap. Each
 * new CapSettings replaces the adapter's copy and selects the page that matches the cap type.
 * Clicks from the adapter either disable the cap through the view model or, for an adjust request,
 * build arguments from the adapter's current cap and the view model's slider progress and switch
 * to the adjust state.
 */
package uk.co.alviro.creditcard.ui.orion.spend_cap.summary

import analytics.trackEvent
import analytics.trackScreen
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayoutMediator
import com.newday.pulse.R
import app.databinding.SpendCapSummaryBinding2
import app.adapters2.ErrorDialogPresenter
import app.model.CapSettings
import uk.co.alviro.creditcard.bip.fragment.BipFragment
import uk.co.alviro.creditcard.core.onboarding.base.OrionState
import uk.co.alviro.creditcard.core.utils.requestAccessibilityFocusDelayed

class SpendingCapSummaryFragment : BipFragment() {

    private var _binding: SpendCapSummaryBinding2? = null
    private val binding get() = _binding!!

    private lateinit var viewModel: SpendingCapSummaryViewModel
    private lateinit var spendingCapTypeAdapter: SpendCapSummaryAdapter

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The view model is obtained in onAttach, before any view callback, so every later use of
        // the lateinit field finds it set; the provider returns the same instance for this
        // fragment while its view is recreated.
        viewModel = ViewModelProvider(this, viewModelFactory)[SpendingCapSummaryViewModel::class.java]
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = SpendCapSummaryBinding2.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        _binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val actionListener: (SpendCapClickEvent) -> Unit = { action ->
            when (action) {
                is SpendCapClickEvent.PrimaryClick -> viewModel.disableSpendingCap()
                is SpendCapClickEvent.SecondaryClick -> {
                    if (action.isFreezeCap) {
                        requestFreezeCap()
                    } else if (!action.isFreezeCap) {
                        requestWarningCap()
                    }
                }
            }
        }

        val mediator =
            TabLayoutMediator(binding.spendingCapTabs, binding.capsViewPager, true) { tab, pos ->
                if (pos == 0) {
                    tab.text = getString(R.string.spend_cap_tab_warning_menu_item)
                    tab.setIcon(R.drawable.ic_clock)
                } else {
                    tab.text = getString(R.string.spend_cap_tab_freeze_menu_item)
                    tab.setIcon(R.drawable.ic_frozen)
                }
            }

        binding.spendCapBackButton.setOnClickListener { navigateBack() }

        // The adapter starts with a default CapSettings so the pager can render before the loaded
        // cap arrives through the spendCap observer.
        spendingCapTypeAdapter = SpendCapSummaryAdapter(actionListener, currentSpendingCap = CapSettings())
        with(binding.capsViewPager) {
            orientation = ViewPager2.ORIENTATION_HORIZONTAL
            adapter = spendingCapTypeAdapter
        }

        // The mediator is attached only after the pager has its adapter, because TabLayoutMediator
        // needs an adapter to create tabs.
        mediator.attach()

        analytics.trackScreen("SpendCapSummary")

        binding.spendCapBackButton.requestAccessibilityFocusDelayed()
        ViewCompat.setAccessibilityHeading(binding.headerTitle, true)
    }

    override fun setupViewModel() {

        showState(OrionState.SPENDING_CAP)
        resetActivityState()

        viewModel.loading.observe(viewLifecycleOwner, { isLoading ->
            if (isLoading) showProgress(removingCap = false) else hideProgress()
        })

        // loading and updating share one spinner, so whichever turns false hides it even while the
        // other is still true.
        viewModel.updating.observe(viewLifecycleOwner, { disablingCap ->
            if (disablingCap) showProgress(removingCap = true) else hideProgress()
        })

        viewModel.errors.observe(viewLifecycleOwner, { e ->
            if (e != null) {
                showError(e)
                // The error is cleared once shown so the same error is not handled again; the null
                // check above skips the cleared value.
                viewModel.clearErrors()
            }
        })

        viewModel.spendCap.observe(viewLifecycleOwner, { currentSpendCap ->
            updateSpendCap(currentSpendCap)
        })

        // Loading starts only after every observer is registered, so the spinner, errors and
        // loaded cap are all handled.
        viewModel.loadSpendingCap()

    }

    private fun updateSpendCap(spendCap: CapSettings) {
        // The adapter keeps one cap field for both pages, so it is replaced and every page is
        // refreshed.
        spendingCapTypeAdapter.currentSpendingCap = spendCap
        spendingCapTypeAdapter.notifyDataSetChanged()
        // A hard cap selects page 1, the freeze tab; any other cap selects page 0, the warning
        // tab.
        binding.capsViewPager.currentItem = if (spendCap.isHardCap()) (1) else 0
    }

    private fun showProgress(removingCap: Boolean) {
        val message = when {
            removingCap -> R.string.spend_cap_progress_removing_cap
            else -> R.string.content_loading
        }
        with(binding) {
            loadingSpinnerView.showLoading(message)
        }
    }

    private fun hideProgress() {
        with(binding) {
            loadingSpinnerView.hide()
        }
    }

    private fun showError(e: Throwable) {
        ErrorDialogPresenter(this).showError(e)
    }

    private fun requestFreezeCap() {
        analytics.trackEvent("SpendCapSummary", "AdjustFreezeCap")
        // The amount comes from the last cap the spendCap observer delivered, or from the default
        // CapSettings if none has arrived yet.
        openAdjustSpendCap(true, spendingCapTypeAdapter.currentSpendingCap.getCapAmountWhole(), viewModel.sliderProgress)
    }

    private fun requestWarningCap() {
        analytics.trackEvent("SpendCapSummary", "AdjustWarningCap")
        openAdjustSpendCap(false, spendingCapTypeAdapter.currentSpendingCap.getCapAmountWhole(), viewModel.sliderProgress)
    }

    /**
     * The cap type, amount and viewModel.sliderProgress go under FREEZE_CAP_TYPE, CAP_AMOUNT and
     * MAX_CAP, and the adjust state must read these same keys.
     */
    private fun openAdjustSpendCap(freezeCapType: Boolean, capAmount: Int, maxCap: Int) {

        val args = Bundle()
        args.putBoolean("FREEZE_CAP_TYPE", freezeCapType)
        args.putInt("CAP_AMOUNT", capAmount)
        args.putInt("MAX_CAP", maxCap)

        // Any pending error is cleared before the state switch so it is not shown once this screen
        // observes errors again.
        viewModel.clearErrors()
        switchToServicingState(OrionState.ADJUST_SPENDING_CAP, args)

    }
}
