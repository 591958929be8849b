/*
 * Emits OpenRepaymentCalculator, then posts consent as true and sets terms accepted to false.
 */
package uk.co.alviro.creditcard.credit_coach.summary

internal suspend fun AlveRioViewModel.termsAcceptedRegistration() {
    mutableUiState.value = AlveRioViewModel.ScreenEvent.OpenRepaymentCalculator
    postConsentState(consented = true)
    setTermsAccepted(value = false)
}
