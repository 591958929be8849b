/*
 * Maps a consent failure to a screen event: a Connection exception shows alerts, and any other
 * exception asks for a refresh.
 */
package uk.co.alviro.creditcard.credit_coach.summary

import uk.co.alviro.creditcard.core.Connection

internal suspend fun AlveRioViewModel.handleConsentError(e: Exception) {
    when (e) {
        is Connection -> {
            mutableUiState.value = AlveRioViewModel.ScreenEvent.ShowAlerts
        }

        else -> {
            mutableUiState.value = AlveRioViewModel.ScreenEvent.Refresh
        }
    }
}
