/*
 * Returns the passcode challenge from the auth repository's fetchSessionState call; the Unit
 * parameter is ignored.
 */
package uk.co.alviro.creditcard.feature_authentication.usecase

import app.creditcard.model.PasscodeChallenge
import uk.co.alviro.creditcard.core.repo.AuthRepository

class FetchAuthStateUseCase(
    private val authRepository: AuthRepository,
) {

    suspend fun execute(param: Unit): PasscodeChallenge {
        return authRepository.fetchSessionState()
    }
}
