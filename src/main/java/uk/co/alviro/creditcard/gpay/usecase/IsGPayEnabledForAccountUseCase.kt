/*
 * Reports whether Google Pay is enabled for the account. It uses the same card and account rule as
 * the add-to-Google-Pay button check but drops the first-time session gate, so only wallet
 * availability short-circuits before data is fetched.
 */
package uk.co.alviro.creditcard.gpay.usecase

import permissions.UserPermissions
import uk.co.alviro.creditcard.core.repo.CardRepository
import uk.co.alviro.creditcard.core.repo.CreditCardRepository
import uk.co.alviro.creditcard.core.repo.GooglePayHandler
import uk.co.alviro.creditcard.core.repo.SessionRepository

class IsGPayEnabledForAccountUseCase(
    private val accountRepository: CreditCardRepository,
    private val cardsRepository: CardRepository,
    private val walletRepository: SessionRepository,
    private val googlePayManager: GooglePayHandler,
    private val permissions: UserPermissions,
) {
    suspend operator fun invoke(resetAmount: Boolean): Boolean {
        if (!googlePayManager.isWalletAvailable) {
            return false
        }

        val activeCardsData = cardsRepository.getActiveCards(resetAmount)
        val accountInfoData = accountRepository.getRepaymentInfo(resetAmount)
        val hasNoBlockCode = !accountInfoData.hasRestrictiveBlockCode
        val containsActivatedPrimaryCard = activeCardsData.containsActivatedPrimaryCard()
        val isPrimaryCardNotFrozen = !activeCardsData.isPrimaryActiveCardFrozen()
        // Evaluates as (activated primary card and not frozen) or (credit score enabled and
        // biometrics available), and the whole result is false whenever a restrictive block code
        // is present.
        return hasNoBlockCode &&
            (containsActivatedPrimaryCard && isPrimaryCardNotFrozen ||
                (permissions.isCreditScoreEnabled() && walletRepository.isBiometricAvailable()))
    }
}
