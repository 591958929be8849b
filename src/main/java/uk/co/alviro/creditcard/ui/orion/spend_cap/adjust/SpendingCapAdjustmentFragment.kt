/*
 * Screen for choosing a spending cap amount. Arguments read in onAttach seed the view model, and
 * the slider view reports dragged progress or typed amounts back to it. The view model's current
 * cap drives the slider range, the slider value and the labels, which use freeze or warning
 * wording according to an argument flag. While the saving flag is true a spinner is shown. The
 * view model can also request an alerts dialog, whose fragment result picks the next state, or
 * request a move to the spending cap state.
 */
package uk.co.alviro.creditcard.ui.orion.spend_cap.adjust

import analytics.trackEvent
import analytics.trackScreen
import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.newday.pulse.R
import app.databinding.SpendCapAdjustBinding
import app.adapters2.ErrorDialogPresenter
import app.model.CapSettings
import uk.co.alviro.creditcard.bip.fragment.BipFragment
import uk.co.alviro.creditcard.core.base.toMoney
import uk.co.alviro.creditcard.core.onboarding.base.OrionState
import uk.co.alviro.creditcard.core.utils.hideKeyboard

/**
 * Fragment that enables setting the spending cap amount
 */
class SpendingCapAdjustmentFragment : BipFragment() {

    private lateinit var viewModel: SpendingCapAdjustmentViewModel
    /**
     * Non-null access to _binding. It is only valid between onCreateView and onDestroyView and
     * throws outside that window.
     */
    private val binding: SpendCapAdjustBinding get() = _binding!!
    /**
     * Handler on the main thread; any callbacks still pending on it are cleared in onPause.
     */
    private val mainHandler: Handler = Handler(Looper.getMainLooper())
    private var _binding: SpendCapAdjustBinding? = null
    /**
     * Argument flag that picks freeze wording over warning wording for the labels. It defaults to
     * false when the argument is absent.
     */
    private var freezeCapType: Boolean = false

    override fun onAttach(context: Context) {
        super.onAttach(context)
        viewModel = ViewModelProvider(this, viewModelFactory).get(SpendingCapAdjustmentViewModel::class.java)
        // requireArguments throws if the fragment has no arguments. Missing int extras below read
        // as 0.
        freezeCapType = requireArguments().getBoolean(EXTRA_FREEZE_CAP_TYPE, false)
        val maxCap = requireArguments().getInt(EXTRA_MAX_CAP)
        val capAmount = requireArguments().getInt(EXTRA_CAP_AMOUNT)
        // Runs in onAttach, so the view model holds the cap before the view is created.
        viewModel.initialiseCap(freezeCapType, capAmount, maxCap)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = SpendCapAdjustBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        // Dropping the binding stops the fragment from keeping the destroyed view; any later use
        // of binding throws.
        _binding = null
        super.onDestroyView()
    }

    override fun onPause() {
        // Passing null removes every pending callback and message on this handler.
        mainHandler.removeCallbacksAndMessages(null)
        super.onPause()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(binding) {
            // Progress is passed together with the scale 100 so the view model can convert it to
            // an amount. Hiding the keyboard and clearing focus first takes the text entry out of
            // editing.
            spendingCapSliderView.onProgressChangedListener = { capAmountPos ->
                spendingCapSliderView.hideKeyboard()
                spendingCapSliderView.clearFocus()
                viewModel.setCapFromProgress(capAmountPos, 100)
            }
            // A typed amount is recorded as an analytics event before it becomes the cap.
            spendingCapSliderView.onCapManuallyEnteredListener = { currency ->
                spendingCapSliderView.hideKeyboard()
                spendingCapSliderView.clearFocus()
                analytics.trackEvent("SpendCapAdjustment", "SpendCapSlider")
                viewModel.setCapAmount(currency)
            }
            setCapButton.setOnClickListener {
                spendingCapSliderView.hideKeyboard()
                spendingCapSliderView.clearFocus()
                // The result of saving comes back through the saving and alert live data observed
                // in setupViewModel.
                viewModel.saveFinalCap()
            }
            closeButton.setOnClickListener { navigateBack() }
        }
    }

