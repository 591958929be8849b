/*
 * Keeps small app flags, counters and timestamps in one private SharedPreferences file, and each
 * accessor reads or writes a single key. Every call goes through a nullable preferences handle, so
 * if opening the file threw, getters return their fallback values and setters do nothing, with no
 * error raised. Counters are updated by reading the current value through their getter and then
 * writing that value plus one. clearAll removes every key at once, after which each getter returns
 * its default again.
 */
package uk.co.alviro.creditcard.core.repo.data.local

import android.content.Context
import android.content.SharedPreferences
import uk.co.alviro.creditcard.core.utils.getStringOrDefault
import uk.co.alviro.creditcard.core.utils.putPreferenceValue

class PreferencesStore(context: Context) {

    // May be null if something went wrong
    private val preferences: SharedPreferences? =
        try {
            // Any exception from opening the file is caught here and leaves the handle null for
            // the object's whole life.
            context.getSharedPreferences("test_prefs", Context.MODE_PRIVATE)
        } catch (e: Exception) {
            null
        }

    /**
     * -1 marks a timestamp that was never stored or could not be read, so it cannot be mistaken
     * for a real time in milliseconds.
     */
    fun getBackgroundTimestamp(): Long =
        preferences?.getLong("backgroundTimestamp", -1) ?: -1

    fun getLoginCount(): Int =
        preferences?.getInt("loginCount", 0) ?: 0

    /**
     * With no key yet, the getter gives 0 and 1 is written; with 2 stored, 3 is written.
     */
    fun incrementBiometricCancelCount() {
        preferences?.putPreferenceValue("biometricCancelCount", getBiometricCancelCount() + 1)
    }

    fun getBiometricCancelCount(): Int =
        preferences?.getInt("biometricCancelCount", 0) ?: 0

    fun incrementLoginCount() {
        preferences?.putPreferenceValue("loginCount", getLoginCount() + 1)
    }

    fun getLastRatingRequestTime(): Long =
        preferences?.getLong("lastRatingRequestTime", -1) ?: -1

    /**
     * Writes 0 rather than removing the key; the getter returns 0 in both cases.
     */
    fun resetBiometricCancelCount() {
        preferences?.putPreferenceValue("biometricCancelCount", 0)
    }

    fun getGoogleWalletPromptCount(): Int =
        preferences?.getInt("googleWalletPromptCount", 0) ?: 0

    /**
     * Falls back to an empty string both when the key is unset and when the preferences could not
     * be opened.
     */
    fun getDeviceTamperedStatus(): String =
        preferences?.getStringOrDefault("deviceTamperedStatus", "") ?: ""

    fun clearAll() {
        // apply updates the in-memory values at once and writes to disk in the background.
        preferences?.edit()?.clear()?.apply()
    }

    /**
     * Nothing in this class sets the flag back to false; only clearAll removes it.
     */
    fun markDeviceBound() {
        preferences?.putPreferenceValue("isDeviceBound", true)
    }

    fun setAlveRioStepsFirstTimeVisit(firstTimeVisit: Boolean) {
        preferences?.putPreferenceValue("alveRioStepsFirstTimeVisit", firstTimeVisit)
    }

    fun setLastRatingRequestTime() {
        // Stores wall-clock milliseconds at the moment of the call, to be read back through
        // getLastRatingRequestTime.
        preferences?.putPreferenceValue("lastRatingRequestTime", System.currentTimeMillis())
    }

    fun setDeviceTamperedStatus(deviceStatus: String) {
        preferences?.putPreferenceValue("deviceTamperedStatus", deviceStatus)
    }

    fun setBackgroundTimestamp(currentTime: Long) {
        preferences?.putPreferenceValue("backgroundTimestamp", currentTime)
    }

    fun isAlveRioStepsFirstTimeVisit(): Boolean =
        preferences?.getBoolean("alveRioStepsFirstTimeVisit", false) ?: false

    fun isDeviceBound(): Boolean =
        preferences?.getBoolean("isDeviceBound", false) ?: false

    /**
     * These session flags stay in the file until they are set to false or cleared; this class does
     * not reset them on its own.
     */
    fun isAlveRioBannerAnimatedInSession(): Boolean =
        preferences?.getBoolean("alveRioBannerAnimatedInSession", false) ?: false

    fun setAlveRioBannerAnimatedInSession(animated: Boolean) {
        preferences?.putPreferenceValue("alveRioBannerAnimatedInSession", animated)
    }

    fun isAccountSummaryBannerAnimatedInSession(): Boolean =
        preferences?.getBoolean("accountSummaryBannerAnimatedInSession", false) ?: false

    fun setAccountSummaryBannerAnimatedInSession(animated: Boolean) {
        preferences?.putPreferenceValue("accountSummaryBannerAnimatedInSession", animated)
    }

    fun isAlveRioBannerScrolled(): Boolean =
        preferences?.getBoolean("alveRioBannerScrolled", false) ?: false

    fun setAlveRioBannerScrolled(scrolled: Boolean) {
        preferences?.putPreferenceValue("alveRioBannerScrolled", scrolled)
    }

    fun isAccountSummaryBannerScrolled(): Boolean =
        preferences?.getBoolean("accountSummaryBannerScrolled", false) ?: false

    fun setAccountSummaryBannerScrolled(scrolled: Boolean) {
        preferences?.putPreferenceValue("accountSummaryBannerScrolled", scrolled)
    }
}
