/*
 * Pairs a status string with a list of StatementDate, the data InitialResponse requires.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class StatementDateResponse(
    val status: String,
    override val data: List<StatementDate>
) : InitialResponse
