/*
 * Shows the account screen that hosts the credit card view, menu shortcuts, the biometrics switch
 * and logout. Its view model supplies LiveData for card details, CVV, loading, errors and wallet
 * and interstitial flags, which initViews observes and pushes into the binding. Clicks log an
 * analytics event and then switch to a servicing state, open a web link or call the view model. On
 * resume the fragment asks the view model to reload card details and flags, and on pause it hides
 * the CVV again. Arguments can carry one deep-link key, which is consumed once when the view is
 * created.
 */
package uk.co.alviro.creditcard.ui.orion.view_card

import android.content.ClipData
import android.content.ClipDescription
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.PersistableBundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import app.auth.FingerprintKeyManager
import com.newday.pulse.R
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.FragmentViewCardBinding
import app.adapters2.ErrorDialogPresenter
import javax.inject.Inject
import logging.Logger
import app.model.CardDetails
import app.model.CvvWrapper
import permissions.UserPermissions
import uk.co.alviro.creditcard.bip.fragment.BipFragment
import uk.co.alviro.creditcard.core.model.data.Env
import uk.co.alviro.creditcard.core.onboarding.base.OrionState
import uk.co.alviro.creditcard.core.ui.base.WebLink
import uk.co.alviro.creditcard.core.utils.RequestCode
import uk.co.alviro.creditcard.core.utils.requestAccessibilityFocusDelayed
import uk.co.alviro.creditcard.navigation.AppNavigator
import uk.co.alviro.creditcard.ui.event_logs.EventLogActivity

@AndroidEntryPoint
class ViewCardFragment : BipFragment()  {
    /**
     * Checked when routing to the credit coach to choose between the Compose destination and the
     * older deep link.
     */
    @Inject lateinit var userPermissions: UserPermissions
    @Inject lateinit var biometricComponent: FingerprintKeyManager
    @Inject lateinit var navigator: AppNavigator
    /**
     * Main-thread handler used only for the delayed dismissal of the copy message; onStop clears
     * it.
     */
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Created in onAttach, before any view callback, so every lifecycle method below can use it.
     */
    private lateinit var viewModel: ViewCardViewModel
    private var errorInfo: RequestCode? = null
    /**
     * Set to true only while an observer sets the switch state from code, so the switch listener
     * can tell those updates apart from user taps.
     */
    private var updatingBiometricsSwitch = false
    private var viewBinding: FragmentViewCardBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, so binding is only valid while
     * the view exists.
     */
    private val binding get() = viewBinding!!

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Scoped to this fragment rather than its view, so the same view model and its LiveData
        // survive view recreation.
        viewModel = ViewModelProvider(this, viewModelFactory).get(ViewCardViewModel::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        viewBinding = FragmentViewCardBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        // Cleared before super so the fragment keeps no references to destroyed views while it
        // sits on the back stack.
        viewBinding = null
        super.onDestroyView()
    }

    override fun onPause() {
        // Hides any revealed CVV whenever the screen leaves the foreground, so it is not visible
        // in the recents thumbnail or on return.
        binding.creditCardView.resetCvv()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        // refreshCardDetails runs first so a pending Google Pay add can route to the confirmation
        // state before the other flags reload.
        refreshCardDetails()
        refreshFlags()
        refreshDetails()
        refreshState()
    }

    override fun onStop() {
        // Drops a pending copy-message dismissal so it cannot run against a view that may be
        // destroyed.
        handler.removeCallbacksAndMessages(null)
        super.onStop()
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        setupClickListeners()
        binding.apply {
            // Developer tools are hidden in production and release builds
            menuButtonDevEnvironment.isVisible = buildConfigInfoProvider.environment != Env.PROD && !"release".equals("release", ignoreCase = true)
            menuButtonDevAppVersionChange.isVisible = buildConfigInfoProvider.environment != Env.PROD && !"release".equals("release", ignoreCase = true)
            menuButtonDevFeatureToggles.isVisible = buildConfigInfoProvider.environment != Env.PROD && !"release".equals("release", ignoreCase = true)
            // The switch and its separator are hidden together when the device reports no
            // fingerprint support.
            val biometricsAvailable = biometricComponent.isFingerprintAvailable(requireContext())
            biometricsStatusSwitch.isVisible = biometricsAvailable
            biometricsSeparator.isVisible = biometricsAvailable
            ViewCompat.setAccessibilityHeading(textCreditTools, true)
            ViewCompat.setAccessibilityHeading(textSettingsPrefs, true)
            ViewCompat.setAccessibilityHeading(textPayments, true)
            ViewCompat.setAccessibilityHeading(textSecurityAndPrivacySettings, true)
            appVersion.text = getString(R.string.label_app_version, "2023.41.1", "e3961a200", buildConfigInfoProvider.environment.name, "09-10-2023 01:55")
        }
        analytics.logMessage("MyAccount")
        // Moves accessibility focus to the back button after a delay, so screen readers start at
        // the top of the screen.
        binding.backButton.requestAccessibilityFocusDelayed()
        handleDeepLink()
        refreshState()

        // Only the try-again button retries the CVV fetch; any other id, or the -1 default when
        // the key is absent, is ignored.
        listenForRecoverableErrors {
            when (it.getInt("KEY_BUTTON_CLICKED_ID", -1)) {
                R.string.generic_error_try_again -> viewModel.onGetCvv()
            }
        }
        // Uses the same request key that showLogoutConfirmation passes to the dialog, and it is
        // tied to the view lifecycle so results arriving after onDestroyView are dropped.
        parentFragmentManager.setFragmentResultListener("CONFIRM_LOGOUT_REQUEST_KEY", viewLifecycleOwner) { _, bundle ->
            if (LogoutDialogFragment.getClickedButtonId(bundle) == R.id.logout_button) viewModel.logout()
        }
    }

