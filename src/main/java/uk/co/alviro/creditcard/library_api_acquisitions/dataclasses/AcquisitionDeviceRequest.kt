package uk.co.alviro.creditcard.library_api_acquisitions.dataclasses

import com.squareup.moshi.JsonClass

/**
 * AcquisitionDevice API request object.
 *
 * - deviceInfo: String -> Device information
 * - description: String -> Device description
 *
 */
@JsonClass(generateAdapter = true)
data class AcquisitionDeviceRequest(
    /**
     * deviceInfo - Device Information
     */
    val deviceInfo: String,
    /**
     * description - Device description
     */
    val description: String,
)
