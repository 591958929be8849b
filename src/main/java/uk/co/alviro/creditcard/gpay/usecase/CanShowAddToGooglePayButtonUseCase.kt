/*
 * Decides whether the add-to-Google-Pay button may be shown. It requires an available wallet and a
 * session that is not first-time, then fetches card and account data and combines them. The
 * resetAmount flag is passed unchanged to both repository calls.
 */
package uk.co.alviro.creditcard.gpay.usecase

import permissions.UserPermissions
import uk.co.alviro.creditcard.core.repo.CardRepository
import uk.co.alviro.creditcard.core.repo.CreditCardRepository
import uk.co.alviro.creditcard.core.repo.GooglePayHandler
import uk.co.alviro.creditcard.core.repo.SessionRepository

class CanShowAddToGooglePayButtonUseCase(
    private val accountRepository: CreditCardRepository,
    private val cardsRepository: CardRepository,
    private val walletRepository: SessionRepository,
    private val googlePayManager: GooglePayHandler,
    private val permissions: UserPermissions,
) {
    suspend fun canShowAddToGooglePayButton(resetAmount: Boolean): Boolean {
        val isWalletAvailable = googlePayManager.isWalletAvailable
        val isFirstTime = walletRepository.isFirstTime()
        // Either condition returns false early, before any card or account data is fetched.
        if (!isWalletAvailable || isFirstTime) {
            return false
        }

        val activeCardsData = cardsRepository.getActiveCards(resetAmount)
        val accountInfoData = accountRepository.getRepaymentInfo(resetAmount)
        val hasNoBlockCode = !accountInfoData.hasRestrictiveBlockCode
        val containsActivatedPrimaryCard = activeCardsData.containsActivatedPrimaryCard()
        val isPrimaryCardNotFrozen = !activeCardsData.isPrimaryActiveCardFrozen()
        // Because && binds tighter than ||, a restrictive block code always gives false. Otherwise
        // an activated, unfrozen primary card is enough, or else credit score must be enabled with
        // biometrics available; biometrics is only queried when credit score is enabled.
        return hasNoBlockCode &&
            (containsActivatedPrimaryCard && isPrimaryCardNotFrozen ||
                (permissions.isCreditScoreEnabled() && walletRepository.isBiometricAvailable()))
    }
}
