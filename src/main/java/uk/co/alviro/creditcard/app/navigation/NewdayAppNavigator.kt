/*
 * Routes navigation requests to Android screens. navigateTo asks each Destination for a
 * NavigationTarget and passes it to one of four handlers. These build and start an activity
 * Intent, show a fragment or dialog or select a main tab, post a fragment result, or launch
 * WebViewActivity with values read from the extras Bundle. Several branches choose between two
 * screens by appState.isOnline() or a userPermissions flag, so one Destination can open different
 * activities depending on session state. Result flows give the built Intent or the callback to an
 * IntentCallback-based helper. Auth-state handling starts a screen and then finishes the current
 * activity with RESULT_CANCELED.
 */
package uk.co.alviro.creditcard.app.navigation

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.webkit.CookieManager
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import callbacks.IntentCallback
import app.launch.ScreenRedirect
import permissions.UserPermissions
import analytics.AnalyticsLogger
import com.newday.pulse.R
import presentation.AppSession
import uk.co.alviro.creditcard.bip.OrionServicingActivity
import uk.co.alviro.creditcard.carbon_calculator.ui.CarbonCalculatorActivity
import uk.co.alviro.creditcard.core.ui.main_tab.MainTab
import uk.co.alviro.creditcard.core.utils.analytics.AnalyticConstants
import uk.co.alviro.creditcard.core.utils.openExternalBrowser
import uk.co.alviro.creditcard.core.utils.openMarketLink
import uk.co.alviro.creditcard.credit_coach.AlveRioActivity
import uk.co.alviro.creditcard.credit_coach.AlveRioEntryActivity
import uk.co.alviro.creditcard.credit_coach.AlveRioInterstitialActivity
import uk.co.alviro.creditcard.credit_coach.models.AlveRioScreenState
import uk.co.alviro.creditcard.deeplink.DeepLinkRoutes
import uk.co.alviro.creditcard.deeplink.NewDayDeepLinkActivity
import uk.co.alviro.creditcard.direct_debit.newUi.DDActivity
import uk.co.alviro.creditcard.direct_debit.ui.DirectDebitActivity
import uk.co.alviro.creditcard.feature_authentication.logout.LogoutActivity
import uk.co.alviro.creditcard.feature_authentication.old.LoginPSD2Activity
import uk.co.alviro.creditcard.feature_authentication.passcode.PasscodeActivity
import uk.co.alviro.creditcard.feature_authentication.passcode.PasscodeActivityOrion
import uk.co.alviro.creditcard.feature_authentication_compose.ui.UnboundAuthenticationActivity
import uk.co.alviro.creditcard.feature_card_name_options.ObleZaActivity
import uk.co.alviro.creditcard.feature_inbox.ui.InboxActivity
import uk.co.alviro.creditcard.feature_instalment_plans.InstalmentPlansActivity
import uk.co.alviro.creditcard.feature_pdf_viewer.PdfActivity
import uk.co.alviro.creditcard.feature_start_up.closure.ClosureActivity
import uk.co.alviro.creditcard.feature_start_up.maintenance.MaintenanceActivity
import uk.co.alviro.creditcard.feature_statements.statement_prefs.EStatementActivity
import uk.co.alviro.creditcard.feature_welcome_portal.GaldaLioActivity
import uk.co.alviro.creditcard.syrebex.TorroTraActivity
import uk.co.alviro.creditcard.loans.PersonalLoanActivity
import uk.co.alviro.creditcard.navigation.AppNavigator
import uk.co.alviro.creditcard.navigation.AppNavigator.Destination
import uk.co.alviro.creditcard.navigation.AppNavigator.Destination.*
import uk.co.alviro.creditcard.payments.PaymentsActivity
import uk.co.alviro.creditcard.psd2_spend_auth.SpendAuthActivity
import uk.co.alviro.creditcard.rewards.ui.RewardsActivity
import uk.co.alviro.creditcard.ui.card_activation.CardActivationActivity
import uk.co.alviro.creditcard.ui.login.LoginActivity
import uk.co.alviro.creditcard.ui.main.MainTabsActivity
import uk.co.alviro.creditcard.ui.main.more.MoreActivity
import uk.co.alviro.creditcard.ui.main.pay.FasterPaymentContinueDialog
import uk.co.alviro.creditcard.ui.pulse_migration.PulseMigrationActivity
import uk.co.alviro.creditcard.ui.splash.SplashActivity
import uk.co.alviro.creditcard.ui.tombstone.TombstoneActivity
import uk.co.alviro.creditcard.ui.webview.WebViewActivity
import uk.co.alviro.creditcard.utils.interstitials.BipPostLoginManager
import uk.co.alviro.creditcard.utils.interstitials.PostLoginManager
import uk.co.alviro.feature_faster_payments.FasterPaymentActivity

