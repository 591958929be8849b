/*
 * Passes the given cap settings unchanged to the repository's setSpendingCap as the new spending
 * cap.
 */
package uk.co.alviro.creditcard.bip.usecase

import app.model.CapSettings
import uk.co.alviro.creditcard.core.repo.CreditCardRepository

class SetSpendCapUseCase(private val accountRepository: CreditCardRepository) {

	suspend fun updatePreferences(params: CapSettings) {
		accountRepository.setSpendingCap(
			details = params
		)
	}
}
