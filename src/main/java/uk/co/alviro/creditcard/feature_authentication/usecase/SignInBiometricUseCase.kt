package uk.co.alviro.creditcard.feature_authentication.usecase

import uk.co.alviro.creditcard.core.repo.AuthRepository

class SignInBiometricUseCase(
    private val authRepository: AuthRepository,
) {

    /**
     * Returns true only when both the passcode check and the username check pass.
     */
    suspend fun execute(param: Unit): Boolean {
        // Both checks always run, even when the first one fails
        val hasPasscode = authRepository.hasPasscode()
        val isUsernameVerified = authRepository.isUsernameVerified()
        return hasPasscode && isUsernameVerified
    }
}
