/*
 * Holds a status string and an untyped data payload from JSON.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MakeCardDefaultResponse(
    val status: String,
    override val data: Any,
) : InitialResponse
