/*
 * Pairs a status string with a StatementOverview that overrides InitialResponse's data.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class StatementOverviewResponse(
    val status: String,
    override val data: StatementOverview
) : InitialResponse
