/*
 * Chosen passcode digits with the index key, device name and device id.
 */
package uk.co.alviro.android.dataclasses

data class PasscodeInput(
    val passcode: List<PasscodeDigit>,
    val index: String,
    val deviceName: String,
    val deviceId: String,
)