/**
 * [AppNavigator] implementation that maps each [Destination] to its concrete
 * screen, dialog or web page.
 */
open class NewdayAppNavigator(
    private val appState: AppSession,
    private val acquisitionActivityProvider: ScreenRedirect,
    private val analytics: AnalyticsLogger,
    private val brandNavigator: UnauthenticatedChatNavigator,
    private val postLoginManager: PostLoginManager,
    private val bipPostLoginManager: BipPostLoginManager,
    private val userPermissions: UserPermissions,
) : AppNavigator {

    /**
     * Single entry point for plain navigation, with the category coming from
     * destination.toTarget(). Each handler uses only the parameters it needs: context for
     * activities and web pages, activity and fragmentManager for fragments and modals, intentFlags
     * only for activities, and requestKeyChat only for the chat fragment. A destination the chosen
     * handler does not list reaches that handler's else branch and nothing happens.
     */
    override fun navigateTo(
        context: Context,
        destination: Destination,
        extras: Bundle?,
        activity: FragmentActivity?,
        fragmentManager: FragmentManager?,
        intentFlags: List<Int>?,
        requestKeyChat: String?,
    ) {
        when (destination.toTarget()) {
            NavigationTarget.ActivityTarget ->
                navigateToActivity(context, destination, extras, intentFlags)
            NavigationTarget.FragmentTarget ->
                handleFragmentDestination(activity, fragmentManager, destination, extras, requestKeyChat)
            NavigationTarget.ModalTarget ->
                showModalDestination(activity, fragmentManager, destination, extras)
            NavigationTarget.WebTarget ->
                openWebView(context, destination, extras)
        }
    }

    /**
     * Builds the Intent in a when that yields null for any destination without a branch. Caller
     * extras are merged after the per-destination extras, so a caller key with the same name, such
     * as faster_payments_available, replaces the value set here. This is open so subclasses can
     * override it, and showFasterPaymentContinue calls it directly.
     */
    open fun navigateToActivity(
        context: Context,
        destination: Destination,
        extras: Bundle? = null,
        intentFlags: List<Int>? = null,
    ) {
        val intent: Intent = when (destination) {
            SPLASH_ACTIVITY -> Intent(context, SplashActivity::class.java)
            // The Intent for ONBOARDING_ACTIVITY comes from
            // acquisitionActivityProvider.redirectIntent instead of being built here, so its
            // target screen is decided by that provider.
            ONBOARDING_ACTIVITY -> acquisitionActivityProvider.redirectIntent(context)
            TOMBSTONE_ACTIVITY -> Intent(context, TombstoneActivity::class.java)
            // HOME_ACTIVITY and PASSCODE_ACTIVITY both check appState.isOnline() each time. True
            // picks OrionServicingActivity or PasscodeActivityOrion, and false picks
            // MainTabsActivity or PasscodeActivity.
            HOME_ACTIVITY -> {
                if (appState.isOnline()) {
                    Intent(context, OrionServicingActivity::class.java)
                } else {
                    Intent(context, MainTabsActivity::class.java)
                }
            }
            // appState.isLoggedIn() is read when the Intent is built, so PaymentsActivity gets the
            // login state from the moment of navigation.
            PAYMENTS_ACTIVITY ->
                Intent(context, PaymentsActivity::class.java)
                    .putExtra("faster_payments_available", appState.isLoggedIn())
            PDF_ACTIVITY -> Intent(context, PdfActivity::class.java)
            // These three destinations add FLAG_ACTIVITY_NO_ANIMATION. Caller intentFlags are
            // added on top with addFlags, which ORs bits, so a caller can add flags but cannot
            // remove this one.
            FASTER_PAYMENT ->
                Intent(context, FasterPaymentActivity::class.java)
                    .addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
            PERSONAL_LOAN_ACTIVITY ->
                Intent(context, PersonalLoanActivity::class.java)
                    .addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
            SYREBEX_ACTIVITY ->
                Intent(context, TorroTraActivity::class.java)
                    .addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
            CLOSURE_ACTIVITY -> Intent(context, ClosureActivity::class.java)
            MORE_ACTIVITY -> Intent(context, MoreActivity::class.java)
            MIGRATION_TO_PULSE_ACTIVITY -> Intent(context, PulseMigrationActivity::class.java)
            PASSCODE_ACTIVITY -> {
                if (appState.isOnline()) {
                    Intent(context, PasscodeActivityOrion::class.java)
                } else {
                    Intent(context, PasscodeActivity::class.java)
                }
            }
            LOGIN_ACTIVITY -> Intent(context, LoginActivity::class.java)
            LOGIN_PSD2_ACTIVITY -> {
                // The userPermissions flag is read on every request and picks
                // UnboundAuthenticationActivity when true or LoginPSD2Activity when false.
                if (userPermissions.isUnboundLoginComposeEnabled()) {
                    Intent(context, UnboundAuthenticationActivity::class.java)
                } else {
                    Intent(context, LoginPSD2Activity::class.java)
                }
            }
            MAINTENANCE_ACTIVITY -> Intent(context, MaintenanceActivity::class.java)
            INBOX_ACTIVITY -> Intent(context, InboxActivity::class.java)
            CARBON_CALCULATOR_ACTIVITY -> Intent(context, CarbonCalculatorActivity::class.java)
            REWARDS_SUMMARY_ACTIVITY -> Intent(context, RewardsActivity::class.java)
            CREDIT_COACH_INTERSTITIAL_ACTIVITY -> {
                // getBoolean returns false for a missing key, and "== true" turns null extras into
                // false. So absent extras always lead to AlveRioActivity.
                val isFirstFlow = extras?.getBoolean("CREDIT_COACH_STATE") == true
                val logIn = extras?.getBoolean("CREDIT_COACH_LOG_IN") == true
                // Worked case: CREDIT_COACH_STATE=true and CREDIT_COACH_LOG_IN=false give
                // AlveRioInterstitialActivity with INTERSTITIAL_TYPE "SECOND", while both true
                // give "FIRST". The caller's extras, including these two keys, are also merged
                // into the Intent further down.
                if (isFirstFlow) {
                    Intent(context, AlveRioInterstitialActivity::class.java)
                        .putExtra(
                            "INTERSTITIAL_TYPE",
                            (
                                if (logIn) {
                                    AlveRioScreenState.InterstitialType.FIRST
                                } else {
                                    AlveRioScreenState.InterstitialType.SECOND
                                }
                                ).name,
                        )
                        .putExtra("ORION_SUPPORT", appState.isOnline())
                } else {
                    Intent(context, AlveRioActivity::class.java)
                }
            }
            // Unlike CREDIT_COACH_INTERSTITIAL_ACTIVITY, this destination always opens
            // AlveRioActivity without reading any extras.
            CREDIT_COACH_DEEPLINK -> Intent(context, AlveRioActivity::class.java)
            CREDIT_COACH_DASHBOARD -> Intent(context, AlveRioEntryActivity::class.java)
            SPEND_AUTH_ACTIVITY -> Intent(context, SpendAuthActivity::class.java)
            LOGOUT_ACTIVITY -> Intent(context, LogoutActivity::class.java)
            // Opens the same activity as the false branch of HOME_ACTIVITY, but without checking
            // appState.isOnline().
            MAIN_TAB_LAUNCH_FROM_LOGIN_ACTIVITY -> Intent(context, MainTabsActivity::class.java)
            WELCOME_PORTAL_ACTIVITY -> Intent(context, GaldaLioActivity::class.java)
            CARD_NAME_OPTIONS_ACTIVITY -> Intent(context, ObleZaActivity::class.java)
            INSTALMENT_PLAN_ACTIVITY -> Intent(context, InstalmentPlansActivity::class.java)
            else -> null
        } ?: run {
            // Reached when the when yields null. The return inside the inline run leaves
            // navigateToActivity itself, so no extras or flags are applied and no activity starts.
            // The only trace is this console error.
            analytics.logToConsole(
                AnalyticConstants.LogType.ERROR,
                "No Intent defined for $destination. Did you forget to add it in navigateToActivity method?",
            )
            return
        }

        extras?.let { intent.putExtras(it) }
        intentFlags?.forEach { intent.addFlags(it) }
        // When context is not an Activity, Android requires FLAG_ACTIVITY_NEW_TASK. Nothing here
        // adds that flag, so such callers must pass it in intentFlags.
        context.startActivity(intent)
    }

    /**
     * Destinations not listed here fall to the empty else and are ignored without logging, unlike
     * unmapped destinations in navigateToActivity.
     */
    private fun handleFragmentDestination(
        activity: FragmentActivity?,
        fragmentManager: FragmentManager?,
        destination: Destination,
        extras: Bundle?,
        requestKeyChat: String?,
    ) {
        when (destination) {
            FASTER_PAYMENT_INFO -> showFasterPaymentInfo(fragmentManager, extras)
            // The chat id is read from the ENGAGEMENT_ATTRIBUTE extra and is null when extras or
            // that key is missing. requestKeyChat is passed as the fragment tag.
            UNAUTH_CHAT_FRAGMENT -> brandNavigator.showChat(
                chatId = extras?.getString("ENGAGEMENT_ATTRIBUTE"),
                supportFragmentManager = fragmentManager,
                tag = requestKeyChat,
            )
            // All five tab destinations share one handler, which maps each to its MainTab key.
            TAB_TRANSACTIONS,
            TAB_PAY,
            TAB_CARD,
            TAB_MORE,
            TAB_SHOP,
            -> selectMainTab(activity, destination)
            else -> {}
        }
    }

    /**
     * The dialog is shown only when a FragmentManager is supplied; with null, nothing happens. The
     * extras bundle is passed whole to FasterPaymentContinueDialog.newInstance, including a null
     * bundle.
     */
    private fun showFasterPaymentInfo(fragmentManager: FragmentManager?, extras: Bundle?) {
        fragmentManager?.let {
            FasterPaymentContinueDialog.newInstance(extras)
                .show(it, "PayOnlineWithPayITDialogFragment")
        }
    }

    /**
     * Only FASTER_PAYMENT_CONTINUE is handled; any other modal destination does nothing.
     */
    private fun showModalDestination(
        activity: FragmentActivity?,
        fragmentManager: FragmentManager?,
        destination: Destination,
        extras: Bundle?,
    ) {
        when (destination) {
            FASTER_PAYMENT_CONTINUE ->
                showFasterPaymentContinue(activity, fragmentManager, extras)
            else -> {}
        }
    }

    private fun showFasterPaymentContinue(
        activity: FragmentActivity?,
        fragmentManager: FragmentManager?,
        extras: Bundle?,
    ) {
        // There are two paths. When appState.isOnline() is true and extras carry
        // EXTRA_REQUEST_KEY, the whole extras bundle is posted as a fragment result under that
        // key. Otherwise FasterPaymentActivity is started with the same extras.
        if (appState.isOnline() && extras?.getString("EXTRA_REQUEST_KEY") != null) {
            // The null check above lets extras be smart-cast to non-null here. A null
            // fragmentManager drops the result and does not fall back to the activity path.
            fragmentManager?.setFragmentResult(extras.getString("EXTRA_REQUEST_KEY").toString(), extras)
        } else {
            // The fallback needs an activity to use as the Context. If activity is null, neither
            // path runs. No intentFlags are passed, so FasterPaymentActivity gets only
            // FLAG_ACTIVITY_NO_ANIMATION.
            activity?.let {
                navigateToActivity(it, FASTER_PAYMENT, extras)
            }
        }
    }

    /**
     * Every branch reads url and title from extras and substitutes an empty string when extras or
     * the key is missing, so launch is still called with an empty url. getBoolean already returns
     * false for a missing key, and the ?: false covers null extras. Branches differ only in which
     * of isOrionApp, listenChatState and requiresAuth come from extras and which are fixed.
     * Omitted arguments take launch's own defaults.
     */
    private fun openWebView(context: Context, destination: Destination, extras: Bundle?) {
        when (destination) {
            // In this method, EXTRA_SHOULD_LISTEN_CHAT_STATE is read only by this branch.
            PASSCODE_PSD2_WEB -> {
                WebViewActivity.launch(
                    context = context,
                    url = extras?.getString("url") ?: "",
                    displayName = extras?.getString("title") ?: "",
                    isOrionApp = extras?.getBoolean("EXTRA_IS_ORION_APP") ?: false,
                    listenChatState = extras?.getBoolean("EXTRA_SHOULD_LISTEN_CHAT_STATE")
                        ?: false,
                    requiresAuth = extras?.getBoolean("EXTRA_REQUIRES_AUTH") ?: false,
                )
            }
            // Same as PASSCODE_PSD2_WEB except that listenChatState is not passed, so launch's
            // default applies.
            PASSCODE_FORGOT_WEB -> {
                WebViewActivity.launch(
                    context = context,
                    url = extras?.getString("url") ?: "",
                    displayName = extras?.getString("title") ?: "",
                    isOrionApp = extras?.getBoolean("EXTRA_IS_ORION_APP") ?: false,
                    requiresAuth = extras?.getBoolean("EXTRA_REQUIRES_AUTH") ?: false,
                )
            }
            // requiresAuth is fixed to false whatever the extras hold, and isOrionApp is left to
            // its default.
            PASSCODE_URL_UNLOCK -> {
                WebViewActivity.launch(
                    context = context,
                    url = extras?.getString("url") ?: "",
                    displayName = extras?.getString("title") ?: "",
                    requiresAuth = false,
                )
            }
            PASSCODE_LOCKED -> {
                WebViewActivity.launch(
                    context = context,
                    url = extras?.getString("url") ?: "",
                    displayName = extras?.getString("title") ?: "",
                    requiresAuth = false,
                    isOrionApp = extras?.getBoolean("EXTRA_IS_ORION_APP") ?: false,
                )
            }
            // This and LOGIN_PSD2_RETRIEVE_USERNAME build identical launches, with requiresAuth
            // false and listenChatState true.
            PASSCODE_REGISTRATION -> {
                WebViewActivity.launch(
                    context = context,
                    url = extras?.getString("url") ?: "",
                    displayName = extras?.getString("title") ?: "",
                    requiresAuth = false,
                    listenChatState = true,
                )
            }
            // This and LOGIN_PSD2_USER_VALIDATED_UNLOCK use fixed values only: isOrionApp true,
            // listenChatState false, requiresAuth true. Extras supply nothing but url and title.
            UNLOCK_ACCOUNT_VIEW -> {
                WebViewActivity.launch(
                    context = context,
                    url = extras?.getString("url") ?: "",
                    displayName = extras?.getString("title") ?: "",
                    isOrionApp = true,
                    listenChatState = false,
                    requiresAuth = true,
                )
            }
            // This and OPEN_CONTACT_US build identical launches, with only requiresAuth taken from
            // extras.
            INTERNAL_WEBVIEW_ACTIVITY -> {
                WebViewActivity.launch(
                    context = context,
                    url = extras?.getString("url") ?: "",
                    displayName = extras?.getString("title") ?: "",
                    requiresAuth = extras?.getBoolean("EXTRA_REQUIRES_AUTH") ?: false,
                )
            }
            OPEN_CONTACT_US -> {
                WebViewActivity.launch(
                    context = context,
                    url = extras?.getString("url") ?: "",
                    displayName = extras?.getString("title") ?: "",
                    requiresAuth = extras?.getBoolean("EXTRA_REQUIRES_AUTH") ?: false,
                )
            }
            // requiresAuth is forced to true here, and isOrionApp and listenChatState keep their
            // defaults.
            COLLECTIONS_USER_PAYMENT -> {
                WebViewActivity.launch(
                    context = context,
                    url = extras?.getString("url") ?: "",
                    displayName = extras?.getString("title") ?: "",
                    requiresAuth = true,
                )
            }
            LOGIN_PSD2_USER_VALIDATED_UNLOCK -> {
                WebViewActivity.launch(
                    context = context,
                    url = extras?.getString("url") ?: "",
                    displayName = extras?.getString("title") ?: "",
                    isOrionApp = true,
                    listenChatState = false,
                    requiresAuth = true,
                )
            }
            // This differs from the validated unlock only in requiresAuth, which is false here.
            LOGIN_PSD2_USER_NOT_VALIDATED_UNLOCK -> {
                WebViewActivity.launch(
                    context = context,
                    url = extras?.getString("url") ?: "",
                    displayName = extras?.getString("title") ?: "",
                    requiresAuth = false,
                    isOrionApp = true,
                    listenChatState = false,
                )
            }
            LOGIN_PSD2_RESET_PASSWORD -> {
                WebViewActivity.launch(
                    context = context,
                    url = extras?.getString("url") ?: "",
                    displayName = extras?.getString("title") ?: "",
                    requiresAuth = false,
                )
            }
            LOGIN_PSD2_RESET_PASSCODE -> {
                // All cookies in the app's WebView CookieManager are cleared, but only for this
                // destination. removeAllCookies works asynchronously, and null means no completion
                // callback, so the launch below does not wait for removal to finish.
                CookieManager.getInstance().removeAllCookies(null)
                WebViewActivity.launch(
                    context = context,
                    url = extras?.getString("url") ?: "",
                    displayName = extras?.getString("title") ?: "",
                    requiresAuth = true,
                    isOrionApp = true,
                    listenChatState = false,
                )
            }
            // isOrionApp comes from extras while requiresAuth is fixed to false.
            LOGIN_PSD2_FORGOT_STORE -> {
                WebViewActivity.launch(
                    context = context,
                    url = extras?.getString("url") ?: "",
                    displayName = extras?.getString("title") ?: "",
                    requiresAuth = false,
                    isOrionApp = extras?.getBoolean("EXTRA_IS_ORION_APP") ?: false,
                )
            }
            LOGIN_PSD2_RETRIEVE_USERNAME -> {
                WebViewActivity.launch(
                    context = context,
                    url = extras?.getString("url") ?: "",
                    displayName = extras?.getString("title") ?: "",
                    requiresAuth = false,
                    listenChatState = true,
                )
            }
            else -> {}
        }
    }

    private fun selectMainTab(activity: FragmentActivity?, destination: Destination) {
        // The as? cast gives null when activity is null or is any other type than
        // MainTabsActivity, and the method then returns without changing tabs. Callers must pass
        // the MainTabsActivity itself.
        val mainTabsActivity = activity as? MainTabsActivity ?: return
        when (destination) {
            TAB_TRANSACTIONS -> mainTabsActivity.setSelectedTab(MainTab.KEY_TAB_TRANSACTIONS)
            TAB_PAY -> mainTabsActivity.setSelectedTab(MainTab.KEY_TAB_PAY)
            TAB_CARD -> mainTabsActivity.setSelectedTab(MainTab.KEY_TAB_CARD)
            TAB_MORE -> mainTabsActivity.setSelectedTab(MainTab.KEY_TAB_MORE)
            TAB_SHOP -> mainTabsActivity.setSelectedTab(MainTab.KEY_TAB_SHOP)
            else -> { /* no-op – destination is not a tab */ }
        }
    }

    /**
     * Picks bipPostLoginManager when appState.isOnline() is true and postLoginManager otherwise,
     * and passes this navigator as the second argument. The call suspends until that manager's
     * startNextScreenAfterPasscode returns.
     */
    override suspend fun resolveStartDestination(context: Context) {
        if (appState.isOnline()) {
            bipPostLoginManager.startNextScreenAfterPasscode(context, this)
        } else {
            postLoginManager.startNextScreenAfterPasscode(context, this)
        }
    }

    /**
     * Most branches here do not start anything themselves. DIRECT_DEBIT_ACTIVITY,
     * E_STATEMENT_ACTIVITY and CARD_ACTIVATION_ACTIVITY only build the Intent and hand it to
     * resultCallback.onIntent. PASSCODE_ACTIVITY and PASSCODE_PSD2_WEB pass the callback to the
     * target's own start helper. With a null resultCallback, every handled branch does nothing,
     * and unhandled destinations are logged.
     */
    override fun navigateForResult(
        activity: Activity,
        destination: Destination,
        extras: Bundle?,
        resultCallback: IntentCallback?,
    ) {
        when (destination) {
            PASSCODE_ACTIVITY -> {
                resultCallback?.let { callback ->
                    if (appState.isOnline()) {
                        // forSCA is true in both branches here, whereas PASSCODE_REQUIRED in
                        // navigateForAuthState passes false.
                        PasscodeActivityOrion.start(activity = activity, callback = callback, forSCA = true)
                    } else {
                        PasscodeActivity.start(activity = activity, callback = callback, forSCA = true)
                    }
                }
            }
            DIRECT_DEBIT_ACTIVITY -> {
                // isNativeDdEnabled picks DDActivity or DirectDebitActivity. Extras are copied
                // into the Intent before the callback receives it.
                val intent = if (userPermissions.isNativeDdEnabled()) {
                    Intent(activity, DDActivity::class.java)
                } else {
                    Intent(activity, DirectDebitActivity::class.java)
                }
                extras?.let { intent.putExtras(it) }
                resultCallback?.let { it.onIntent(intent) }
            }
            E_STATEMENT_ACTIVITY -> {
                val intent = Intent(activity, EStatementActivity::class.java)
                extras?.let { intent.putExtras(it) }
                resultCallback?.let { it.onIntent(intent) }
            }
            CARD_ACTIVATION_ACTIVITY -> {
                val intent = Intent(activity, CardActivationActivity::class.java)
                extras?.let { intent.putExtras(it) }
                resultCallback?.let { it.onIntent(intent) }
            }
            PASSCODE_PSD2_WEB -> {
                resultCallback?.let { callback ->
                    WebViewActivity.launchForResult(
                        context = activity,
                        url = extras?.getString("url", "").orEmpty(),
                        displayName = extras?.getString("title") ?: "",
                        isOrionApp = extras?.getBoolean("EXTRA_IS_ORION_APP") ?: false,
                        listenChatState = extras?.getBoolean("EXTRA_SHOULD_LISTEN_CHAT_STATE") ?: false,
                        requiresAuth = extras?.getBoolean("EXTRA_REQUIRES_AUTH") ?: false,
                        activityLauncher = callback,
                    )
                }
            }
            else -> analytics.logToConsole(
                AnalyticConstants.LogType.ERROR,
                "No Intent defined for $destination. Did you forget to add it in navigateForResult method?",
            )
        }
    }

    override fun navigateToFeature(url: String, flags: List<Int>, context: Context) {
        // Each flag is applied through addFlags inside the configuration lambda given to
        // openExternalBrowser.
        context.openExternalBrowser(url) { flags.forEach { addFlags(it) } }
    }

    override fun openWebPage(
        url: String,
        featureLink: String?,
        flags: List<Int>,
        context: Context,
    ) {
        // The market link is tried first. If openMarketLink throws any Exception, featureLink
        // opens in the external browser with the same flags. When featureLink is null, the
        // original exception is rethrown to the caller. An exception from navigateToFeature inside
        // the catch is not caught here.
        try {
            context.openMarketLink(url) { flags.forEach { addFlags(it) } }
        } catch (e: Exception) {
            // Falls back to the given link when the market link cannot be opened
            featureLink?.let { navigateToFeature(it, flags, context) } ?: run {
                throw e
            }
        }
    }

    override fun navigateToFeatureWithIds(url: String, flags: List<Int>, context: Context) {
        // Each route's third element is tested as a substring of url, and the first match wins.
        // Only whether a match exists matters, because the whole url goes to deeplink.
        val routeFound = DeepLinkRoutes.getRoutes().find { url.contains(it.third) }

        // A matched url goes to NewDayDeepLinkActivity without flags or extras. Otherwise it opens
        // in the external browser with flags.
        if (routeFound != null) {
            deeplink(context = context, url = url)
        } else {
            navigateToFeature(url = url, flags = flags, context = context)
        }
    }

    /**
     * Each state either starts a screen and then closes currentActivity with RESULT_CANCELED, or
     * only resets state. overridePendingTransition is called right after the start and before
     * finish, as Android needs for the transition to apply.
     */
    override fun navigateForAuthState(
        currentActivity: Activity,
        state: AppNavigator.AuthState,
        callback: IntentCallback?,
    ) {
        when (state) {
            AppNavigator.AuthState.PASSCODE_REQUIRED -> {
                // With a null callback, nothing happens at all, including no finish of
                // currentActivity.
                callback?.let { intentCallback ->
                    if (appState.isOnline()) {
                        PasscodeActivityOrion.start(currentActivity, intentCallback, false)
                    } else {
                        PasscodeActivity.start(currentActivity, intentCallback, false)
                    }
                    currentActivity.overridePendingTransition(R.anim.enter_from_left, R.anim.exit_to_right)
                    finishWithResultCanceled(currentActivity)
                }
            }
            AppNavigator.AuthState.SCA_REQUIRED -> {
                // Starts PasscodeActivity with true and leaves currentActivity open, whatever
                // appState.isOnline() returns.
                callback?.let { PasscodeActivity.start(currentActivity, it, true) }
            }
            AppNavigator.AuthState.AUTHENTICATION_REQUIRED,
            AppNavigator.AuthState.UNLOCK_ACCOUNT_REQUIRED,
            -> {
                // Both states restart from SplashActivity through navigateTo with no extras, so
                // the request passes through toTarget and navigateToActivity. currentActivity
                // serves as the Context, so no new-task flag is needed.
                navigateTo(currentActivity, destination = SPLASH_ACTIVITY)
                currentActivity.overridePendingTransition(
                    R.anim.enter_from_right,
                    R.anim.exit_to_left,
                )
                finishWithResultCanceled(currentActivity)
            }
            AppNavigator.AuthState.ONBOARDING -> {
                // Only when canRedirect returns false is ONBOARDING_ACTIVITY opened, and its
                // Intent itself comes from redirectIntent. When canRedirect is true,
                // currentActivity is left untouched.
                if (!acquisitionActivityProvider.canRedirect(currentActivity)) {
                    navigateTo(currentActivity, destination = ONBOARDING_ACTIVITY)
                    currentActivity.overridePendingTransition(R.anim.enter_from_left, R.anim.exit_to_right)
                    finishWithResultCanceled(currentActivity)
                }
            }
            AppNavigator.AuthState.ONBOARDING_RESET -> {
                // This is the reverse check: only when canRedirect is true are onRedirected and
                // clearSession called, in that order. No screen is started and currentActivity is
                // not finished.
                if (acquisitionActivityProvider.canRedirect(currentActivity)) {
                    acquisitionActivityProvider.onRedirected(currentActivity)
                    appState.clearSession()
                }
            }
            else -> {}
        }
    }

    private fun finishWithResultCanceled(activity: Activity) {
        // setResult must come before finish for the cancelled result to reach the activity that
        // started this one.
        activity.setResult(Activity.RESULT_CANCELED)
        activity.finish()
    }

    override fun deeplink(context: Context, url: String, extras: Bundle?) {
        // url and extras are forwarded unchanged, and extras arrive as null when callers such as
        // navigateToFeatureWithIds omit them and the interface default is null.
        NewDayDeepLinkActivity.start(context, url, bundle = extras)
    }
}
