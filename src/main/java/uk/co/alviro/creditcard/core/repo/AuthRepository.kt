/*
 * Declares the authentication contract. Suspending calls cover login, log-in-back, passcode
 * checks, OTP sending and verification, username verification, device registration, chat and
 * access token retrieval, and token clearing. Three members are non-suspending: passcode reset,
 * the guest mode check and the device registration check. Only verifyPasscodeOtp and
 * verifyUsername carry a @Throws declaration for NewDayException.
 */
package uk.co.alviro.creditcard.core.repo

import app.creditcard.model.ChatAuthPayload
import app.creditcard.model.LoginParams
import app.creditcard.model.PasscodeChallenge
import app.creditcard.model.PasscodePayload
import uk.co.alviro.android.dataclasses.LogInBackData
import uk.co.alviro.android.dataclasses.PasscodeOtpInput
import uk.co.alviro.android.dataclasses.ResendOTPRequestData
import uk.co.alviro.android.dataclasses.SendOTPData
import uk.co.alviro.android.dataclasses.SendOTPRequestData
import uk.co.alviro.android.dataclasses.VerifyUsernameResponseData
import uk.co.alviro.creditcard.core.NewDayException

interface AuthRepository {
    suspend fun login(loginParams: LoginParams): Boolean
    suspend fun logInBack(payload: PasscodePayload): LogInBackData
    suspend fun validatePasscode(payload: PasscodePayload): Boolean
    suspend fun fetchUserDetails(): PasscodeChallenge
    suspend fun fetchSessionState(): PasscodeChallenge
    @Throws(NewDayException::class)
    suspend fun verifyPasscodeOtp(passcodeOtpInput: PasscodeOtpInput): Boolean
    @Throws(NewDayException::class)
    suspend fun verifyUsername(username: String): VerifyUsernameResponseData
    suspend fun isLoggedIn(): Boolean
    suspend fun isPinSet(): Boolean
    suspend fun isUsernameVerified(): Boolean
    suspend fun hasPasscode(): Boolean
    suspend fun isOtpRequired(): Boolean
    suspend fun sendOtp(sendOTPRequestData: SendOTPRequestData): SendOTPData
    suspend fun resendOtp(resendOTPRequestData: ResendOTPRequestData): SendOTPData
    suspend fun fetchChatAuthToken(chatAuthPayload: ChatAuthPayload): String
    suspend fun registerDevice(deviceName: String, deviceInfo: HashMap<String, String>): String
    /**
     * The Boolean chooses between the first-step token and the other token, and the token comes
     * back as a plain string.
     */
    suspend fun fetchAccessToken(useFirstStepToken: Boolean): String
    suspend fun clearTokens()
    /**
     * This member and the two after it are not suspend functions, so they can be called outside a
     * coroutine.
     */
    fun resetPasscode()
    fun isGuestMode(): Boolean
    fun isDeviceRegistered(): Boolean
}
