/*
 * Holds the app's authentication state machine and the side effects of moving between states. One
 * mutable authState starts at AUTHENTICATION_REQUIRED; the login, lock, user-switch, account-lock
 * and reset methods assign it, and several of them then post it on the event bus for listeners.
 * Session expiry is judged from a timestamp kept in the core repository: going to the background
 * records it, and lock reads it to pick the next state and then clears it to -1. Resets clear
 * flags, repository data, tokens, WebView cookies and the chat session, and a list of activity
 * names tracks open screens.
 */
package uk.co.alviro.creditcard.model

import android.webkit.CookieManager
import app.config.CombinedFeatureFlags
import app.eventbus.ConsumableEvent
import app.eventbus.EventBus
import analytics.AnalyticsLogger
import app.webview.WebViewEventListener
import chat.session.ChatSession
import com.salesforce.marketingcloud.MarketingCloudSdk
import logging.Logger
import onboarding.OnboardingStateSource
import presentation.AppSession
import app.usecases.GetPendingAuthorisationTransactionsUseCase
import app.usecases.GetAccountCardTypeUseCase
import uk.co.alviro.creditcard.core.CardType
import uk.co.alviro.creditcard.core.repo.AuthRepository
import uk.co.alviro.creditcard.core.repo.CoreRepository
import uk.co.alviro.creditcard.core.repo.CreditCardRepository
import uk.co.alviro.creditcard.core.utils.analytics.AnalyticConstants.LogType
import uk.co.alviro.creditcard.core.utils.bus.BusEvent
import uk.co.alviro.creditcard.core.utils.currentEpochSeconds as currentTime
import uk.co.alviro.creditcard.credit_coach.usecase.AppFlagUseCase
import uk.co.alviro.creditcard.navigation.AppNavigator
import uk.co.alviro.creditcard.shared_usecases.AppStateUseCase
import uk.co.alviro.creditcard.shared_usecases.UpdateServerTogglesUseCase

