/*
 * Carries a token, nonce and package name, all required non-null strings.
 */
package uk.co.alviro.bff_rest.dataclasses

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class IntegrityRequestData(
    val token: String,
    val nonce: String,
    val packageName: String,
)
