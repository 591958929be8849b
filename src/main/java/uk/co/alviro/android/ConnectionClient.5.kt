package uk.co.alviro.android

import android.content.Context
import okhttp3.Authenticator
import uk.co.alviro.android.dataclasses.DeviceValidateData
import uk.co.alviro.android.dataclasses.PasscodeInput
import uk.co.alviro.android.dataclasses.VerifyUsernameRequest
import uk.co.alviro.android.dataclasses.VerifyUsernameResponseData
import uk.co.alviro.android.dataclasses.alverio.AlveRioUpdateUserRegistrationResponse
import uk.co.alviro.android.mobile_api.MobileAPIClient
import uk.co.alviro.auth.APIResponse
import uk.co.alviro.auth.AuthConnection
import uk.co.alviro.auth.DeviceDetails
import uk.co.alviro.auth.SessionStore
import uk.co.alviro.auth.TokenRepository
import uk.co.alviro.auth.sessionrepository.Session

class ConnectionClient(
    private val context: Context,
    private val clientId: String,
) : Connection, AuthConnection {
    private val sessionStore: SessionStore

    private val deviceId: String

    private val deviceDetails: DeviceDetails

    private val authenticator: Authenticator

    private var apiClient: MobileAPIClient

    override suspend fun answerPasscodeChallengeStepUp(passcodeInput: PasscodeInput): APIResponse {
        // With no session, no request is sent.
        val session = fetchSession() ?: return noSessionResponse()
        return apiClient.answerPasscodeChallengeStepUp(session, passcodeInput)
    }

    override suspend fun getUnstatementedTransactionsWithCO2(): APIResponse {
        val session = fetchSession() ?: return noSessionResponse()
        return apiClient.getUnstatementedTransactions2(session)
    }

    override suspend fun deviceBindingValidate(): APIResponse {
        val session = fetchSession() ?: return noSessionResponse()
        // A missing refresh token gets the same no-session response as a missing session.
        val refreshToken = sessionStore.getRefreshToken() ?: return noSessionResponse()
        return apiClient.validateDeviceBinding(session, DeviceValidateData(refreshToken))
    }

    override suspend fun alveRioUpdateUserRegistration(consent: Boolean): APIResponse {
        val session = fetchSession() ?: return noSessionResponse()
        val body = AlveRioUpdateUserRegistrationResponse(
            isExisting_DoMarketingContact = consent,
        )
        return apiClient.updateAlveRioRegistration(session, body)
    }

    /**
     * This is the one call here that needs no session, because a successful call creates it.
     */
    override suspend fun validateUsernameForLogin(username: String): APIResponse {
        val request = VerifyUsernameRequest(
            username,
            deviceId,
            deviceDetails.getDeviceId(),
            deviceDetails.getDeviceModel(),
        )
        val response = apiClient.validateUsernameForLogin(request)
        // A failed call, or data of another type, saves nothing and leaves any existing session as
        // it was; the response is still returned unchanged.
        val data = response.data as? VerifyUsernameResponseData
        if (response.isSuccessful && data != null) {
            val session = Session(
                accessToken = data.accessToken,
                tokenType = data.tokenType,
                expiresIn = data.expiresIn,
                refreshToken = data.refreshToken,
            )
            // The session is stored and also made current, so calls right after login use it
            // without reading it back from storage.
            sessionStore.persistSession(session)
            sessionStore.replaceSession(session)
        }
        return response
    }

    override suspend fun alveRioUnregisterUser(): APIResponse {
        val session = fetchSession() ?: return noSessionResponse()
        return apiClient.unregisterAlveRioUser(session)
    }

    override suspend fun createDeviceForBiometric(): APIResponse {
        // The token migration must run before fetchSession, so that the session read below comes
        // from the repository the tokens were just moved into.
        sessionStore.migrateTokenRepository(
            from = TokenRepository.Companion.TokenRepoType.SECOND_LOGIN,
            to = TokenRepository.Companion.TokenRepoType.SECOND_KEYSTORE,
        )
        val session = fetchSession() ?: return noSessionResponse()
        return apiClient.createDevice(session, deviceDetails)
    }

    override suspend fun getStatementDates(): APIResponse {
        val session = fetchSession() ?: return noSessionResponse()
        return apiClient.getStatementDates(session)
    }
}
