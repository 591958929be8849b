/*
 * Clears the repository's cache through clearCache; the Unit parameter is ignored.
 */
package uk.co.alviro.creditcard.credit_coach.usecase

import uk.co.alviro.creditcard.credit_coach.repo.AlveRioRepository

class AlveRioClearUseCase(private val alveRioRepository: AlveRioRepository) {
	fun clear(param: Unit) {
		alveRioRepository.clearCache()
	}
}
