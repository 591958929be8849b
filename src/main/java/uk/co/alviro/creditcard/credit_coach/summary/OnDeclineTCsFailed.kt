/*
 * Sets the UI state to TERMS_ERROR, carrying the given exception along.
 */
package uk.co.alviro.creditcard.credit_coach.summary

internal fun AlveRioViewModel.onDeclineTCsFailed(exception: Exception) {
    mutableUiState.setValue(AlveRioViewModel.ScreenEvent.TERMS_ERROR(exception))
}
