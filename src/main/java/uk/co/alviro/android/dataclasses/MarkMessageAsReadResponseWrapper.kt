/*
 * Pairs a status string with the parsed mark-as-read result as its data.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MarkMessageAsReadResponseWrapper(
    val status: String,
    override val data: MarkMessageAsReadResponse,
) : InitialResponse
