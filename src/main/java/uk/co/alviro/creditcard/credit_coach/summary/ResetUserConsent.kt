/*
 * Emits Reset, then posts consent as false and records the terms as accepted, in that order.
 */
package uk.co.alviro.creditcard.credit_coach.summary

internal suspend fun AlveRioViewModel.resetUserConsent() {
    mutableUiState.value = AlveRioViewModel.ScreenEvent.Reset
    postConsentState(consented = false)
    setTermsAccepted(value = true)
}
