/*
 * Shows a credit-coach home screen whose content is driven by screen events from an
 * activity-scoped view model. initViews subscribes to uiState and then starts the consent load.
 * Each event switches which groups, cards and footers are visible, sets the pull-to-refresh
 * spinner, and updates a settings flag that the options menu reads after invalidateOptionsMenu.
 * Click handlers either call the view model or open web content through the injected
 * DialogPresenter, using the container id that newInstance stores in the arguments. Credit score
 * changes are animated by a ValueAnimator that reports back to this fragment, and the binding,
 * animator, dialog and settings sheet references are dropped in onDestroyView or onPause.
 */
package uk.co.alviro.creditcard.credit_coach.summary

import analytics.trackEvent
import analytics.trackScreen
import android.animation.ValueAnimator
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import com.google.android.material.bottomsheet.BottomSheetDialog
import app.alverio.ui.FragmentAlveRioBinding
import app.alverio.ui.SwitchRowBinding
import javax.inject.Inject
import app.model.AlveRioSummary
import permissions.UserPermissions
import uk.co.alviro.creditcard.core.ui.base.BaseViewModelFragment
import uk.co.alviro.creditcard.core.ui.base.DialogPresenter
import uk.co.alviro.creditcard.core.utils.showFeatureLaunchConsentDialog
import uk.co.alviro.creditcard.core.utils.showNegativeConfirmationDialog
import uk.co.alviro.creditcard.credit_coach.R
import uk.co.alviro.creditcard.credit_coach.recalculator.OldAlveRioRepaymentCalculatorActivity
import uk.co.alviro.creditcard.credit_coach.summary.AlveRioViewModel.Feature
import uk.co.alviro.creditcard.credit_coach.summary.AlveRioViewModel.ScreenEvent
import uk.co.alviro.creditcard.navigation.AppNavigator

/**
 * Implements AnimatorUpdateListener so the fragment itself can be registered on scoreAnimator; it
 * is unregistered whenever the animator is replaced or the view is destroyed.
 */
class AlveRioEntryFragment : BaseViewModelFragment(), ValueAnimator.AnimatorUpdateListener {

    @Inject lateinit var navigator: AppNavigator
    @Inject lateinit var baseWebviewFragmentLauncher: DialogPresenter
    @Inject lateinit var viewModelFactory2: UserPermissions

    /**
     * The view model is scoped to the hosting activity, so its state outlives this fragment's
     * view; the factory comes from the base class.
     */
    private val viewModel: AlveRioViewModel by activityViewModels { viewModelFactory }

    /**
     * Read only in onCreateOptionsMenu, so every change to it is followed by invalidateOptionsMenu
     * to rebuild the menu.
     */
    private var settingsEnabled = false
    /**
     * Set from the CONSENT event's consented value and reset to false by several states; it gates
     * the credit report and score simulator cards.
     */
    private var featuresEnabled = false

    /**
     * Null between onDestroyView and the next onCreateView, which is why every access uses a safe
     * call.
     */
    private var binding: FragmentAlveRioBinding? = null
    /**
     * Start value for the next score animation; it begins at 0, so the first summary counts up
     * from 0.
     */
    private var currentScore = 0
    private var scoreAnimator: ValueAnimator? = null

    /**
     * One slot shared by the consent and unregister dialogs; each show dismisses whatever is
     * already showing, so at most one of them is open.
     */
    private var dialog: AlertDialog? = null
    private var settingsSheet: BottomSheetDialog? = null

