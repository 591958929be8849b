package app.usecases

import uk.co.alviro.creditcard.core.CardType
import uk.co.alviro.creditcard.core.repo.CoreRepository

/**
 * The card type stored for this account, or null when none has been stored yet.
 */
class GetAccountCardTypeUseCase(
    private val repository: CoreRepository
) {
    suspend fun execute(param: Unit): CardType? = repository.cardType
}
