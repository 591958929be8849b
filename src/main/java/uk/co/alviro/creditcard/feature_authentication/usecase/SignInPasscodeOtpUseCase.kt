/*
 * Checks a passcode-and-OTP input through the auth repository and returns true only when
 * verification passes and the repository also reports a logged-in state; verified but not logged
 * in gives false.
 */
package uk.co.alviro.creditcard.feature_authentication.usecase

import uk.co.alviro.android.dataclasses.PasscodeOtpInput
import uk.co.alviro.creditcard.core.repo.AuthRepository

class SignInPasscodeOtpUseCase(
    private val authRepository: AuthRepository,
) {

    suspend fun execute(param: PasscodeOtpInput): Boolean {
        // Both calls always run, even when verification fails
        val isVerified = authRepository.verifyPasscodeOtp(passcodeOtpInput = param)
        val isLoggedIn = authRepository.isLoggedIn()
        return isVerified && isLoggedIn
    }
}
