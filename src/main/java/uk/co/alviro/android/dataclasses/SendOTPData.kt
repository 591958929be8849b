/*
 * Reply data of requestOTP and resendOTP: a canResend flag and optional session data.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SendOTPData(
    val canResend: Boolean,
    val sessionData: String?,
)
