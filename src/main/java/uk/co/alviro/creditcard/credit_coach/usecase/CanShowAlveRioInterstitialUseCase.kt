/*
 * Decides whether the AlveRio interstitial may be shown by combining a permission, an
 * attempts-band check, account and card status, and missing registration consent. The
 * repository-backed checks pass true to their repositories and turn any exception into false.
 * Because && short-circuits, they run only when the cheaper conditions before them hold.
 */
package uk.co.alviro.creditcard.credit_coach.usecase

import permissions.UserPermissions
import uk.co.alviro.creditcard.core.repo.CardRepository
import uk.co.alviro.creditcard.core.repo.CreditCardRepository
import uk.co.alviro.creditcard.core.repo.SessionRepository
import uk.co.alviro.creditcard.credit_coach.repo.AlveRioRepository
import uk.co.alviro.creditcard.credit_coach.summary.AlveRioConstants

class CanShowAlveRioInterstitialUseCase(
    private val accountRepository: CreditCardRepository,
    private val cardsRepository: CardRepository,
    private val walletRepository: SessionRepository,
    private val alveRioRepository: AlveRioRepository,
    private val userPermissions: UserPermissions,
) {
    /**
     * Any exception from either repository call yields false, so execute returns false instead of
     * letting the error surface.
     */
    private suspend fun containsPrimaryCardAndHasNoBlockCodes() = try {
        val accountDetails = accountRepository.getRepaymentInfo(true)
        val activeCards = cardsRepository.getActiveCards(true)
        accountDetails.hasBlockCode().not() && activeCards.containsActivatedPrimaryCard()
    } catch (e: Exception) {
        false
    }

    /**
     * True when the getMaxAttempts value is not one of AlveRioConstants.bands.
     */
    private fun isWalletStateExcluded() =
        AlveRioConstants.bands.contains(walletRepository.getMaxAttempts()).not()

    /**
     * An exception maps to false, which makes execute return false, just as it would when consent
     * is already present.
     */
    private suspend fun userDoesNotHaveAccount() = try {
        alveRioRepository.getUserRegistration(true).isConsentMissing()
    } catch (e: Exception) {
        false
    }

    /**
     * Example: the permission is granted but the attempts are outside the bands. With true,
     * execute returns false without calling any repository. With false, it goes on to the card and
     * consent checks.
     */
    suspend fun execute(firstInterstitial: Boolean): Boolean {
        val walletEligible = userPermissions.isAlveRioEnabled()
        val isWalletStateExcluded = isWalletStateExcluded()
        return when (firstInterstitial) {
            // Requires wallet eligibility and a wallet state within the allowed bands
            true -> walletEligible &&
                    isWalletStateExcluded.not() &&
                    containsPrimaryCardAndHasNoBlockCodes() &&
                    userDoesNotHaveAccount()

            // Requires wallet eligibility only; the wallet state is not checked
            false -> walletEligible &&
                    containsPrimaryCardAndHasNoBlockCodes() &&
                    userDoesNotHaveAccount()
        }
    }
}
