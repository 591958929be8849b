/*
 * Returns the PasscodeChallenge from the auth repository's fetchUserDetails call, not
 * fetchSessionState; the Unit parameter is ignored.
 */
package uk.co.alviro.creditcard.feature_authentication.usecase

import app.creditcard.model.PasscodeChallenge
import uk.co.alviro.creditcard.core.repo.AuthRepository

class FetchSessionUseCase(
    private val authRepository: AuthRepository,
) {

    suspend fun execute(param: Unit): PasscodeChallenge {
        return authRepository.fetchUserDetails()
    }
}
