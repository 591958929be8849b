/*
 * Decides whether the Google Wallet prompt may be shown. execute first checks wallet availability,
 * the first-time flag, the failed attempt count and session validity, and only then does
 * checkServices read repayment info and active cards. Any exception in either step gives false.
 */
package uk.co.alviro.creditcard.bip.usecase

import uk.co.alviro.creditcard.core.repo.CardRepository
import uk.co.alviro.creditcard.core.repo.CreditCardRepository
import uk.co.alviro.creditcard.core.repo.GooglePayHandler
import uk.co.alviro.creditcard.core.repo.SessionRepository

internal class CanShowBipGoogleWalletPromptUseCase(
    private val accountRepository: CreditCardRepository,
    private val cardRepository: CardRepository,
    private val statusRepository: SessionRepository,
    private val featureRepository: GooglePayHandler,
) {

    private suspend fun checkServices(): Boolean =
        try {
            val accountDetails = accountRepository.getRepaymentInfo(true)
            val cardsData = cardRepository.getActiveCards(true)
            // Both the account and the cards must pass: no restrictive block code, and an
            // activated primary card among the active cards.
            accountDetails.hasRestrictiveBlockCode.not() && cardsData.containsActivatedPrimaryCard()
        } catch (ex: Exception) {
            false
        }

    suspend fun execute(param: Unit): Boolean =
        try {
            val isWalletAvailable = featureRepository.isWalletAvailable
            val isFirstTime = statusRepository.isFirstTime()
            val failedAttempts = statusRepository.getFailedAttempts()
            val isValid = statusRepository.isSessionValid()
            // The account and card checks only run when all local preconditions pass
            if (failedAttempts >= 3 || !isValid || isFirstTime || !isWalletAvailable) {
                false
            } else {
                checkServices()
            }
        } catch (ex: Exception) {
            false
        }
}
