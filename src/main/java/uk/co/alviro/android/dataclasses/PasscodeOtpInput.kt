/*
 * Passcode digits and index plus the OTP token, passcode value, device info pairs and binding
 * string.
 */
package uk.co.alviro.android.dataclasses

data class PasscodeOtpInput(
    val passcode: List<PasscodeDigit>,
    val index: String,
    val otpToken: String,
    val passcodeValue: String,
    val deviceInfo: List<DeviceInfoPair>,
    val deviceBinding: String,
)
