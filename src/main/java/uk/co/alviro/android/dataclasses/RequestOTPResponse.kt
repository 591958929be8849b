/*
 * A reply holding a status string and SendOTPData, decoded by RequestOTPResponseJsonAdapter.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RequestOTPResponse(val status: String, override val data: SendOTPData) : InitialResponse
