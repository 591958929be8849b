/*
 * Body sent by MobileAPIClient.resendOTP, holding the OTP session data string.
 */
package uk.co.alviro.android.dataclasses

data class ResendOTPRequestData(
    val sessionData: String,
)
