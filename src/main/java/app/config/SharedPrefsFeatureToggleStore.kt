/*
 * Keeps locally stored feature toggles and the biometrics setting in one private SharedPreferences
 * file named after the app package. getBooleanOrNull tells a missing key (null) apart from a
 * stored value, which lets CombinedFeatureFlags fall back to remote config. If opening either
 * preferences file throws, its handle stays null; reads then return null or false and writes do
 * nothing.
 */
package app.config

import android.content.Context
import android.content.SharedPreferences
import config.FeatureToggles
import uk.co.alviro.creditcard.core.utils.putPreferenceValue

class SharedPrefsFeatureToggleStore(context: Context) : FeatureToggles {

    private val featureTogglePrefs: SharedPreferences? = try {
        context.getSharedPreferences("${context.packageName}.featureToggles", Context.MODE_PRIVATE)
    } catch (_: Exception) {
        null
    }

    private val fingerprintPrefs: SharedPreferences? = try {
        context.getSharedPreferences(FINGERPRINT, Context.MODE_PRIVATE)
    } catch (_: Exception) {
        null
    }

    /**
     * The first call without a BIOMETRICS key copies the legacy fingerprintConfirmation value
     * (false if absent) and clears the fingerprint file; later calls find the key and skip this.
     * Example: a legacy true is stored and returned as true.
     */
    override fun getIsBiometricsEnabled(): Boolean {
        val keyExists = featureTogglePrefs?.contains(BIOMETRICS) ?: false

        val oldValueBuilder = fingerprintPrefs?.getBoolean(FINGERPRINT_CONFIRMATION, false) ?: false
        val oldValue = oldValueBuilder

        // Checking if the value isn't set, we will add the old value
        if (!keyExists) {
            featureTogglePrefs?.putPreferenceValue(BIOMETRICS, oldValue)
            fingerprintPrefs?.edit()?.clear()?.apply()
        }

        return featureTogglePrefs?.getBoolean(BIOMETRICS, false) ?: false
    }

    override fun setBiometricsEnabled(enabled: Boolean) {
        featureTogglePrefs?.putPreferenceValue(BIOMETRICS, enabled)
    }

    fun getBooleanOrNull(key: String): Boolean? {
        // contains is checked first because getBoolean cannot tell a stored false from a missing
        // key.
        return if (featureTogglePrefs?.contains(key) == true) {
            featureTogglePrefs.getBoolean(key, false)
        } else {
            null
        }
    }

    fun clearAll() {
        featureTogglePrefs?.edit()?.clear()?.apply()
    }

    fun setBoolean(key: String, value: Boolean) {
        featureTogglePrefs?.putPreferenceValue(key, value)
    }

    companion object {
        private const val BIOMETRICS = "BIOMETRICS"
        private const val FINGERPRINT = "fingerprint"
        private const val FINGERPRINT_CONFIRMATION = "fingerprintConfirmation"
    }
}
