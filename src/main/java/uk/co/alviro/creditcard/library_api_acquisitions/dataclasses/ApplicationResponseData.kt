package uk.co.alviro.creditcard.library_api_acquisitions.dataclasses

import com.squareup.moshi.JsonClass

/**
 * Holder for application response data
 */
@JsonClass(generateAdapter = true)
internal data class ApplicationResponseData(
    val state: String,
    val subState: String?,
    val applicationRef: String,
    val creditLimit: Float,
    val apr: Float
)