    /**
     * Every observer is bound to viewLifecycleOwner, so it detaches with the view and is attached
     * again when the view is recreated.
     */
    override fun initViews() {
        showState(OrionState.VIEW_CARD)
        resetActivityState()

        viewModel.walletPromptVisible.observe(viewLifecycleOwner) { isAdded ->
            binding.addToGpayButton.root.isVisible = !isAdded
        }
        viewModel.loadError.observe(viewLifecycleOwner) { if (it != null) showError(it) }
        viewModel.cardDetails.observe(viewLifecycleOwner) { if (it != null) showCardDetails(it) }
        viewModel.biometricsEnabled.observe(viewLifecycleOwner) {
            // The flag brackets the assignment so the checked-change listener returns early
            // instead of logging and sending the value back to the view model.
            updatingBiometricsSwitch = true
            binding.biometricsStatusSwitch.isChecked = it
            updatingBiometricsSwitch = false
        }
        viewModel.walletAvailable.observe(viewLifecycleOwner) { binding.menuButtonTrustedRetailers.isVisible = it }
        viewModel.canAddToWallet.observe(viewLifecycleOwner) { binding.menuButtonCreditScore.isVisible = it }
        // The spinner view is shared with the copy message, so the end of loading also hides a
        // copy message that is still showing.
        viewModel.loading.observe(viewLifecycleOwner) { isLoading ->
            if (isLoading) binding.loadingSpinnerView.showLoading(R.string.please_wait)
            else dismissCopyMessage()
        }
        viewModel.walletAdded.observe(viewLifecycleOwner) {
            if (it == true) {
                refreshCardDetails()
            }
        }
        // The value is set back to null after display, so the CVV is shown once and is not shown
        // again when the observer reattaches after view recreation.
        viewModel.cvv.observe(viewLifecycleOwner) { cvv: CvvWrapper? ->
            cvv?.let {
                onCvvRevealed(it.cvv)
                viewModel.cvv.value = null
            }
        }
    }

