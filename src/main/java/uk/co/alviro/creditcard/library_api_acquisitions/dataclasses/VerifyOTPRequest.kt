/*
 * Pairs a code string with a device request through a Moshi-generated adapter.
 */
package uk.co.alviro.creditcard.library_api_acquisitions.dataclasses

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class VerifyOTPRequest(
    val code: String,
    val device: AcquisitionDeviceRequest,
)
