/*
 * Resolves a customer number from the alerts data or, failing that, from account details fetched
 * with getLimits, then sends the given preferences to the repository for that customer.
 */
package uk.co.alviro.creditcard.bip.usecase

import app.model.NotificationPreferences
import uk.co.alviro.creditcard.core.Unknown
import uk.co.alviro.creditcard.core.repo.CreditCardRepository

class SetMarketingPreferencesUseCase(
    private val repository: CreditCardRepository
) {

    suspend fun updatePreferences(params: NotificationPreferences) {
        // Prefer the cached customer number, fall back to a fresh account details request
        val customerNumber = repository.getAlerts()?.customerNumber
            ?: repository.getLimits(false).accountDetails.customer.customerNumber
        // Throws Unknown if neither source gives a number, so no update is attempted; after this
        // line customerNumber is non-null.
        customerNumber
            ?: throw Unknown("Null customer number returned from account details")
        repository.updateMarketingPreference(customerNumber = customerNumber, params)
    }
}
