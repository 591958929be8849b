/*
 * Maps the chosen phone option to a phone type, asks the auth repository to send an OTP, and
 * returns the reply's resend flag and session data.
 */
package uk.co.alviro.creditcard.feature_authentication_compose.usecase

import app.login.RequestOtpResponse
import uk.co.alviro.android.dataclasses.PhoneType
import uk.co.alviro.android.dataclasses.SendOTPRequestData
import uk.co.alviro.creditcard.core.repo.AuthRepository
import uk.co.alviro.creditcard.feature_authentication_compose.model.SelectPhoneOptions

class RequestOTPUseCase(private val authRepository: AuthRepository) {
    suspend fun requestOtp(phoneNumberOption: SelectPhoneOptions): RequestOtpResponse {
        // Only MOBILE yields the mobile type; any other option falls through to landline.
        val phoneType = when (phoneNumberOption) {
            SelectPhoneOptions.MOBILE -> PhoneType.mobile
            else -> PhoneType.landline
        }
        val sendOTPRequestData = SendOTPRequestData(phoneType)
        val requestOTPResponse = authRepository.sendOtp(sendOTPRequestData)
        return RequestOtpResponse(requestOTPResponse.canResend, requestOTPResponse.sessionData)
    }
}