    private fun setupClickListeners() = binding.apply {
        addToGpayButton.apply {
            root.setOnClickListener {
                analytics.logNamedEvent("MyAccount", "AddToGooglePay")
                viewModel.addToWallet(activity)
            }
        }

        backButton.setOnClickListener {
            analytics.logNamedEvent("MyAccount", "Back")
            switchToServicingState(OrionState.ACCOUNT_SUMMARY)
        }
        menuButtonSpendCaps.setOnClickListener {
            analytics.logNamedEvent("MyAccount", "SpendingCaps")
            switchToServicingState(OrionState.SPENDING_CAP)
        }
        menuButtonCreditLimitPrefs.setOnClickListener {
            analytics.logNamedEvent("MyAccount", "CreditLimitPreferences")
            switchToWebView(WebLink.CreditLimitPreferencesLink(getString(R.string.credit_limit_preferences)))
        }
        menuButtonAlertsAndNotifications.setOnClickListener {
            analytics.logNamedEvent("MyAccount", "AlertsAndNotifications")
            switchToServicingState(OrionState.PREFERENCE_NOTIFICATIONS)
        }
        menuButtonTrustedRetailers.setOnClickListener {
            analytics.logNamedEvent("MyAccount", "TrustedRetailers")
            switchToWebView(WebLink.TrustedRetailersLink(getString(R.string.title_trusted_retailers)))
        }
        menuButtonCreditScore.setOnClickListener {
            analytics.logNamedEvent("MyAccount", "CreditScore")
            // With the interstitial flag true, openAlveRio shows the interstitial with deepLink
            // false. A false or null flag goes straight to navigateToAlveRio.
            if (viewModel.alveRioInterstitial.value == true) {
                openAlveRio(true)
            } else navigateToAlveRio(false)
        }
        menuButtonStatements.setOnClickListener {
            analytics.logNamedEvent("MyAccount", "Statements")
            switchToServicingState(OrionState.STATEMENTS)
        }
        menuButtonPersonalDetails.setOnClickListener {
            analytics.logNamedEvent("MyAccount", "PersonalDetails")
            switchToWebView(WebLink.AccountSettingsLink)
        }
        menuButtonMarketingPrefs.setOnClickListener {
            analytics.logNamedEvent("MyAccount", "MarketingPreferences")
            switchToWebView(WebLink.MarketingPreferencesLink)
        }
        menuButtonCreditLimitIncrease.setOnClickListener {
            analytics.logCustomEvent("CLI_request_mobileapp")
            switchToWebView(WebLink.CreditLimitIncreasesLink(getString(R.string.my_account_credit_limit_increases)))
        }
        menuButtonManageDirectDebit.setOnClickListener {
            analytics.logNamedEvent("MyAccount", "ManageDirectDebit")
            switchToWebView(WebLink.DirectDebitLink)
        }
        menuButtonPasscode.setOnClickListener {
            analytics.logNamedEvent("MyAccount", "Passcode")
            switchToWebView(WebLink.PasscodeChangesLink)
        }
        menuButtonThirdPartyPermissions.setOnClickListener {
            analytics.logNamedEvent("MyAccount", "ThirdPartyPermissions")
            switchToWebView(WebLink.ThirdPartyPermissionsLink)
        }
        menuButtonDevEnvironment.setOnClickListener {
            startActivity(Intent(requireActivity(), EventLogActivity::class.java))
        }
        menuButtonDevAppVersionChange.setOnClickListener {
            switchToServicingState(OrionState.APP_VERSION)
        }
        menuButtonDevFeatureToggles.setOnClickListener {
            switchToServicingState(OrionState.FEATURE_TOGGLES)
        }
        // Updates made by the observer of biometricEnabled setting isChecked programmatically
        // are ignored here.
        biometricsStatusSwitch.setOnCheckedChangeListener { _, isChecked ->
            if (updatingBiometricsSwitch) return@setOnCheckedChangeListener
            // Reached only for user taps, because programmatic updates return early above.
            analytics.logNamedEvent("MyAccount", "Biometric")
            viewModel.onBiometricsOptionChanged(isChecked)
        }

        buttonLogOut.setOnClickListener {
            showLogoutConfirmation()
        }
    }

    private fun navigateToAlveRio(deepLink: Boolean) {
        // The Compose route passes MY_ACCOUNT and, for deep links only, KEY_CC_DEEPLINK. The other
        // route does not use the deepLink flag and sends the current interstitial flag as
        // CREDIT_COACH_STATE instead.
        if (userPermissions.isAlveRioComposeEnabled()) {
            val bundle = Bundle()
            bundle.putBoolean("MY_ACCOUNT", true)
            if (deepLink) {
                bundle.putBoolean("KEY_CC_DEEPLINK", true)
            }
            navigator.navigateTo(
                requireContext(),
                AppNavigator.Destination.CREDIT_COACH_DASHBOARD,
                bundle
            )
        } else {
            val bundle = Bundle()
            bundle.putBoolean("CREDIT_COACH_STATE", viewModel.alveRioInterstitial.value == true)
            bundle.putBoolean("MY_ACCOUNT", true)
            navigator.deeplink(
                requireContext(),
                "credit-coach",
                bundle
            )
        }
    }

    private fun showAddedToGooglePay() {
        switchToServicingState(OrionState.ADDED_TO_GPAY)
    }

    private fun showLogoutConfirmation() {
        // The request key passed here must match the one registered with setFragmentResultListener
        // in onViewCreated, or the logout choice is never received.
        val dialogFragment: DialogFragment = LogoutDialogFragment.newInstance("CONFIRM_LOGOUT_REQUEST_KEY")
        val tag: String = LogoutDialogFragment.logTag

        dialogFragment.show(parentFragmentManager, tag)
    }

    private fun onCvvRevealed(cvv: String) {
        Logger.log("Show CVV")
        analytics.logCustomEvent("CD_CVVViewed")
        binding.creditCardView.showCvv(cvv)
    }

    /**
     * Called on every card details emission. It rebinds the card view and replaces both listeners,
     * so the latest details always back the long-press copy.
     */
    private fun showCardDetails(details: CardDetails) = binding.creditCardView.run {
        bind (details)
        // Returning true consumes the long press, so the view performs no further long-click
        // handling.
        onCardNumberLongPressListener = {
            copyToClipboard(it)
            true
        }
        // Tapping the CVV uses the same viewModel.onGetCvv() call as the error dialog's try-again
        // button.
        onCvvClickListener = {
            viewModel.onGetCvv()
        }
    }

    private fun refreshState() = viewModel.checkAlveRioInterstitial()

