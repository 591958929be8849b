/*
 * Turns the unregister outcome into a consent state and a screen event.
 */
package uk.co.alviro.creditcard.credit_coach.summary

internal suspend fun AlveRioViewModel.handleUnregisterResult(unregisterUser: Boolean) {
    if (unregisterUser) {
        // On success, consent is posted as false before the Reset event is emitted.
        postConsentState(consented = false)
        mutableUiState.value = AlveRioViewModel.ScreenEvent.Reset
    } else {
        // A false result has no exception of its own, so one is created for the TERMS_ERROR event.
        mutableUiState.value =
            AlveRioViewModel.ScreenEvent.TERMS_ERROR(
                e = Exception("Unregister unsuccessful")
            )
    }
}