class AppState(
    private val userPermissions: CombinedFeatureFlags,
    private val authRepository: AuthRepository,
    private val appRepository: CoreRepository,
    private val accountRepository: CreditCardRepository,
    private val chatProvider: ChatSession,
    private val analytics: AnalyticsLogger,
    private val logger: WebViewEventListener,
    private val acquisitionStateProvider: OnboardingStateSource,
    private val accountSummaryBannerAnimationUseCase: AppStateUseCase,
    private val alveRioBannerAnimationUseCase: AppFlagUseCase,
    private val updateServerTogglesUseCase: UpdateServerTogglesUseCase,
    private val getPendingAuthorisationTransactionsUseCase:
        GetPendingAuthorisationTransactionsUseCase,
        private val getAccountCardTypeUseCase: GetAccountCardTypeUseCase
) : AppSession {
    /**
     * Written by setScreenSecure and read back by hasPermission; false until setScreenSecure is
     * first called.
     */
    private var updatesEnabled = false
    /**
     * Every state predicate reads this through getAuthState; on a fresh instance isFirstLaunch is
     * true unless guest mode is on.
     */
    private var authState = AppNavigator.AuthState.AUTHENTICATION_REQUIRED

    /**
     * Names appended by addActivity in call order and removed by removeActivity; duplicates are
     * kept, and removal takes out only the first match.
     */
    private val activities = mutableListOf<String>()

    /**
     * Together with isLocked this splits AUTHENTICATION_REQUIRED by guest mode: outside guest mode
     * it counts as a first launch, inside it counts as locked.
     */
    override fun isFirstLaunch() =
        getAuthState() == AppNavigator.AuthState.AUTHENTICATION_REQUIRED && !authRepository.isGuestMode()

    override fun isOnline() = isBiometricAvailable()

    override fun setScreenSecure(enabled: Boolean) {
        updatesEnabled = enabled
    }

    fun isAuthenticated() = getAuthState() == AppNavigator.AuthState.AUTHENTICATED

    /**
     * && binds tighter than ||, so this means PASSCODE_REQUIRED, or AUTHENTICATION_REQUIRED while
     * in guest mode.
     */
    override fun isLocked() =
        getAuthState() == AppNavigator.AuthState.PASSCODE_REQUIRED ||
            getAuthState() == AppNavigator.AuthState.AUTHENTICATION_REQUIRED && authRepository.isGuestMode()

    /**
     * True for a registered device in any state but AUTHENTICATED, which makes
     * deviceNotBoundReturnToPSD2Login return without resetting.
     */
    private fun isLoggedInWithoutAuth() = authRepository.isDeviceRegistered() && !isAuthenticated()

    /**
     * Unlike resetNavigation, this moves to PASSCODE_REQUIRED without posting an auth-state event.
     */
    override fun showLoginScreen() {
        authState = AppNavigator.AuthState.PASSCODE_REQUIRED

        clearCookies()
    }

    override fun showHome() {
        showHomeInternal()
    }

    private fun showHomeInternal() {
        authState = AppNavigator.AuthState.AUTHENTICATED

        broadcastAuthState()
    }

    override fun getAuthState() = authState

    override fun resetNavigation() {
        authState = AppNavigator.AuthState.PASSCODE_REQUIRED

        clearCookies()

        broadcastAuthState()
    }

    override suspend fun deviceNotBoundReturnToPSD2Login() {
        // Any one of these conditions leaves data and state untouched.
        if (isLoggedInWithoutAuth() || appRepository.isSessionActive || isBiometricAvailable()) return

        // No event is posted on this path; callers see the new state only through getAuthState.
        resetAllData()

        // A locked account keeps its state
        if (authState != AppNavigator.AuthState.UNLOCK_ACCOUNT_REQUIRED) {
            authState = AppNavigator.AuthState.AUTHENTICATION_REQUIRED
        }
    }

    override suspend fun accountLockedOnStepUP() {
        // Data is cleared before the state is set, so the broadcast reports
        // UNLOCK_ACCOUNT_REQUIRED only after the reset has finished.
        resetAllData()
        authState = AppNavigator.AuthState.UNLOCK_ACCOUNT_REQUIRED

        broadcastAuthState()
    }

    override suspend fun onSuccessfulLogin() {
        // If either fetch throws, showHome is never reached and the auth state stays as it was.
        accountRepository.getLimits(true)

        accountRepository.getRepaymentInfo(true)

        showHome()
        resetSessionAnimation()
        updateServerToggles()

        chatManagerLogOutInitialise()
    }

    override suspend fun clearChatManagerWhenSwitchUser() {
        chatProvider.disconnect()
        chatProvider.reset()
    }

    override suspend fun clearChatSessionWhenUserLogsOut() {
        chatProvider.disconnect()
        chatProvider.reset()
    }

    override suspend fun switchUser() {
        // The SDK hands over its instance through a callback, so notifications may be disabled
        // after this method has moved on.
        disableMarketingNotifications()
        resetAllData()

        // The state is chosen after the reset and posted before the chat disconnect.
        authState = if (isBiometricAvailable()) {
            AppNavigator.AuthState.ONBOARDING
        } else {
            AppNavigator.AuthState.AUTHENTICATION_REQUIRED
        }

        broadcastAuthState()

        chatProvider.disconnect()
    }

    override suspend fun fetchCardType(): CardType? = getAccountCardTypeUseCase.execute(Unit)

    override fun isActivityActive(activityName: String): Boolean {
        // Looks only at the two entries before the most recent: for [A, B, C, D], dropLast gives
        // [A, B, C] and takeLast gives [B, C], so B or C match and D does not; with zero or one
        // entry the result is false.
        val checkIfPreviousActivities =
            activities.dropLast(1).takeLast(2).contains(activityName)
        Logger.d(
            "Activities: $activities",
        )
        return checkIfPreviousActivities
    }

    override fun clearSession() {
        // Moves straight to ONBOARDING and posts it without clearing any data.
        authState = AppNavigator.AuthState.ONBOARDING

        broadcastAuthState()
    }

    override fun hasPermission() = updatesEnabled

    override fun isLoggedIn() = userPermissions.isFasterPaymentsEnabled()

    fun logDebugMessage(message: String) {
        // Messages are dropped unless the optional-logging flag is on.
        if (!userPermissions.getOptionalLoggingEnabled()) return

        analytics.logToConsole(LogType.DEBUG, message)
    }

    override fun isBiometricAvailable() = "Pulse".contains("Bip", ignoreCase = true)

    private suspend fun resetSessionAnimation() {
        accountSummaryBannerAnimationUseCase.setAnimationEnabled(false)
        alveRioBannerAnimationUseCase.setAppFlag(false)
    }

    fun onAppBackgrounded() {
        // The timestamp is written before the repository data is cleared; lock later compares it
        // with the current time.
        recordAppInBackground()

        appRepository.clearAllData()
    }

    private fun recordAppInBackground() {
        try {
            appRepository.lastSyncTime = currentTime()
        } catch (t: Throwable) {
            Logger.e("Something wrong happened: ${t.message}")
            analytics.logCustomEvent("AppInBackground_" + t.message)
        }
    }

    fun addActivity(activityName: String) {
        Logger.d("AppState addActivity: $activityName")
        activities.add(activityName)
    }

    fun removeActivity(activityName: String) {
        activities.remove(activityName)
    }

    private suspend fun updateServerToggles() {
        updateServerTogglesUseCase.updateServerToggles(true)
    }

    private fun disableMarketingNotifications() {
        MarketingCloudSdk.requestSdk { sdk ->
            sdk.notificationManager.disableNotifications()
        }
    }

    /**
     * Shared by deviceNotBoundReturnToPSD2Login, accountLockedOnStepUP and switchUser; it sets no
     * auth state itself, so each caller assigns one afterwards.
     */
    suspend fun resetAllData() {
        userPermissions.resetFlags()
        appRepository.flush()
        authRepository.clearTokens()
        clearCookies()
        chatProvider.disconnect()
    }

    /**
     * An expired session gives ONBOARDING_RESET, otherwise ONBOARDING.
     */
    private fun resolveOnboardingState(): AppNavigator.AuthState {
        return if (isSessionExpired()) {
            AppNavigator.AuthState.ONBOARDING_RESET
        } else {
            AppNavigator.AuthState.ONBOARDING
        }
    }

    /**
     * Expired, AUTHENTICATION_REQUIRED and PASSCODE_REQUIRED all give PASSCODE_REQUIRED; any other
     * state, such as AUTHENTICATED within the limit, gives REQUIRES_ACTIVATION_WITH_GPAY.
     */
    private fun resolvePasscodeState(): AppNavigator.AuthState {
        return when {
            isSessionExpired() ->
                AppNavigator.AuthState.PASSCODE_REQUIRED
            authState == AppNavigator.AuthState.AUTHENTICATION_REQUIRED ->
                AppNavigator.AuthState.PASSCODE_REQUIRED
            authState == AppNavigator.AuthState.PASSCODE_REQUIRED ->
                AppNavigator.AuthState.PASSCODE_REQUIRED
            else -> AppNavigator.AuthState.REQUIRES_ACTIVATION_WITH_GPAY
        }
    }

    override fun lock() {
        // Only the first matching branch runs; if none matches, authState is left as it was, for
        // example AUTHENTICATED within the time limit.
        when {
            !authRepository.isDeviceRegistered() || !appRepository.isSessionActive -> {
                authState = if (isBiometricAvailable()) {
                    resolveOnboardingState()
                } else {
                    AppNavigator.AuthState.AUTHENTICATION_REQUIRED
                }
            }
            isBiometricAvailable() &&
                acquisitionStateProvider.isAvailable
                -> {
                authState = resolvePasscodeState()
            }
            // Backgrounded at 1000 and locked at 1300 gives a difference of 300, which meets LIMIT
            // and forces the passcode.
            authState == AppNavigator.AuthState.AUTHENTICATED && isSessionExpired() -> {
                authState = AppNavigator.AuthState.PASSCODE_REQUIRED
            }
            authState == AppNavigator.AuthState.AUTHENTICATION_REQUIRED -> {
                authState = AppNavigator.AuthState.PASSCODE_REQUIRED
            }
        }

        // Runs after the state is settled, so any path that ended in PASSCODE_REQUIRED also resets
        // the passcode and device id.
        if (requiresPasscodeCheck()) {
            clearSessionData()
        }
        if (authState == AppNavigator.AuthState.PASSCODE_REQUIRED) {
            clearCookies()
        }
        // Must come last: once the time is -1, isSessionExpired returns false, so the checks above
        // would no longer see an expired session.
        clearLastBackgroundTime()
    }

    // A stored time of -1 means no time has been recorded
    private fun isSessionExpired(): Boolean {
        val current = currentTime()
        val previous = appRepository.lastSyncTime
        val difference = current - previous
        // With previous 1000 and current 1299 the difference is 299 and the session is still live;
        // at 1300 it counts as expired.
        return previous > -1 && difference >= AppState.LIMIT
    }

    /**
     * Posts whatever authState holds at call time, so every caller assigns the state before
     * calling this.
     */
    private fun broadcastAuthState() {
        EventBus.post(
            BusEvent.AUTH_STATE_CHANGE,
            ConsumableEvent(authState),
        )
    }

    private fun requiresPasscodeCheck() =
        isSessionExpired() || authState == AppNavigator.AuthState.PASSCODE_REQUIRED

    private fun clearSessionData() {
        authRepository.resetPasscode()
        appRepository.resetDeviceId()
    }

    private fun clearLastBackgroundTime() {
        appRepository.lastSyncTime = -1
    }

    private fun clearCookies() {
        try {
            // The null callback means completion is not reported; any exception goes to the
            // WebView listener instead of propagating.
            CookieManager.getInstance()?.removeAllCookies(null)
        } catch (e: Exception) {
            logger.onThrowableLogged(e)
        }
    }

    private suspend fun chatManagerLogOutInitialise() {
        chatProvider.disconnect()
        chatProvider.reset()
    }

    companion object {
        /**
         * Threshold for the difference between two currentTime readings: 60 * 5 = 300.
         */
        const val LIMIT = 60 * 5
    }
}
