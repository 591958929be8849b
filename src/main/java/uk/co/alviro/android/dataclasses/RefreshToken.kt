/*
 * Body for refreshToken, which fills only refreshToken and leaves both client fields at their
 * defaults.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RefreshToken(
    val refreshToken: String,
    val clientId: String = "",
    val clientSecret: String = "",
)
