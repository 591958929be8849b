/*
 * Carries device id, device info and refresh token, written through a Moshi-generated JSON
 * adapter.
 */
package uk.co.alviro.creditcard.library_api_acquisitions.dataclasses

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RefreshAcquisitionTokenRequest(
    val deviceId: String,
    val deviceInfo: String,
    val refreshToken: String,
)
