/*
 * Receives deep-link URLs, checks the auth state, then opens the matching screen. onCreate and
 * onNewIntent store the URL. They then either open the splash screen (remote-config-only mode
 * while not authenticated) or run handleDeepLinkUrl, which locks the app and branches on auth
 * state. Splash and passcode results come back through launchers that re-enter this flow.
 * navigateToDeepLink then tries special URLs in a fixed order, and anything left goes to
 * routeToTab and DeepLinkRoutes.
 */
package uk.co.alviro.creditcard.deeplink

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.os.bundleOf
import chat.session.ChatSession.ChatResult
import dagger.android.AndroidInjection
import java.util.Locale
import javax.inject.Inject
import uk.co.alviro.creditcard.bip.OrionServicingActivity
import uk.co.alviro.creditcard.core.ui.base.BaseViewModelActivity
import uk.co.alviro.creditcard.core.ui.main_tab.MainTab
import uk.co.alviro.creditcard.feature_authentication.passcode.PasscodeActivity
import uk.co.alviro.creditcard.feature_authentication.passcode.PasscodeActivityOrion
import uk.co.alviro.creditcard.model.data.SectionItem
import uk.co.alviro.creditcard.navigation.AppNavigator
import uk.co.alviro.creditcard.ui.main.MainTabsActivity
import uk.co.alviro.creditcard.ui.pulse_migration.PulseMigrationActivity
import uk.co.alviro.creditcard.ui.splash.SplashActivity
import uk.co.alviro.creditcard.ui.webview.WebViewActivity
import uk.co.alviro.feature_faster_payments.result.FasterPaymentResultActivity

class NewDayDeepLinkActivity : BaseViewModelActivity() {

    @Inject
    lateinit var bipDeeplinkTargetResolver: BipDeeplinkTargetResolver

    private val newDayDeepLinkViewModel: DeepLinkHandler by viewModels { viewModelFactory }

    private lateinit var passcodeLauncher: ActivityResultLauncher<Intent>
    private lateinit var splashLauncher: ActivityResultLauncher<Intent>

