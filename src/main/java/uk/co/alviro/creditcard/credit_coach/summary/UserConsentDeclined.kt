/*
 * Emits Unregistered, then posts consent as false and sets terms accepted to false.
 */
package uk.co.alviro.creditcard.credit_coach.summary

internal suspend fun AlveRioViewModel.userConsentDeclined() {
    mutableUiState.value = AlveRioViewModel.ScreenEvent.Unregistered
    postConsentState(consented = false)
    setTermsAccepted(value = false)
}
