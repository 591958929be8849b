/*
 * Gathers screen size, Android ID and build information once, at construction, into a
 * DeviceDetails value. The init block first measures the display, which writes width and height,
 * and only then reads the ID and builds the details. That order matters: building the details
 * before measuring would record a zero size and a "0x0" display.
 */
package uk.co.alviro.auth

import android.annotation.SuppressLint
import android.annotation.TargetApi
import android.content.Context
import android.os.Build
import android.provider.Settings
import android.util.DisplayMetrics
import android.view.WindowManager

@SuppressLint("HardwareIds")
class DeviceDetailsFactory(
    private val context: Context,
    private val brand: String,
    versionName: String,
    versionCode: Int,
) {
    private val androidId: String

    private var width = 0

    private var height = 0

    /**
     * Built from width and height each time it is read, so 1080 and 2340 give "1080x2340".
     */
    private val resolution: String
        get() = "${width}x$height"

    val deviceDetails: DeviceDetails

    init {
        updateMetrics()
        // If reading the secure setting throws, the ID falls back to an empty string, and both
        // deviceId and hardwareId carry it.
        androidId = try {
            Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
        } catch (ex: Exception) {
            ""
        }

        deviceDetails = DeviceDetails(
            deviceId = androidId,
            hardwareId = androidId,
            osVariant = "Android",
            osVersion = Build.VERSION.RELEASE,
            appVersionName = versionName,
            appVersionCode = versionCode.toString(),
            deviceModel = Build.MODEL,
            display = resolution,
            brand = brand,
            screenWidth = width,
            screenHeight = height
        )
    }

    @TargetApi(30)
    private fun updateWindowMetrics() {
        val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val bounds = windowManager.currentWindowMetrics.bounds
        width = bounds.width()
        height = bounds.height()
    }

    @Suppress("DEPRECATION")
    private fun updateLegacyMetrics() {
        val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager

        val display = windowManager.defaultDisplay
        val outMetrics = DisplayMetrics()
        display.getMetrics(outMetrics)

        width = outMetrics.widthPixels
        height = outMetrics.heightPixels
    }

    private fun updateMetrics() {
        // Below API 30 the deprecated display metrics are read; otherwise the current window
        // bounds are used.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            updateLegacyMetrics()
        } else {
            updateWindowMetrics()
        }
    }
}
