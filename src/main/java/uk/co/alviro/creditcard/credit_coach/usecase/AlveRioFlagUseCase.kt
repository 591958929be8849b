/*
 * isAlveRioFlagSet reads CoreRepository.isBlocked; setAlveRioFlag passes its state to
 * setAnalyticsEnabled, with no other logic.
 */
package uk.co.alviro.creditcard.credit_coach.usecase

import uk.co.alviro.creditcard.core.repo.CoreRepository

class AlveRioFlagUseCase(private val appRepository: CoreRepository) {
	fun isAlveRioFlagSet(): Boolean = appRepository.isBlocked

	fun setAlveRioFlag(state: Boolean) {
		appRepository.setAnalyticsEnabled(state)
	}
}
