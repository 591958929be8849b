package uk.co.alviro.creditcard.library_api_acquisitions.dataclasses

import com.squareup.moshi.JsonClass

/**
 * Contains the data that the boarding request will respond with
 */
@JsonClass(generateAdapter = true)
internal data class BoardingResponseData(
    val state: String,
    val subState: String?,
    val aer: Float?,
    var didHaveLoginTokens: Boolean = false
)
