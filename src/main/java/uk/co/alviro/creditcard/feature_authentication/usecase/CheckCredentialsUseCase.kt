/*
 * Forwards login parameters to the auth repository's login call and returns its Boolean result
 * unchanged, adding no checks.
 */
package uk.co.alviro.creditcard.feature_authentication.usecase

import app.creditcard.model.LoginParams
import uk.co.alviro.creditcard.core.repo.AuthRepository

class CheckCredentialsUseCase(
    private val authRepository: AuthRepository,
) {

    suspend fun execute(param: LoginParams): Boolean {
        return authRepository.login(loginParams = param)
    }

}
