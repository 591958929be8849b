/*
 * Holds one statement's id, occurrence id and two date strings, read from the JSON key
 * "occurenceId" as spelled.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class StatementDate(
    val statementId: String,
    @Json(name = "occurenceId") val occurrenceId: String,
    val startDate: String,
    val statementDate: String
) : Serializable
