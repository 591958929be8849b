/*
 * Pairs a status string with a string data payload for InitialResponse.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PDFStatementResponse(
    val status: String,
    override val data: String,
) : InitialResponse
