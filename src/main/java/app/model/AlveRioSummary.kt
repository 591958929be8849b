/*
 * Copies the credit score, previous score, report date and reason codes out of a credit summary
 * response once, when constructed.
 */
package app.model

import uk.co.alviro.android.dataclasses.alverio.AlveRioCreditSummaryResponse
import uk.co.alviro.android.dataclasses.alverio.AlveRioScoreReasonCodes

/**
 * Class wrapping the credit coach data.
 */
class AlveRioSummary(data: AlveRioCreditSummaryResponse) {

    val creditScore: Int = data.creditScore
    /**
     * A null previous score is stored as 0.
     */
    val lastCreditScore: Int = data.lastCreditScore ?: 0
    val reportDate: String = data.reportDate
    val scoreReasonCodes: List<AlveRioScoreReasonCodes> = data.scoreReasonCodes
}
