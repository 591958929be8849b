package config

/**
 * Feature switches stored on the device. SharedPrefsFeatureToggleStore is the implementation.
 */
interface FeatureToggles {
    fun getIsBiometricsEnabled(): Boolean

    fun setBiometricsEnabled(enabled: Boolean)
}
