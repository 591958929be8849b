/*
 * Decides whether to prompt the user to add a card to Google Wallet through three stages called in
 * order: an attempt-count gate in invoke, a wallet and first-time gate, then account and card
 * checks. Every stage catches any Exception and returns false, so repository failures hide the
 * prompt instead of propagating.
 */
package uk.co.alviro.creditcard.gpay.usecase

import permissions.UserPermissions
import uk.co.alviro.creditcard.core.repo.CardRepository
import uk.co.alviro.creditcard.core.repo.CreditCardRepository
import uk.co.alviro.creditcard.core.repo.GooglePayHandler
import uk.co.alviro.creditcard.core.repo.SessionRepository

class CanShowGoogleWalletPromptUseCase(
    private val accountRepository: CreditCardRepository,
    private val cardsRepository: CardRepository,
    private val walletRepository: SessionRepository,
    private val permissions: UserPermissions,
    private val googlePayManager: GooglePayHandler,
) {
    suspend operator fun invoke(param: Unit): Boolean = try {
        // The prompt is only offered on these attempt counts
        when (walletRepository.getMaxAttempts()) {
            1, 5, 10 -> checkOtherParameters()
            else -> false
        }
    } catch (e: Exception) {
        false
    }

    private suspend fun checkOtherParameters() = try {
        val isWalletAvailable = googlePayManager.isWalletAvailable
        if (walletRepository.isFirstTime() || !isWalletAvailable) {
            false
        } else {
            checkServices()
        }
    } catch (e: Exception) {
        false
    }

    private suspend fun checkServices() = try {
        val accountInfoData = accountRepository.getRepaymentInfo(true)
        val activeCardsData = cardsRepository.getActiveCards(true)
        // Branch order matters: a restrictive block code overrides everything else. Unlike the
        // button check, an activated primary card is enough here without a frozen check, and
        // biometrics is only consulted when credit score is enabled.
        when {
            accountInfoData.hasRestrictiveBlockCode -> false
            activeCardsData.containsActivatedPrimaryCard() -> true
            permissions.isCreditScoreEnabled() -> walletRepository.isBiometricAvailable()
            else -> false
        }
    } catch (e: Exception) {
        false
    }
}
