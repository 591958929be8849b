/*
 * Answers with AuthRepository.isPinSet; the Unit parameter carries nothing and the result passes
 * through unchanged.
 */
package uk.co.alviro.creditcard.shared_usecases

import uk.co.alviro.creditcard.core.repo.AuthRepository

class IsBiometricEnabledUseCase(
    private val authRepository: AuthRepository
) {
    suspend fun isBiometricEnabled(param: Unit) = authRepository.isPinSet()
}
