package uk.co.alviro.android.dataclasses

import com.squareup.moshi.JsonClass
import com.squareup.moshi.Moshi
import uk.co.alviro.auth.APIResponse

/**
 * The error body of a failed mobile API call.
 */
@JsonClass(generateAdapter = true)
data class ApiErrorResponse(
    val errorType: String?,
    val errors: List<GenericError>?,
)

/**
 * The error body of [apiResponse] read as an ApiErrorResponse; null when there is none or it
 * cannot be read.
 */
fun asErrorResponse(apiResponse: APIResponse): ApiErrorResponse? = try {
    apiResponse.error?.let { Moshi.Builder().build().adapter(ApiErrorResponse::class.java).fromJson(it) }
} catch (e: Exception) {
    null
}

/**
 * The message of the first error in the body, else the raw error text.
 */
fun APIResponse.getErrorMessage(): String? =
    asErrorResponse(this)?.errors?.firstOrNull()?.message ?: error
