/*
 * Wraps an OtpResponseBody with a status string and exposes it as data for InitialResponse.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SignInOtpResponse(
    val status: String,
    override val data: OtpResponseBody,
) : InitialResponse
