/*
 * Wraps any unregister failure in a TERMS_ERROR event that carries the original exception.
 */
package uk.co.alviro.creditcard.credit_coach.summary

internal suspend fun AlveRioViewModel.handleUnregisterError(e: Exception) {
    mutableUiState.value = AlveRioViewModel.ScreenEvent.TERMS_ERROR(e = e)
}
