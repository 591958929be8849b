/*
 * Holds an error attribute whose type defaults to "error" and whose nested description carries a
 * context id and message, with both classes marked for Moshi adapters.
 */
package uk.co.alviro.creditcard.chat.unauthenticated

import com.squareup.moshi.JsonClass
import uk.co.alviro.auth.InterceptorFactory

@JsonClass(generateAdapter = true)
data class ErrorEngagementAttribute(
    val type: String = "error",
    val error: ErrorDescription
) {

    /**
     * Serializes this attribute to JSON, wrapped in a single-element array.
     */
    fun toBracketedString() = "[${InterceptorFactory.toJson2(this)}]"

    @JsonClass(generateAdapter = true)
    data class ErrorDescription(
        val contextId: String,
        val message: String
    )
}
