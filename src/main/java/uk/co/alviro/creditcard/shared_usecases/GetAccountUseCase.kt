package uk.co.alviro.creditcard.shared_usecases

import uk.co.alviro.creditcard.core.repo.CreditCardRepository

class GetAccountUseCase(
    private val accountRepository: CreditCardRepository
) {
    /**
     * Returns getLimits for forceRefresh, passed straight through.
     */
    suspend fun getAccount(forceRefresh: Boolean) = accountRepository.getLimits(forceRefresh)
}
