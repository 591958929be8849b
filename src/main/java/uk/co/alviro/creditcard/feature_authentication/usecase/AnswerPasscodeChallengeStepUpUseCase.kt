/*
 * Sends a passcode payload to the auth repository's logInBack call and returns the outcome as
 * LogInBackData.
 */
package uk.co.alviro.creditcard.feature_authentication.usecase

import app.creditcard.model.PasscodePayload
import uk.co.alviro.android.dataclasses.LogInBackData
import uk.co.alviro.creditcard.core.repo.AuthRepository

class AnswerPasscodeChallengeStepUpUseCase(
    private val authRepository: AuthRepository,
) {

    suspend fun execute(param: PasscodePayload): LogInBackData {
        val resultData = authRepository.logInBack(payload = param)
        // Only the lock flag, success flag, remaining attempts and message are copied, into a new
        // object.
        return LogInBackData(
            accountLocked = resultData.accountLocked,
            success = resultData.success,
            remainingAttempts = resultData.remainingAttempts,
            message = resultData.message
        )
    }
}