    /**
     * The observers are tied to viewLifecycleOwner, so they stop when the view is destroyed.
     */
    override fun setupViewModel() {
        showState(OrionState.ADJUST_SPENDING_CAP)

        // handle errors
        viewModel.errorLiveData.observe(viewLifecycleOwner) { error -> showError(error) }

        viewModel.saving.observe(viewLifecycleOwner) { adjusting ->
            if (adjusting) onAdjustingStarted() else onAdjustingStopped()
        }

        viewModel.showAlertsDisabled.observe(viewLifecycleOwner) { showAlert -> if (showAlert) showSpendCapAlerts() }

        // Observe the current cap and populate the UI
        viewModel.currentCapLiveData.observe(viewLifecycleOwner) { currentCap -> onCurrentCapChanged(currentCap) }

        viewModel.showAlertsEnabled.observe(viewLifecycleOwner) { show ->
            if (show) navigateToSpendingCap()
        }

        // track the screen view
        analytics.trackScreen("SpendCapAdjustment")
    }

    private fun showSpendCapAlerts() {
        // track the screen view
        analytics.trackScreen("SpendCapAlerts")
        viewModel.dismissAlertsDisabled()

        // The listener is registered before the dialog is shown, so the dialog's result reaches
        // handleAlertAction while the view is alive.
        parentFragmentManager.setFragmentResultListener(
                SPEND_CAP_ALERTS_REQUEST_KEY,
                viewLifecycleOwner
        ) { _, result ->
            handleAlertAction(result.getInt(EXTRA_ACTIVITY_RESULT))
        }

        SpendCapAlertsDialogFragment
                .newInstance(SPEND_CAP_ALERTS_REQUEST_KEY)
                .show(parentFragmentManager, SpendCapAlertsDialogFragment.tag)
    }

    /**
     * RESULT_OK records the turn-on choice and moves to notification preferences, and
     * RESULT_CANCELED moves to the spending cap state. A result without the extra reads as 0,
     * which equals RESULT_CANCELED. Any other code does nothing.
     */
    private fun handleAlertAction(activityResultCode: Int) {
        when (activityResultCode) {
            Activity.RESULT_OK -> {
                analytics.trackEvent("SpendCapAlerts", "TurnOnAlerts")
                switchToServicingState(OrionState.PREFERENCE_NOTIFICATIONS)
            }
            Activity.RESULT_CANCELED -> navigateToSpendingCap()
            else -> return
        }
    }

    /**
     * The range is reapplied before the value on every cap update. capAmount goes through Double
     * to become a money value.
     */
    private fun onCurrentCapChanged(currentCap: CapSettings) {
        binding.spendingCapSliderView.setCapRange(viewModel.minimumCap, viewModel.maximumCap)
        val liveValue = currentCap.capAmount.toDouble().toMoney()

        binding.spendingCapSliderView.setCap(liveValue)

        if (freezeCapType) {
            showFreezeCapLabels()
        } else {
            showWarningCapLabels()
        }
    }

    private fun showError(error: Throwable) {
        ErrorDialogPresenter(this).showError(error)
    }

    private fun showWarningCapLabels() {
        binding.title.text = getString(R.string.spend_cap_tab_warning_menu_item)
        binding.subtitle.text = getString(R.string.spend_cap_set_warning_cap_subtitle)
        binding.setCapButton.setText(R.string.spend_cap_button_setup_warning_cap)
    }

    private fun showFreezeCapLabels() {
        binding.title.text = getString(R.string.spend_cap_tab_freeze_menu_item)
        binding.subtitle.text = getString(R.string.spend_cap_set_freeze_cap_subtitle)
        binding.setCapButton.setText(R.string.spend_cap_button_setup_freeze_cap)
    }

    private fun onAdjustingStarted() {
        binding.loadingSpinner.showLoading(R.string.spend_cap_progress_setting_cap)
    }

    private fun onAdjustingStopped() {
        binding.loadingSpinner.hide()
    }

    private fun navigateToSpendingCap() {
        switchToServicingState(OrionState.SPENDING_CAP)
    }

    /**
     * Keys for the fragment arguments and for the result bundle of the alerts dialog.
     */
    companion object {
        private const val EXTRA_FREEZE_CAP_TYPE = "FREEZE_CAP_TYPE"
        private const val EXTRA_MAX_CAP = "MAX_CAP"
        private const val EXTRA_CAP_AMOUNT = "CAP_AMOUNT"
        private const val SPEND_CAP_ALERTS_REQUEST_KEY = "SPEND_CAP_ALERTS_REQUEST_KEY"
        private const val EXTRA_ACTIVITY_RESULT = "EXTRA_ACTIVITY_RESULT"
    }
}
