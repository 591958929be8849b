/*
 * Wraps the given string, unchecked, in a ResendOTPRequestData and returns whatever SendOTPData
 * the auth repository's resendOtp call produces.
 */
package uk.co.alviro.creditcard.feature_authentication.usecase

import uk.co.alviro.android.dataclasses.ResendOTPRequestData
import uk.co.alviro.android.dataclasses.SendOTPData
import uk.co.alviro.creditcard.core.repo.AuthRepository

class ResendOtpUseCase(
    private val authRepository: AuthRepository,
) {

    suspend fun execute(param: String): SendOTPData {
        val sendOtpData = ResendOTPRequestData(param)
        return authRepository.resendOtp(sendOtpData)
    }
}
