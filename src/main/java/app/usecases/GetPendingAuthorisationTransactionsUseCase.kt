package app.usecases

import app.model.PendingAuthorisationTransaction
import uk.co.alviro.creditcard.core.repo.CreditCardRepository

/**
 * The card transaction waiting for the customer's approval (REST transactions/authorisations), or
 * null when there is none. The repository names this call getCardDetails.
 */
class GetPendingAuthorisationTransactionsUseCase(
    private val repository: CreditCardRepository
) {
    suspend fun execute(param: Unit): PendingAuthorisationTransaction? = repository.getCardDetails()
}
