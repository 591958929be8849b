/*
 * A key/value string pair, carried in lists by PasscodeOtpInput.deviceInfo.
 */
package uk.co.alviro.android.dataclasses

data class DeviceInfoPair(
    val key: String,
    val value: String,
)
