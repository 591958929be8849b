package uk.co.alviro.creditcard.library_api_acquisitions.dataclasses

import com.squareup.moshi.JsonClass

/**
 * SendOTPResponse: holds the state and sub-state returned after sending an OTP.
 */
@JsonClass(generateAdapter = true)
data class SendOTPResponse(
    val state: SendOTPResponseState,
    val subState: String?
)
