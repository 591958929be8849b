package uk.co.alviro.creditcard.feature_authentication_compose.usecase

import app.auth.DeviceInfoSource
import app.login.UnboundLoginState
import presentation.AppSession
import uk.co.alviro.android.dataclasses.PasscodeOtpInput
import uk.co.alviro.creditcard.core.repo.AuthRepository
import uk.co.alviro.creditcard.shared_usecases.EnablePushNotificationsUseCase

/**
 * The compose login's code step: signs in with the passcode digits and the code sent to the chosen phone, through the
 * same call as the PSD2 login's code step, then starts the session as that login does. Failures reach the caller.
 */
class SignInPasscodeOtpUseCase2(
    private val authRepository: AuthRepository,
    private val deviceBinder: DeviceInfoSource,
    private val appState: AppSession,
    private val enablePushNotificationsUseCase: EnablePushNotificationsUseCase,
) {
    suspend fun signIn(login: UnboundLoginState, otpToken: String, code: String) {
        val deviceInfo = deviceBinder.deviceInfo
        authRepository.verifyPasscodeOtp(
            PasscodeOtpInput(
                login.getPasscodeInput(),
                login.getPasscodeKey(),
                otpToken,
                code,
                deviceInfo,
                deviceInfo.firstOrNull { it.key == "description" }?.value ?: "unknown"
            )
        )
        appState.onSuccessfulLogin()
        enablePushNotificationsUseCase.execute(false)
        deviceBinder.fetchDeviceInfo()
    }
}
