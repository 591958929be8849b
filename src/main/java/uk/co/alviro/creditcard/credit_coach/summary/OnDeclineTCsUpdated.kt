/*
 * Resets the UI state first, then posts a consent state of false.
 */
package uk.co.alviro.creditcard.credit_coach.summary

internal fun AlveRioViewModel.onDeclineTCsUpdated() {
    mutableUiState.setValue(AlveRioViewModel.ScreenEvent.Reset)
    postConsentState(false)
}
