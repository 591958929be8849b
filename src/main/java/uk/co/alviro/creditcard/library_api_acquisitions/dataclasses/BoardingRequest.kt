package uk.co.alviro.creditcard.library_api_acquisitions.dataclasses

import com.squareup.moshi.JsonClass

/**
 * Required parameters to send in a boarding request
 */
@JsonClass(generateAdapter = true)
data class BoardingRequest(
    val device: AcquisitionDeviceRequest
)
