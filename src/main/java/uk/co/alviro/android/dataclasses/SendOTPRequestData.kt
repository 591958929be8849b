/*
 * Body for requestOTP, naming the PhoneType that the OTP should use.
 */
package uk.co.alviro.android.dataclasses

data class SendOTPRequestData(
    val phoneType: PhoneType,
)
