/*
 * Declares the app's navigation contract: the Destination enum names every screen, tab or action a
 * caller can ask for, and AuthState names the authentication situations the app distinguishes.
 * Callers navigate by destination, by feature URL or path with animation resource ids, or to a web
 * page; they can also open a screen for a result, react to an auth state through an
 * IntentCallback, follow a deeplink URL, or resolve where the app should start. The interface
 * holds no state and sets no call order beyond what each method declares.
 */
package uk.co.alviro.creditcard.navigation

import android.app.Activity
import android.content.Context
import android.os.Bundle
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentActivity
import callbacks.IntentCallback

interface AppNavigator {

    /**
     * Covers activities, main tabs, web flows and plain actions such as FINISH, so a single
     * navigateTo call handles all of them.
     */
    enum class Destination {
        SPLASH_ACTIVITY, ONBOARDING_ACTIVITY, TOMBSTONE_ACTIVITY, HOME_ACTIVITY, PAYMENTS_ACTIVITY,
        EVENT_LOG_ACTIVITY, FEATURE_TOGGLES, PDF_ACTIVITY, INBOX_ACTIVITY, FASTER_PAYMENT,
        COLLECTIONS_USER_PAYMENT, FASTER_PAYMENT_INFO, FASTER_PAYMENT_CONTINUE,
        MAINTENANCE_ACTIVITY, PERSONAL_LOAN_ACTIVITY, REWARDS_SUMMARY_ACTIVITY,
        SYREBEX_ACTIVITY, MIGRATION_TO_PULSE_ACTIVITY, CLOSURE_ACTIVITY, MORE_ACTIVITY,
        PASSCODE_ACTIVITY, LOGIN_ACTIVITY, LOGIN_PSD2_ACTIVITY, INSTALMENT_PLAN_ACTIVITY,
        UNAUTH_CHAT_FRAGMENT,
        TAB_TRANSACTIONS, TAB_PAY, TAB_CARD, TAB_SHOP, TAB_MORE, PASSCODE_PSD2_WEB,
        UNLOCK_ACCOUNT, CREDIT_COACH_INTERSTITIAL_ACTIVITY, CARBON_CALCULATOR_ACTIVITY,
        INTERNAL_WEBVIEW_ACTIVITY, OPEN_CONTACT_US, PASSCODE_FORGOT_WEB, SPEND_AUTH_ACTIVITY,
        UNLOCK_ACCOUNT_VIEW, PASSCODE_REGISTRATION, PASSCODE_URL_UNLOCK, PASSCODE_LOCKED,
        LOGIN_PSD2_USER_VALIDATED_UNLOCK, LOGIN_PSD2_USER_NOT_VALIDATED_UNLOCK,
        LOGIN_PSD2_RESET_PASSWORD, LOGIN_PSD2_FORGOT_STORE, LOGIN_PSD2_RETRIEVE_USERNAME,
        LOGIN_PSD2_RESET_PASSCODE, FINISH, LOGOUT_ACTIVITY, E_STATEMENT_ACTIVITY,
        DIRECT_DEBIT_ACTIVITY, CARD_ACTIVATION_ACTIVITY,
        MAIN_TAB_LAUNCH_FROM_LOGIN_ACTIVITY, CREDIT_COACH_DASHBOARD, WELCOME_PORTAL_ACTIVITY,
        CARD_NAME_OPTIONS_ACTIVITY, CREDIT_COACH_DEEPLINK
    }

    enum class AuthState {
        AUTHENTICATION_REQUIRED, UNLOCK_ACCOUNT_REQUIRED, PASSCODE_REQUIRED, SCA_REQUIRED,
        AUTHENTICATED, ONBOARDING, ONBOARDING_RESET, REQUIRES_ACTIVATION_WITH_GPAY
    }

    /**
     * Every parameter after destination defaults to null, so a caller can pass only context and
     * destination; the rest apply only to destinations that use them.
     */
    fun navigateTo(
        context: Context, destination: Destination, extras: Bundle? = null,
        callingActivity: FragmentActivity? = null, fragmentManager: FragmentManager? = null,
        animation: List<Int>? = null, stackTag: String? = null
    )

    fun navigateToFeature(url: String, extras: List<Int>, context: Context)

    fun openWebPage(
        uri: String, url: String?, extras: List<Int>,
        context: Context
    )

    fun navigateToFeatureWithIds(
        featurePath: String, animation: List<Int>,
        context: Context
    )

    /**
     * authFinishCallback is optional and defaults to null, as does bundle.
     */
    fun navigateForResult(
        activity: Activity, destination: Destination, bundle: Bundle? = null,
        authFinishCallback: IntentCallback? = null
    )

    /**
     * Unlike navigateForResult, the callback has no default here, so callers must pass it, even if
     * only as null.
     */
    fun navigateForAuthState(
        activity: Activity, authState: AuthState, callback: IntentCallback?,
    )

    fun deeplink(context: Context, url: String, bundle : Bundle? = null)

    /**
     * Declared suspend, so it can only be called from a coroutine or another suspend function.
     */
    suspend fun resolveStartDestination(context: Context)

}