    /**
     * Called on every frame of the 800 ms animation; the cast to Int holds because the animator is
     * built with ofInt, and the isVisible check skips frames while the fragment is hidden.
     */
    override fun onAnimationUpdate(animation: ValueAnimator) {
        if (isVisible) {
            binding?.scoreWidget?.setCurrentCreditScoreValue(animation.animatedValue as Int)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Needed so that onCreateOptionsMenu is called for this fragment.
        setHasOptionsMenu(true)
        binding = FragmentAlveRioBinding.inflate(inflater, container, false)
        // Hands the view model to the data-binding layout for its expressions.
        binding?.setViewModel(viewModel)
        return binding?.root!!
    }

    override fun onDestroyView() {
        // Detaching the listener stops a running animation from calling back into this fragment
        // after its view is gone.
        scoreAnimator?.removeUpdateListener(this)
        scoreAnimator = null
        // Dismissed here so the sheet is not left showing over a destroyed view.
        settingsSheet?.dismiss()
        settingsSheet = null
        binding = null
        super.onDestroyView()
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_credit_coach, menu)
        // Alpha runs from 0 to 255, so a disabled settings item is drawn at about 40% opacity
        // instead of fully opaque.
        menu.findItem(R.id.settingsItem).apply {
            isEnabled = settingsEnabled
            icon?.alpha = if (settingsEnabled) 255 else 100
        }
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return if (item.itemId == R.id.settingsItem) {
            analytics.trackEvent("CCHome", "Settings")
            showSettingsSheet()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    override fun onPause() {
        // Any open consent or unregister dialog is closed on pause and is not restored on resume.
        dialog?.takeIf { it.isShowing }?.dismiss()
        dialog = null
        super.onPause()
    }

    override fun setupBackStackListener() {
        super.setupBackStackListener()

        // The credit hub card opens a web view whose URL comes from remote config.
        binding?.cardScore?.setOnClickListener {
            analytics.trackEvent("CCHome", "CreditHub")
            openWebView(remoteConfig.creditHubUrl(), getString(R.string.credit_coach_hub_credit_hub))
        }

        binding?.cardAccounts?.setOnClickListener {
            analytics.trackEvent("CCHome", "PaymentCalculator")
            startActivity(Intent(context, OldAlveRioRepaymentCalculatorActivity::class.java))
        }

        // Only checking the switch does anything: it calls onRetryClicked and unchecks it again
        // straight away, so it never stays on. The reset fires this listener again with checked
        // false, which is ignored.
        binding?.switchAlerts?.setOnCheckedChangeListener { buttonView, checked ->
            if (checked) {
                analytics.trackEvent("CCHome", "TurnOnCC")
                viewModel.onRetryClicked()
                buttonView.isChecked = false
            }
        }

        // Pull-to-refresh reloads consent, which starts the state flow again from the beginning.
        binding?.refreshLayout?.setOnRefreshListener {
            viewModel.loadUserConsent()
        }

        binding?.textHeader?.setOnClickListener {
            analytics.trackEvent("CCUnsuccessfulRegistration", "FAQs")
            openWebView(remoteConfig.faqsUrl, getString(R.string.credit_coach_feature_unavailable_view_faqs))
        }

        analytics.trackScreen("CCHome")
        setToolbarTitle(getString(R.string.label_credit_coach))
    }

    override fun initViews() {
        // The loading state is requested before the observer is attached, and the consent load
        // only after it, so the observer is already registered when the load starts.
        viewModel.showLoadingState()

        // Tied to viewLifecycleOwner so events stop arriving once the view is destroyed.
        viewModel.uiState.observe(viewLifecycleOwner, Observer {
            when (it) {
                // Loading hides every section, disables settings and features, and shows the
                // spinner.
                ScreenEvent.Loading -> {
                    binding?.let { binding ->
                        binding.textFooterTwo.visibility = View.GONE
                        binding.textFooterOne.visibility = View.GONE
                        binding.groupAlerts.visibility = View.GONE
                        binding.groupScore.visibility = View.GONE
                        binding.groupOffers.visibility = View.GONE
                        binding.textAlerts.visibility = View.GONE
                        binding.cardSpend.visibility = View.GONE
                        binding.cardOffers.visibility = View.GONE

                        settingsEnabled = false
                        featuresEnabled = false
                        activity?.invalidateOptionsMenu()
                        binding.refreshLayout.isRefreshing = true
                    }
                }
                // Shows the alerts group with a greyscale score and keeps the spinner on.
                // featuresEnabled is left unchanged here.
                ScreenEvent.OpenRepaymentCalculator -> {
                    binding?.let { binding ->
                        binding.textFooterTwo.visibility = View.GONE
                        binding.textFooterOne.visibility = View.GONE
                        binding.scoreWidget.setISGrayScaleOn(true)
                        binding.groupAlerts.visibility = View.VISIBLE
                        binding.groupScore.visibility = View.GONE
                        binding.groupOffers.visibility = View.GONE
                        binding.textAlerts.visibility = View.GONE
                        binding.cardSpend.visibility = View.GONE
                        binding.cardOffers.visibility = View.GONE

                        settingsEnabled = false
                        activity?.invalidateOptionsMenu()
                        binding.refreshLayout.isRefreshing = true
                    }
                }
                // Both registration outcomes stop the spinner and show the terms dialog.
                ScreenEvent.Unregistered, ScreenEvent.Registered -> {
                    binding?.refreshLayout?.isRefreshing = false
                    showTermsConditions()
                }
                // Shows only the score group and unchecks the alerts switch. featuresEnabled is
                // left unchanged.
                ScreenEvent.Reset -> {
                    binding?.let { binding ->
                        binding.textFooterTwo.visibility = View.GONE
                        binding.textFooterOne.visibility = View.GONE
                        binding.groupAlerts.visibility = View.GONE
                        binding.groupScore.visibility = View.VISIBLE
                        binding.groupOffers.visibility = View.GONE
                        binding.textAlerts.visibility = View.GONE
                        binding.cardSpend.visibility = View.GONE
                        binding.cardOffers.visibility = View.GONE

                        settingsEnabled = false
                        activity?.invalidateOptionsMenu()
                        binding.refreshLayout.isRefreshing = false
                        binding.switchAlerts.isChecked = false
                    }
                }
                is ScreenEvent.CREDIT_SUMMARY -> {
                    // Enables settings and animates the score. cardSpend and cardOffers are not
                    // changed here, so whatever the last CONSENT event set stays in place.
                    binding?.let { binding ->
                        binding.textFooterTwo.visibility = View.GONE
                        binding.textFooterOne.visibility = View.GONE
                        binding.scoreWidget.setISGrayScaleOn(false)
                        binding.groupAlerts.visibility = View.VISIBLE
                        binding.groupScore.visibility = View.GONE
                        binding.groupOffers.visibility = View.GONE
                        binding.textAlerts.visibility = View.VISIBLE

                        settingsEnabled = true
                        activity?.invalidateOptionsMenu()
                        binding.refreshLayout.isRefreshing = false

                        showCreditScore(it.alveRioCreditSummary)
                    }
                }
                // Also hides the hub and calculator cards, which only a later CONSENT event with
                // the matching flags shows again.
                ScreenEvent.OpenHub -> {
                    binding?.let { binding ->
                        analytics.trackScreen("CCUnsuccessfulRegistration")

                        binding.textFooterTwo.visibility = View.GONE
                        binding.textFooterOne.visibility = View.GONE
                        binding.groupAlerts.visibility = View.GONE
                        binding.groupScore.visibility = View.GONE
                        binding.groupOffers.visibility = View.VISIBLE
                        binding.textAlerts.visibility = View.GONE
                        binding.cardSpend.visibility = View.GONE
                        binding.cardOffers.visibility = View.GONE
                        binding.cardScore.visibility = View.GONE
                        binding.cardAccounts.visibility = View.GONE

                        settingsEnabled = false
                        featuresEnabled = false
                        activity?.invalidateOptionsMenu()
                        binding.refreshLayout.isRefreshing = false
                    }
                }
                // Same as the failure layout, but shows the second footer instead of the first and
                // keeps settings disabled.
                ScreenEvent.ShowAlerts -> {
                    binding?.let { binding ->
                        binding.textFooterTwo.visibility = View.VISIBLE
                        binding.textFooterOne.visibility = View.GONE
                        binding.scoreWidget.setISGrayScaleOn(true)
                        binding.groupAlerts.visibility = View.VISIBLE
                        binding.groupScore.visibility = View.GONE
                        binding.groupOffers.visibility = View.GONE
                        binding.textAlerts.visibility = View.GONE
                        binding.cardSpend.visibility = View.GONE
                        binding.cardOffers.visibility = View.GONE

                        settingsEnabled = false
                        featuresEnabled = false
                        activity?.invalidateOptionsMenu()
                        binding.refreshLayout.isRefreshing = false
                    }
                }
                // Settings stay enabled on failure, so the settings sheet, which includes turning
                // the feature off, can still be opened.
                ScreenEvent.CreditSummaryFailed -> {
                    analytics.trackScreen("CCHomeNoLoad")

                    binding?.let { binding ->
                        binding.textFooterTwo.visibility = View.GONE
                        binding.textFooterOne.visibility = View.VISIBLE
                        binding.scoreWidget.setISGrayScaleOn(true)
                        binding.groupAlerts.visibility = View.VISIBLE
                        binding.groupScore.visibility = View.GONE
                        binding.groupOffers.visibility = View.GONE
                        binding.textAlerts.visibility = View.GONE
                        binding.cardSpend.visibility = View.GONE
                        binding.cardOffers.visibility = View.GONE

                        settingsEnabled = true
                        activity?.invalidateOptionsMenu()
                        binding.refreshLayout.isRefreshing = false
                    }
                }
                // Clears the screen, then shows the network dialog: one action retries the consent
                // load and the other navigates back.
                ScreenEvent.Refresh -> {
                    binding?.let { binding ->
                        binding.textFooterTwo.visibility = View.GONE
                        binding.textFooterOne.visibility = View.GONE
                        binding.groupAlerts.visibility = View.GONE
                        binding.groupScore.visibility = View.GONE
                        binding.groupOffers.visibility = View.GONE
                        binding.textAlerts.visibility = View.GONE
                        binding.cardSpend.visibility = View.GONE
                        binding.cardOffers.visibility = View.GONE

                        settingsEnabled = false
                        featuresEnabled = false
                        activity?.invalidateOptionsMenu()
                        binding.refreshLayout.isRefreshing = false
                    }
                    showAlertDialog(
                            getString(R.string.call_overlay_title_exNetwork),
                            null,
                            R.string.call_overlay_desc_exNetwork,
                            R.string.call_overlay_cancel,
                            { viewModel.loadUserConsent() },
                            { navigateBack() },
                            false
                    )
                }
                // The remaining events hand off to helper methods; TERMS_ERROR is ignored.
                ScreenEvent.ShowConsentRequired -> navigateBack()
                is ScreenEvent.CREDIT_HISTORY_CONSENT -> showConsentDialog(it.feature)
                is ScreenEvent.CREDIT_HISTORY_LAUNCH -> navigateToFeature(it.feature)
                is ScreenEvent.ShowError -> showRetryDialog()
                is ScreenEvent.LearnMore -> showCreditScoreLevel()
                is ScreenEvent.TERMS_ERROR -> {}
                is ScreenEvent.CONSENT -> {
                    // Credit report and score simulator cards need both their flag and consent,
                    // while the hub and calculator cards need only their flag. For example,
                    // consented false with isHubEnabled true shows only cardScore. Cards are only
                    // made visible here, never hidden.
                    featuresEnabled = it.consented

                    binding?.let { binding ->
                        if (it.isCreditReportEnabled && featuresEnabled) binding.cardSpend.visibility = View.VISIBLE
                        if (it.isScoreSimulatorEnabled && featuresEnabled) binding.cardOffers.visibility = View.VISIBLE
                        if (it.isHubEnabled) binding.cardScore.visibility = View.VISIBLE
                        if (it.isRepaymentCalculatorEnabled) binding.cardAccounts.visibility = View.VISIBLE
                    }
                }
            }
        })

        // Starts the event flow that the observer above handles.
        viewModel.loadUserConsent()
    }

    /**
     * Does nothing when the feature has no URL; each feature subtype chooses its own title.
     */
    private fun navigateToFeature(feature: Feature) {
        feature.url?.let {
            when (feature) {
                is Feature.CreditReport -> {
                    openWebView(it, getString(R.string.credit_coach_credit_report))
                }
                is Feature.ScoreSimulator -> {
                    openWebView(it, getString(R.string.credit_coach_score_simulator))
                }
            }
        }
    }

    private fun openWebView(url: String, title: String) {
        // Without arguments the web view is not shown, but the toolbar title below is still
        // changed; getInt returns 0 if the key is missing.
        arguments?.let {
            baseWebviewFragmentLauncher
                    .show(parentFragmentManager, it.getInt("ARG_CONTAINER_ID"), url, title, false)
        }
        setToolbarTitle(title)
    }

    private fun showCreditScoreLevel() {
        // Does nothing if the view model has no summary. The points delta and the score band are
        // both computed by the view model.
        viewModel.getCreditSummary()?.let {
            parentFragmentManager.beginTransaction().apply {
                AlveRioCreditScoreLevelFragment
                    .newInstance(
                        currentCreditScore = it.creditScore,
                        pointsCreditScore = viewModel.getScoreDelta(it),
                        creditScoreLevel = viewModel.toCreditScoreBand(it.creditScore)
                    )
                    .show(this, AlveRioCreditScoreLevelFragment.tag)
            }
        }
    }

    private fun showTermsConditions() {
        // Goes through showDialogFragment so a repeated Registered or Unregistered event does not
        // stack a second terms dialog.
        showDialogFragment(
            AlveRioRegisterTermsConditionsFragment(),
            AlveRioRegisterTermsConditionsFragment.tag
        )
    }

    private fun showConsentDialog(feature: Feature) {
        // Closes any previous dialog first, then passes the feature to the view model from
        // whichever button is pressed.
        dialog?.takeIf { it.isShowing }?.dismiss()
        dialog = requireContext().showFeatureLaunchConsentDialog(
                title = -1,
                message = R.string.button_continue_title,
                posButton = { viewModel.onFeatureContinue(feature) },
                negButton = { viewModel.onFeatureCancel(feature) },
                posText = R.string.button_continue,
                negText = R.string.button_cancel)
    }

    private fun showDialogFragment(dialogFragment: DialogFragment, tag: String) {
        parentFragmentManager.beginTransaction()
                .apply {
                    addToBackStack("dialog")
                    // The dialog is shown only when no DialogFragment is already registered under
                    // this tag.
                    if (parentFragmentManager.findFragmentByTag(tag) !is DialogFragment) {
                        dialogFragment.show(parentFragmentManager, tag)
                    }
                }
    }

    private fun showRetryDialog() {
        showAlertDialog(
                null as Int?,
                R.string.call_overlay_title_exNetwork,
                R.string.call_overlay_retry,
                posButton = {})
    }

    /**
     * Builds a new bottom sheet on every call. Each of its three rows dismisses the sheet before
     * acting, and the sheet is kept in settingsSheet so onDestroyView can close it.
     */
    private fun showSettingsSheet() {
        val binding = SwitchRowBinding.inflate(LayoutInflater.from(context), null, false)
        val sheet = BottomSheetDialog(requireContext())
        settingsSheet = sheet
        sheet.setContentView(binding.root)

        binding.switchView.setOnClickListener {
            sheet.dismiss()
            analytics.trackEvent("CCSettings", "TurnOffCC")
            showUnregisterWarning()
        }

        binding.titleView.setOnClickListener {
            sheet.dismiss()
            analytics.trackEvent("CCSettings", "Alerts")
            // The alerts deep link is built by the view model from remote config.
            navigator.deeplink(requireContext(), viewModel.buildAlertsUrl(remoteConfig))
        }

        binding.subtitleView.setOnClickListener {
            sheet.dismiss()
            analytics.trackEvent("CCSettings", "Terms")
            // The terms row calls the same onRetryClicked used by the alerts switch.
            viewModel.onRetryClicked()
        }

        sheet.show()
    }

    /**
     * Only the positive button unregisters the user; cancel does nothing and the dialog can be
     * dismissed.
     */
    private fun showUnregisterWarning() {
        dialog?.takeIf { it.isShowing }?.dismiss()
        dialog = requireContext().showNegativeConfirmationDialog(
                title = R.string.credit_switching_off,
                message = R.string.turning_switching_completely,
                posText = R.string.turn_off,
                negText = R.string.button_cancel,
                posButton = { viewModel.unregisterUser() },
                negButton = {},
                cancelable = true
        )
    }

    fun showCreditScore(creditSummary: AlveRioSummary) {
        // The old animator is detached and cancelled before a new one is created, so two
        // animations never write to the score widget at once.
        scoreAnimator?.removeUpdateListener(this)
        scoreAnimator?.cancel()
        // Animates from the last target to the new score. For example, 0 to 612 on the first
        // summary, then 612 to 640 on the next.
        scoreAnimator = ValueAnimator.ofInt(currentScore, creditSummary.creditScore).also {
            it.duration = 800L
            it.addUpdateListener(this)
            it.start()
        }

        // Updated at once rather than when the animation ends, so an interrupted animation
        // restarts from the previous target, not from the value on screen.
        currentScore = creditSummary.creditScore

        binding?.scoreWidget?.setLastUpdated(getString(R.string.credit_coach_last_updated, creditSummary.reportDate))
        // Points change is the current score minus the last score; for example 640 minus 612 gives
        // 28, and a falling score gives a negative value.
        binding?.scoreWidget?.setPTSValue(creditSummary.creditScore - creditSummary.lastCreditScore)
    }

    companion object {

        /**
         * The container id stored here is the one openWebView reads back when it shows web
         * content.
         */
        fun newInstance(containerId: Int) =
                AlveRioEntryFragment().apply {
                    arguments = Bundle().apply {
                        putInt("ARG_CONTAINER_ID", containerId)
                    }
                }
    }
}
