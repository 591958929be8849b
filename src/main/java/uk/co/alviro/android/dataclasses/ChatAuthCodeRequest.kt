/*
 * Client id and secret, both required strings, serialised under these exact property names.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ChatAuthCodeRequest(
    val clientID: String,
    val clientSecret: String,
)
