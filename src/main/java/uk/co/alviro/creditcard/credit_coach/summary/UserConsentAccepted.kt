/*
 * Runs the same steps in the same order as termsAcceptedRegistration: calculator event, consent
 * true, terms accepted false.
 */
package uk.co.alviro.creditcard.credit_coach.summary

internal suspend fun AlveRioViewModel.userConsentAccepted() {
    mutableUiState.value = AlveRioViewModel.ScreenEvent.OpenRepaymentCalculator
    postConsentState(consented = true)
    setTermsAccepted(value = false)
}
