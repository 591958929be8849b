/*
 * Fetches the statement from CreditCardRepository and returns it unchanged as the account summary.
 */
package uk.co.alviro.creditcard.shared_usecases

import uk.co.alviro.creditcard.core.repo.CreditCardRepository

class GetAccountSummaryUseCase2(
    private val accountRepository: CreditCardRepository
) {
    suspend fun getAccountSummary(param: Boolean) = accountRepository.getStatement()
}
