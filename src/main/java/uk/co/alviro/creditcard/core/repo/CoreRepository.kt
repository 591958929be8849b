/*
 * Declares core local-state operations: clearing and reset actions, Boolean setters, read-only
 * status properties, a nullable card type and a read-write last-sync timestamp.
 */
package uk.co.alviro.creditcard.core.repo

import uk.co.alviro.creditcard.core.CardType

interface CoreRepository {
    suspend fun getDeviceToken(): String?
    fun clearCache()
    fun clearPreferences()
    fun setBiometricEnabled(enabled: Boolean)
    fun setNotificationsEnabled(enabled: Boolean)
    fun setAnalyticsEnabled(enabled: Boolean)
    fun setRememberMe(remember: Boolean)
    fun setDeveloperMode(enabled: Boolean)
    fun clearAllData()
    fun resetDeviceId()
    fun flush()
    fun reconnect()
    fun disconnect()
    fun clearUserData()
    /**
     * saveFile and getDeviceToken are the only suspending members, so everything else can run
     * outside a coroutine.
     */
    suspend fun saveFile(filename: String, data: ByteArray)
    val isFirstLaunch: Boolean
    val isSessionActive: Boolean
    val isBlocked: Boolean
    val isIdle: Boolean
    val retryCount: Int
    val cardType: CardType?
    var lastSyncTime: Long
}
