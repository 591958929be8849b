/*
 * Carries a passcode and an optional user ID, serialized by Moshi.
 */
package uk.co.alviro.creditcard.library_api_acquisitions.dataclasses

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CodeRequest(
    val passcode: String,
    val userId: String?
)