    private fun refreshDetails() = viewModel.refreshCanAddToWallet()

    private fun refreshFlags() = viewModel.refreshWalletAvailable()

    /**
     * This navigates to the ADDED_TO_GPAY state only when an add was requested and the card is
     * already in the wallet. Card details are loaded in either case.
     */
    private fun refreshCardDetails() {
        // Both conditions must hold. If walletAddRequested is false, the confirmation state is
        // skipped even on a first-time call.
        if (viewModel.walletAddRequested && viewModel.isFirstTime())
            showAddedToGooglePay()
        viewModel.loadCardDetails()
    }

    private fun showError(e: Throwable) {
        // Hides the spinner and any revealed CVV before the error dialog appears, so a failed CVV
        // fetch leaves the card masked.
        dismissCopyMessage()
        binding.creditCardView.resetCvv()
        // The presenter shows the dialog, and its RequestCode result is kept in errorInfo.
        errorInfo = ErrorDialogPresenter(this).showError(e)
    }

    private fun handleDeepLink() {
        // Each key is removed before navigating, so view recreation with the same arguments does
        // not open the page again. When several keys are present, the else-if order means only the
        // first match is acted on.
        if (arguments?.containsKey("KEY_DEEPLINK_TO_TRUSTED_RETAILERS") == true) {
            arguments?.remove("KEY_DEEPLINK_TO_TRUSTED_RETAILERS")
            switchToWebView(WebLink.TrustedRetailersLink(getString(R.string.title_trusted_retailers)))
        } else if (arguments?.containsKey("KEY_DEEPLINK_TO_CREDIT_LIMIT_INCREASES") == true) {
            arguments?.remove("KEY_DEEPLINK_TO_CREDIT_LIMIT_INCREASES")
            switchToWebView(WebLink.CreditLimitIncreasesLink(getString(R.string.my_account_credit_limit_increases)))
        } else if (arguments?.containsKey("KEY_DEEPLINK_TO_ACCOUNT_SETTINGS") == true) {
            arguments?.remove("KEY_DEEPLINK_TO_ACCOUNT_SETTINGS")
            switchToWebView(WebLink.AlertsNotificationsLink(getString(R.string.my_account_account_settings)))
        } else if (arguments?.containsKey("KEY_DEEPLINK_TO_CC_DASHBOARD") == true) {
            arguments?.remove("KEY_DEEPLINK_TO_CC_DASHBOARD")
            viewModel.checkAlveRioInterstitial()
            // This reads whatever alveRioInterstitial holds right now. A null value is treated
            // as false, which sends the user through navigateToAlveRio.
            openAlveRio(viewModel.alveRioInterstitial.value == true, true)
        }
    }

    private fun copyToClipboard(text: String) {
        val clipboard = activity?.getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager
        val clip = ClipData.newPlainText("clipboard", text)
        // Marks the clip as sensitive, which Android uses to hide the content in the clipboard
        // preview. The extras are attached before the clip is set.
        clip?.description?.extras = PersistableBundle().apply {
            putBoolean(ClipDescription.EXTRA_IS_SENSITIVE, true)
        }
        // If the activity is detached or the service is not a ClipboardManager, clipboard is null
        // and nothing is copied, but the event is still logged and the message still shown.
        clipboard?.setPrimaryClip(clip)


        viewModel.clearClipboard()
        analytics.logCustomEvent("CD_CardNumberCopied")

        showCopyMessage()
    }

    private fun showCopyMessage() {
        binding.loadingSpinnerView.showDoneWithTextId(R.string.tag_added_card_to_clipboard)
        // After 2000 ms the message is hidden. The onStop cleanup can cancel this, and a
        // loading-false emission can hide it sooner.
        handler.postDelayed({ dismissCopyMessage() }, 2000)
    }

    private fun dismissCopyMessage() {
        binding.loadingSpinnerView.hide()
    }

    /**
     * When alveRioState is true, the interstitial is shown first. Otherwise routing falls
     * through to navigateToAlveRio with the same deepLink flag.
     */
    private fun openAlveRio(alveRioState: Boolean, deepLink: Boolean = false) = if (alveRioState) {
        // The interstitial bundle always sets CREDIT_COACH_STATE to true and forwards the deepLink
        // flag, so with alveRioState true and deepLink true, KEY_CC_DEEPLINK is true.
        navigator.navigateTo(
            requireContext(),
            AppNavigator.Destination.CREDIT_COACH_INTERSTITIAL_ACTIVITY, Bundle().apply {
                putBoolean("MY_ACCOUNT", true)
                putBoolean("CREDIT_COACH_STATE", true)
                putBoolean("KEY_CC_DEEPLINK", deepLink)
            }
        )
    } else {
        navigateToAlveRio(deepLink)
    }
}
