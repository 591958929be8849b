/*
 * Builds a SendOTPRequestData from the chosen phone type alone and returns the SendOTPData
 * produced by the auth repository's sendOtp call.
 */
package uk.co.alviro.creditcard.feature_authentication.usecase

import uk.co.alviro.android.dataclasses.PhoneType
import uk.co.alviro.android.dataclasses.SendOTPData
import uk.co.alviro.android.dataclasses.SendOTPRequestData
import uk.co.alviro.creditcard.core.repo.AuthRepository

class SendOtpUseCase(
    private val authRepository: AuthRepository,
) {

    suspend fun execute(param: PhoneType): SendOTPData {

        val sendOtpData = SendOTPRequestData(phoneType = param)

        return authRepository.sendOtp(sendOtpData)
    }
}
