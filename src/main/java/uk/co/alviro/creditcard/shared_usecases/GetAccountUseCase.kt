package uk.co.alviro.creditcard.shared_usecases

import uk.co.alviro.creditcard.core.repo.CreditCardRepository

class GetAccountUseCase(
    private val accountRepository: CreditCardRepository
) {
    /**
     * Returns getLimits for param, with param passed straight through.
     */
    suspend fun getAccount(param: Boolean) = accountRepository.getLimits(param)
}
