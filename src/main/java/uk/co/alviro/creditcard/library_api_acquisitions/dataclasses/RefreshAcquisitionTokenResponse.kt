package uk.co.alviro.creditcard.library_api_acquisitions.dataclasses

import com.squareup.moshi.JsonClass

/** Data class for the response from refreshing an acquisition token. */
@JsonClass(generateAdapter = true)
data class RefreshAcquisitionTokenResponse(
    val state: String
)
