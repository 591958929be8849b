/*
 * Sets the view model's UI state to the OpenHub screen event.
 */
package uk.co.alviro.creditcard.credit_coach.summary

internal fun AlveRioViewModel.onAcceptTCsUpdated() {
    mutableUiState.setValue(AlveRioViewModel.ScreenEvent.OpenHub)
}
