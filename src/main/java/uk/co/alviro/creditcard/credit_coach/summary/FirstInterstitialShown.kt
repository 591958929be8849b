/*
 * Reacts to the first interstitial being shown by calling clear with Unit on its use case.
 */
package uk.co.alviro.creditcard.credit_coach.summary

internal suspend fun AlveRioViewModel.onFirstInterstitialShown() {
    setShowedAlveRioInterstitialUseCase.clear(Unit)
}
