/*
 * Publishes the given summary to the UI state as a CREDIT_SUMMARY event, then passes the same
 * object to setCreditSummary.
 */
package uk.co.alviro.creditcard.credit_coach.summary

import app.model.AlveRioSummary

internal suspend fun AlveRioViewModel.creditScoreSummary(
    alveRioCreditSummary: AlveRioSummary
) {
    mutableUiState.value =
        AlveRioViewModel.ScreenEvent.CREDIT_SUMMARY(
            alveRioCreditSummary = alveRioCreditSummary
        )
    setCreditSummary(value = alveRioCreditSummary)
}
