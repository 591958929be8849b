/*
 * Declares the session operations the UI relies on: login and lock state, logout and user
 * switching, chat cleanup, navigation and screen security. Implementations must provide every
 * member except isEverIWorkEnabled, whose default returns false.
 */
package presentation

import uk.co.alviro.creditcard.core.CardType
import uk.co.alviro.creditcard.navigation.AppNavigator

interface AppSession {
    fun isLoggedIn():Boolean
    fun clearSession()
    /**
     * This member is suspending, so it must be called from a coroutine, as must each suspend
     * member below.
     */
    suspend fun deviceNotBoundReturnToPSD2Login()
    suspend fun clearChatManagerWhenSwitchUser()

    fun hasPermission(): Boolean
    fun isActivityActive(activityName:String):Boolean
    fun getAuthState(): AppNavigator.AuthState
    fun isLocked():Boolean
    suspend fun onSuccessfulLogin()
    suspend fun clearChatSessionWhenUserLogsOut()
    fun isBiometricAvailable(): Boolean
    fun lock()
    suspend fun fetchCardType(): CardType?
    suspend fun accountLockedOnStepUP()
    fun isFirstLaunch(): Boolean
    fun isOnline(): Boolean
    suspend fun switchUser()
    fun setScreenSecure(isSecure:Boolean)
    fun showHome()
    fun showLoginScreen()
    fun resetNavigation()

    /** Whether the event log screen offers its developer settings; this release build never does. */
    fun isEverIWorkEnabled(): Boolean = false
}
