package uk.co.alviro.creditcard.feature_authentication.usecase

import app.creditcard.model.PasscodePayload
import uk.co.alviro.creditcard.core.repo.AuthRepository

class SignInPasscodeUseCase(
    private val authRepository: AuthRepository,
) {

    suspend fun execute(param: PasscodePayload): Boolean {
        // Both calls always run, even when verification fails
        val isVerified = authRepository.validatePasscode(param)
        // Runs after validatePasscode returns; a verified passcode still yields false unless
        // isLoggedIn is true.
        val isLoggedIn = authRepository.isLoggedIn()
        return isVerified && isLoggedIn
    }
}
