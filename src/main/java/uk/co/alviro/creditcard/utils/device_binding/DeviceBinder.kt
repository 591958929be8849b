/*
 * Registers this device with the auth backend and switches the user when binding cannot be
 * confirmed. sendDeviceInfo picks the path: with an active session it only asks whether OTP is
 * required, otherwise fetchDeviceInfo posts a description plus a map of build, screen and locale
 * fields. A null registration result or any exception goes to switchUserBecauseDeviceNotBound,
 * which keeps the current user only when biometrics are available and guest mode is off. The same
 * map also backs the deviceInfo pairs.
 */
package uk.co.alviro.creditcard.utils.device_binding

import android.content.res.Configuration
import android.content.res.Resources
import android.os.Build
import app.auth.DeviceInfoSource
import app.webview.WebViewEventListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import logging.Logger
import presentation.AppSession
import uk.co.alviro.android.dataclasses.DeviceInfoPair
import uk.co.alviro.creditcard.core.repo.AuthRepository
import uk.co.alviro.creditcard.core.repo.CoreRepository
import uk.co.alviro.creditcard.core.utils.getPrimaryLocale

class DeviceBinder(
	private val appRepository: CoreRepository,
	private val authRepository: AuthRepository,
	private val appState: AppSession,
	private val configuration: Configuration,
	private val logger: WebViewEventListener
) : DeviceInfoSource {

	override suspend fun fetchDeviceInfo() {
		withContext(Dispatchers.IO) {
			try {
				val body = buildDeviceInfoMap()
				val description = buildDeviceDescription()
				// Success clears stored preferences; a null response is handled like a thrown
				// exception, as not bound.
				val resultResponse = authRepository.registerDevice(description, body)
				if (resultResponse != null) {
					appRepository.clearPreferences()
					Logger.info("Device was successfully Bound")
				} else {
					switchUserBecauseDeviceNotBound()
				}
			} catch (e: Exception) {
				logger.onThrowableLogged(e)
				switchUserBecauseDeviceNotBound()
			}
		}
	}

	override suspend fun sendDeviceInfo() {
		withContext(Dispatchers.IO) {
			if (appRepository.isSessionActive) {
				validateDevice()
			} else {
				fetchDeviceInfo()
			}
		}
	}

	private fun buildDeviceDescription(): String {
		val deviceManufacturer = Build.MANUFACTURER
		val deviceName = Build.MODEL
		// The check is case-sensitive: manufacturer "Acme" with model "Acme X1" gives "Acme X1",
		// model "X1" gives "Acme X1", and model "acme X1" gives "Acme acme X1".
		val description = if (!deviceName.contains(deviceManufacturer))
			"$deviceManufacturer $deviceName"
		else
			deviceName
		return description
	}

	private fun buildDeviceInfoMap(): HashMap<String, String> {
		val body = hashMapOf<String, String>()
		body["description"] = buildDeviceDescription()
		body["app_build_number"] = "2011051857"
		body["app_version"] = "2023.41.1"
		body["carrier"] = "Unknown"
		body["android_version"] = Build.VERSION.SDK_INT.toString()
		body["model"] = Build.MODEL
		body["manufacturer"] = Build.MANUFACTURER
		// Whole-display pixel sizes from system resources, not this app's window, so they follow
		// the current rotation.
		body["screen_height"] = Resources.getSystem().displayMetrics.heightPixels.toString()
		body["screen_width"] = Resources.getSystem().displayMetrics.widthPixels.toString()
		body["device_locale"] = configuration.getPrimaryLocale().country
		body["lang_locale"] = configuration.getPrimaryLocale().language
		return body
	}

	private suspend fun switchUserBecauseDeviceNotBound() {
		if (appState.isBiometricAvailable() && !authRepository.isGuestMode()) {
			Logger.info("Device was not bound but user was in Acquisition stage")
		} else {
			Logger.info("Device was not bound. Switching user")
			// switchUser is hopped onto the main dispatcher because every caller here runs on IO.
			withContext(Dispatchers.Main) {
				appState.switchUser()
			}
		}
	}

	private suspend fun validateDevice() {
		withContext(Dispatchers.IO) {
			try {
				val isOtpRequired = authRepository.isOtpRequired()
				// Only a "no OTP needed" answer switches the user; when OTP is required nothing
				// else happens here.
				if (!isOtpRequired) {
					switchUserBecauseDeviceNotBound()
				}
			} catch (e: Exception) {
				logger.onThrowableLogged(e)
				switchUserBecauseDeviceNotBound()
			}
		}
	}

	override val deviceInfo: List<DeviceInfoPair> get() {
		val deviceMap = buildDeviceInfoMap()
		val result = arrayListOf<DeviceInfoPair>()
		// Entries come from a HashMap, so the order of the returned pairs is not fixed.
		deviceMap.forEach {
			result.add(DeviceInfoPair(it.key, it.value))
		}
		return result
	}
}
