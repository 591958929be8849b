/*
 * The snake_case property names match the JSON keys directly, so no @Json renames are needed.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class IDTokenResponse(
    val access_token: String,
    val expires_in: Int,
    val token_type: String,
    val id_token: String,
)
