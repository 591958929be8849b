/*
 * Passes a username string unchanged to the auth repository's verifyUsername call and returns its
 * VerifyUsernameResponseData without mapping.
 */
package uk.co.alviro.creditcard.feature_authentication.usecase

import uk.co.alviro.android.dataclasses.VerifyUsernameResponseData
import uk.co.alviro.creditcard.core.repo.AuthRepository

class VerifyUsernameUseCase(
    private val authRepository: AuthRepository,
) {

    suspend fun execute(param: String): VerifyUsernameResponseData {
        return authRepository.verifyUsername(param)
    }

}
