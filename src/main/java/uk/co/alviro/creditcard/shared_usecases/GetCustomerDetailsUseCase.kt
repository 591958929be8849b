/*
 * Returns CreditCardRepository.getAlerts as the customer details result; the Unit parameter
 * carries no data.
 */
package uk.co.alviro.creditcard.shared_usecases

import uk.co.alviro.creditcard.core.repo.CreditCardRepository

class GetCustomerDetailsUseCase(
    private val accountRepository: CreditCardRepository
) {
    suspend fun getCustomerDetails(param: Unit) =
        accountRepository.getAlerts()
}
