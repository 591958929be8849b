/*
 * A credit score with an optional previous score, a report date and a list of
 * AlveRioScoreReasonCodes.
 */
package uk.co.alviro.android.dataclasses.alverio

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AlveRioCreditSummaryResponse(
    val creditScore: Int,
    val lastCreditScore: Int?,
    val reportDate: String,
    val scoreReasonCodes: List<AlveRioScoreReasonCodes>,
)
