package presentation

import uk.co.alviro.creditcard.core.CardType
import uk.co.alviro.creditcard.navigation.AppNavigator

/**
 * Session, lock and navigation operations for presentation code. Suspend members need a coroutine.
 */
interface AppSession {
    fun isLoggedIn():Boolean
    fun clearSession()
    suspend fun refreshSession()
    suspend fun logout()

    fun hasPermission(): Boolean
    fun isActivityActive(activityName:String):Boolean
    fun getAuthState(): AppNavigator.AuthState
    fun isLocked():Boolean
    suspend fun loadProfile()
    suspend fun syncAccounts()
    fun isBiometricAvailable(): Boolean
    fun lock()
    suspend fun fetchCardType(): CardType
    suspend fun checkPasscode()
    fun isFirstLaunch(): Boolean
    fun isOnline(): Boolean
    suspend fun fetchStatements()
    fun setScreenSecure(isSecure:Boolean)
    fun showHome()
    fun showLoginScreen()
    fun resetNavigation()
}
