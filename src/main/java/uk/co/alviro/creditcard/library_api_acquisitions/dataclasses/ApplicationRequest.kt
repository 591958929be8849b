/*
 * Request model whose first property maps to the JSON key verificationId; ucli is a required
 * Boolean.
 */
package uk.co.alviro.creditcard.library_api_acquisitions.dataclasses

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ApplicationRequest(
    @Json(name = "verificationId")
    val threatMetrixVerificationID: String,
    val ucli: Boolean
)
