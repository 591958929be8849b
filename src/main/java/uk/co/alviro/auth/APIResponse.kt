/*
 * Holds the outcome of an HTTP call (status code, raw body, success flag, error text, request URL,
 * parsed data and headers) and wraps a single typed payload in Success for JSON.
 */
package uk.co.alviro.auth

import com.squareup.moshi.JsonClass
import okhttp3.Headers
import okhttp3.HttpUrl

@JsonClass(generateAdapter = true)
data class APIResponse(
    val code: Int = 0,
    val body: String? = null,
    var isSuccessful: Boolean = false,
    var error: String? = null,
    val requestUrl: HttpUrl? = null,
    var data: Any? = null,
    val headers: Headers? = null
) {
    fun header(name: String): String? = headers?.get(name)

    @JsonClass(generateAdapter = true)
    data class Success<T>(val success: T)

    companion object {
    }
}
