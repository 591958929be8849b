/*
 * isAppFlagSet reads CoreRepository.isFirstLaunch; setAppFlag forwards its state to
 * setBiometricEnabled, and clearAppFlag forwards its state to setNotificationsEnabled.
 */
package uk.co.alviro.creditcard.credit_coach.usecase

import uk.co.alviro.creditcard.core.repo.CoreRepository

class AppFlagUseCase(private val appRepository: CoreRepository) {
	fun isAppFlagSet(): Boolean = appRepository.isFirstLaunch

	fun setAppFlag(state: Boolean) {
		appRepository.setBiometricEnabled(state)
	}

	fun clearAppFlag(state: Boolean) {
		appRepository.setNotificationsEnabled(state)
	}
}
