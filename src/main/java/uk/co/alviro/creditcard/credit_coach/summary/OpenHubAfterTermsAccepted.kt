/*
 * Emits OpenHub once terms are accepted, and does nothing else.
 */
package uk.co.alviro.creditcard.credit_coach.summary

internal suspend fun AlveRioViewModel.openHubAfterTermsAccepted() {
    mutableUiState.value = AlveRioViewModel.ScreenEvent.OpenHub
}