    /**
     * Shared by every step below. It is rewritten on each onCreate or onNewIntent and read again
     * after splash or passcode return.
     */
    private var deepLinkUrl: String = ""
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Both launchers are registered here, before the activity starts, as the Activity Result
        // API requires. Registering after the activity has started throws.
        passcodeLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            forwardResult(1003, result)
        }

        splashLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            forwardResult(1004, result)
        }

        setDeepLinkUrl(intent)
        if (userPermissions.isUsingRemoteConfigOnly() && appState.getAuthState() != AppNavigator.AuthState.AUTHENTICATED) {
            openSplash()
        } else {
            handleDeepLinkUrl()
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        AndroidInjection.inject(this)
        // Lets the later intent?.extras in routeToTab read this new intent's extras, not those of
        // the intent that first started the activity.
        setIntent(intent)
        setDeepLinkUrl(intent)
        if (userPermissions.isUsingRemoteConfigOnly() && appState.getAuthState() != AppNavigator.AuthState.AUTHENTICATED) {
            openSplash()
        } else {
            handleDeepLinkUrl()
        }
    }

    override fun onChatFailed() {
        finish()
    }

    override fun performActionBeforeChatBegins(state: ChatResult.Success) {
        finish()
        super.performActionBeforeChatBegins(state)
    }

    private fun openSplash() {
        val intent = Intent(this, SplashActivity::class.java)
        splashLauncher.launch(intent)
    }

    private fun openPasscode() {
        // Picked by the same online flag that routeToTab uses to choose Orion or main tabs. Both
        // variants get the step-up extra.
        val intent = if (appState.isOnline()) Intent(this, PasscodeActivityOrion::class.java)
        else Intent(this, PasscodeActivity::class.java)

        intent.putExtra("EXTRA_IS_STEP_UP", true)
        passcodeLauncher.launch(intent)
    }

    private fun setDeepLinkUrl(intent: Intent) {
        // intent.data is nullable, and Kotlin's toString on a null receiver gives the text "null".
        // So a missing URI becomes "null" rather than throwing, and it goes on to tab routing.
        deepLinkUrl = intent.data.toString()
    }

    private fun navigateToDeepLink() {
        // If parsing throws, the campaign is not tracked and navigation still goes ahead.
        runCatching { Uri.parse(deepLinkUrl) }.getOrNull()?.let(newDayDeepLinkViewModel::trackCampaign)

        val brand = PulseMigrationActivity.fromDeeplink(deepLinkUrl)
        // Checks run top to bottom and the first true one wins. For example, a PayOnline URL on
        // the api host opens faster payments, not the web view. Only these checks see the URL in
        // its original case.
        when {
            brand != PulseMigrationActivity.Companion.ClosingBrand.UNKNOWN -> openMigrationToPulse(brand)
            deepLinkUrl.contains("PayOnline") -> openFasterPayments()
            isUrlOnHost(deepLinkUrl, "api.issuer.example") -> openWebView(deepLinkUrl)
            // This needs its own check because isUrlOnHost accepts only the exact host or a
            // dot-prefixed subdomain, and "ob-api.issuer.example" does not end with
            // ".api.issuer.example".
            isUrlOnHost(deepLinkUrl, "ob-api.issuer.example") -> openWebView(deepLinkUrl)
            deepLinkUrl.contains("#chat-now") -> startAuthenticatedChat()
            deepLinkUrl.contains("/personal-loan") -> navigator.navigateTo(
                this,
                AppNavigator.Destination.PERSONAL_LOAN_ACTIVITY,
                bundleOf("preselected_for_offer" to true)
            )

            deepLinkUrl.contains("rewards-summary") -> navigator.navigateTo(this, AppNavigator.Destination.REWARDS_SUMMARY_ACTIVITY)
            deepLinkUrl.contains("interest-relief") -> if (userPermissions.isTorroTraEnabled()) {
                navigator.navigateTo(this, AppNavigator.Destination.SYREBEX_ACTIVITY)
            } else {
                routeToTab(deepLinkUrl.lowercase(Locale.UK))
            }
            else -> routeToTab(deepLinkUrl.lowercase(Locale.UK))
        }
    }

    private fun openMigrationToPulse(brand: PulseMigrationActivity.Companion.ClosingBrand) {
        navigator.navigateTo(
            this,
            AppNavigator.Destination.MIGRATION_TO_PULSE_ACTIVITY,
            bundleOf("key_closing_brand" to brand.name)
        )
    }

    private fun handleDeepLinkUrl() {
        // The auth state is read after lock(), so the branch below reflects whatever locking
        // changed.
        appState.lock()
        googlePayManager.launchWallet()
        when (appState.getAuthState()) {
            AppNavigator.AuthState.AUTHENTICATED -> {
                navigateToDeepLink()
            }
            AppNavigator.AuthState.PASSCODE_REQUIRED -> {
                openPasscode()
            }

            AppNavigator.AuthState.ONBOARDING,
            AppNavigator.AuthState.AUTHENTICATION_REQUIRED,
            AppNavigator.AuthState.ONBOARDING_RESET,
            AppNavigator.AuthState.REQUIRES_ACTIVATION_WITH_GPAY,
            AppNavigator.AuthState.UNLOCK_ACCOUNT_REQUIRED,
            AppNavigator.AuthState.SCA_REQUIRED -> refreshAuthState()
            else -> Unit
        }
    }

    private fun openWebView(url: String) {
        WebViewActivity.launch(this, url, "", true, true)
    }

    private fun isUrlOnHost(url: String, domain: String): Boolean {
        val host = runCatching { Uri.parse(url).host }.getOrNull()?.lowercase(Locale.ROOT) ?: return false
        return host == domain || host.endsWith(".$domain")
    }

    private fun openFasterPayments() {
        val intent = Intent(this, FasterPaymentResultActivity::class.java)
        startActivity(intent)
    }

    // 1003: result of the passcode screen, 1004: result of the splash screen
    private fun forwardResult(requestCode: Int, result: androidx.activity.result.ActivityResult) {
        // Any result other than RESULT_OK does nothing, and this screen stays open.
        if (result.resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                // A passcode success navigates at once, without reading the auth state again.
                1003 -> navigateToDeepLink()
                1004 -> {
                    handleDeepLinkUrl()
                    // The lock in handleDeepLinkUrl may require a passcode; this screen then waits
                    // for the passcode result.
                    if (appState.getAuthState() == AppNavigator.AuthState.PASSCODE_REQUIRED) return
                }
            }
            // Reached after a passcode success, or after a splash success that left no passcode
            // pending.
            finish()
        }
    }

    private fun routeToTab(url: String) {
        val extras = intent?.extras

        // With no match, nothing opens and nothing here finishes the activity.
        newDayDeepLinkViewModel.findDeepLinkMatch(url, DeepLinkRoutes.getRoutes().toMutableList())?.let { match ->
            val tab = match.first
            val sectionItem = newDayDeepLinkViewModel.buildSectionItem(url, match, extras)
            if (appState.isOnline()) {
                // When online, every pay-tab match is replaced by MAKE_A_PAYMENT, so a
                // direct-debit link resolves to PAYMENT_CALCULATOR. When offline, the built item
                // goes to the main tabs screen unchanged.
                val targetItem = if (tab == MainTab.KEY_TAB_PAY)
                    SectionItem(SectionItem.Companion.Section.MAKE_A_PAYMENT, "")
                else
                    sectionItem
                val target = bipDeeplinkTargetResolver.resolve(targetItem)
                OrionServicingActivity.start(this, target, extras)
            } else {
                MainTabsActivity.start(this, tab, sectionItem)
            }
        }
    }

    companion object {
        fun start(
            context: Context,
            url: String,
            bundle: Bundle? = null,
        ) {
            // The URL becomes the intent data that setDeepLinkUrl reads back. Extras are copied
            // only when a bundle is given.
            Intent(context, NewDayDeepLinkActivity::class.java)
                .apply {
                    data = Uri.parse(url)
                    bundle?.let {
                        putExtras(it)
                    }
                }.run(context::startActivity)
        }
    }
}
