package uk.co.alviro.android

import android.content.Context
import okhttp3.Authenticator
import uk.co.alviro.android.dataclasses.BindDeviceInfo
import uk.co.alviro.android.dataclasses.BindDeviceResponseData
import uk.co.alviro.android.dataclasses.CardActivationRequest
import uk.co.alviro.android.dataclasses.ResendOTPRequestData
import uk.co.alviro.android.dataclasses.SendOTPRequestData
import uk.co.alviro.android.mobile_api.MobileAPIClient
import uk.co.alviro.auth.APIResponse
import uk.co.alviro.auth.AsyncAction
import uk.co.alviro.auth.SessionManager
import uk.co.alviro.auth.TokenContainer
import uk.co.alviro.auth.sessionrepository.Session

class ConnectionClient(private val context: Context, private val authStore: TokenContainer, private val clientId: String, private val sessionManager: SessionManager, private val authenticator: Authenticator, private var apiClient: MobileAPIClient): ApiService, AsyncAction {



    override fun isLoggedIn(): Boolean {
        // A missing stored session counts as logged out.
        return this.sessionManager.getStoredSession()?.isValid() ?: false
    }

    override suspend fun getPayOnlineAmounts(): APIResponse {
        // With no session the API is never called and noSessionResponse is returned.
        return getAndRefreshSecondStepSession()?.let { apiClient.getPayOnlineAmounts(it) } ?: noSessionResponse()
    }

    override fun refresh(session: Session): APIResponse {
        return apiClient.refreshSession(session)
    }

    override suspend fun alveRioGetCreditSummary(): APIResponse {
        return getAndRefreshSecondStepSession()?.let { apiClient.getCreditSummary(it) } ?: noSessionResponse()
    }

    override suspend fun alveRioRegisterUser(): APIResponse {
        return getAndRefreshSecondStepSession()?.let { apiClient.registerAlveRioUser(it) } ?: noSessionResponse()
    }

    override suspend fun activateCard(cardActivationRequest: CardActivationRequest): APIResponse {
        return getAndRefreshSecondStepSession()?.let { apiClient.activateCard(it, cardActivationRequest) } ?: noSessionResponse()
    }

    override suspend fun requestOTP(sendOTPRequestData: SendOTPRequestData): APIResponse {
        // OTP calls use the first-step session, while the other account calls need the second-step
        // one.
        return getAndRefreshFirstStepSession()?.let { apiClient.requestOTP(it, sendOTPRequestData) } ?: noSessionResponse()
    }

    override suspend fun resendOTP(resendOTPRequestData: ResendOTPRequestData): APIResponse {
        return getAndRefreshFirstStepSession()?.let { apiClient.resendOTP(it, resendOTPRequestData) }?: noSessionResponse()
    }

    override suspend fun bindDevice(deviceInfo: BindDeviceInfo): APIResponse {
        val session = getAndRefreshSecondStepSession()
        if(session != null) {
            val bindResponse = apiClient.bindDevice(session, deviceInfo)
            // A successful bind is expected to carry BindDeviceResponseData, and the unique id is
            // stored only then; the response is returned either way.
            if(bindResponse.isSuccessful()) {
                // Store the unique id the server assigned to this device
                val uniqueId = (bindResponse.data as BindDeviceResponseData).uniqueId
                sessionManager.setToken(uniqueId)
            }
            return bindResponse
        }
        else {
            return noSessionResponse()
        }
    }

    // Returns the active session, refreshing it first when it has expired
    override suspend fun getAndRefreshSecondStepSession(): Session? {
        val session = sessionManager.getActiveSession()
        if (session != null) {
            if(!session.isExpired()) {
                return session
            }
            else {
                fetchCards()
                // The session is read again after fetchCards and returned without a second expiry
                // check, so it may be null or still expired.
                return sessionManager.getActiveSession()
            }
        }
        return null
    }

    override suspend fun switchUser(fcmToken: String) {
        // The session is read before clearDeviceState runs, and the push token is cleared with it
        // only when one was found.
        val session = getAndRefreshSecondStepSession()
        clearDeviceState()
        if(session != null) {
            apiClient.clearPushToken(session, fcmToken)
        }
    }
}
