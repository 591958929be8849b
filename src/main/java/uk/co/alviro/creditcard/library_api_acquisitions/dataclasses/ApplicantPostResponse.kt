/*
 * Immutable model that Moshi reads from JSON; only subState may be null.
 */
package uk.co.alviro.creditcard.library_api_acquisitions.dataclasses

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ApplicantPostResponse(
    val state: String,
    val subState: String?,
    val analyticsIdentifier: String
)
