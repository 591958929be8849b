/*
 * Resolves a customer number from the alerts data or, failing that, from account details fetched
 * with getLimits, then returns that customer's notification preferences from the repository.
 */
package uk.co.alviro.creditcard.bip.usecase

import app.model.NotificationPreferences
import uk.co.alviro.creditcard.core.Unknown
import uk.co.alviro.creditcard.core.repo.CreditCardRepository

class GetMarketingPreferencesUseCase(
    private val repository: CreditCardRepository
) {

    suspend fun fetchMarketingPreferences(params: Unit): NotificationPreferences {
        // Prefer the cached customer number, fall back to a fresh account details request
        val customerNumber = repository.getAlerts()?.customerNumber
            ?: repository.getLimits(false).accountDetails.customer.customerNumber
        // Throws Unknown if neither source gives a number; after this line customerNumber is
        // smart-cast to non-null.
        customerNumber
            ?: throw Unknown("Null customer number returned from account details")
        return repository.getCustomerPreferences(customerNumber = customerNumber)
    }
}
