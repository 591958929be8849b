/*
 * Forwards a username to the auth repository for verification and returns its response as is, with
 * no mapping; any exception the repository throws reaches the caller.
 */
package uk.co.alviro.creditcard.feature_authentication_compose.usecase

import uk.co.alviro.android.dataclasses.VerifyUsernameResponseData
import uk.co.alviro.creditcard.core.NewDayException
import uk.co.alviro.creditcard.core.repo.AuthRepository

class VerifyUsernameUseCase(private val authRepository: AuthRepository) {
    @Throws(NewDayException::class)
    suspend fun verifyUsername(username: String): VerifyUsernameResponseData {
        return authRepository.verifyUsername(username)
    }
}
