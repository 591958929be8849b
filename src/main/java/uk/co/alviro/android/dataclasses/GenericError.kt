/*
 * Error entry with a required type and message; errorCode and data may be absent, and data
 * defaults to null.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GenericError(
    val errorCode: GenericError.ErrorCodes?,
    val type: String,
    val message: String,
    val data: ErrorResponseData? = null,
) {
    enum class ErrorCodes
}
