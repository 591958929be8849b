/*
 * Forwards its Boolean to CreditCardRepository.getRepaymentInfo; IsDirectDebitSetupUseCase reads
 * hasDirectDebit from the returned result.
 */
package uk.co.alviro.creditcard.shared_usecases

import uk.co.alviro.creditcard.core.repo.CreditCardRepository

class GetAccountFullDetailsUseCase(
    private val accountRepository: CreditCardRepository
) {
    suspend fun getAccountFullDetails(param: Boolean) =
        accountRepository.getRepaymentInfo(param)
}
