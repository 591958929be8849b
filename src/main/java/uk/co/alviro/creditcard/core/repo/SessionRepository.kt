/*
 * Declares session state handling: wallet and login flags, an observable login StateFlow, attempt
 * counts, a session config fetch with optional forced refresh, logout and clearing, and storing
 * and reading a nullable Google Pay token.
 */
package uk.co.alviro.creditcard.core.repo

import app.model.PaymentCardHolder
import kotlinx.coroutines.flow.StateFlow

interface SessionRepository {
    fun setInWallet(online: Boolean)
    /**
     * A StateFlow always holds a current value, so a new collector receives the present login
     * state at once.
     */
    fun getLoginStateFlow(): StateFlow<Boolean>
    fun isSessionValid(): Boolean
    fun setLoggedIn(active: Boolean)
    suspend fun fetchSessionConfig(forceUpdate: Boolean): PaymentCardHolder
    fun isFirstTime(): Boolean
    fun getFailedAttempts(): Int
    fun getMaxAttempts(): Int
    fun rememberDevice(remember: Boolean)
    fun logout()
    suspend fun isBiometricAvailable(): Boolean
    fun clearSession()
    fun setGooglePayToken(token: GooglePayToken)
    fun getGooglePayToken(): GooglePayToken?
}
