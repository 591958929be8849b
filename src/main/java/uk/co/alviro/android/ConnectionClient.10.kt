package uk.co.alviro.android

import android.content.Context
import okhttp3.Authenticator
import uk.co.alviro.android.dataclasses.PostPaymentRequestData
import uk.co.alviro.android.dataclasses.SingleWidget
import uk.co.alviro.android.dataclasses.SingleWidgetProgressRequest
import uk.co.alviro.android.dataclasses.UpdateDirectDebitData
import uk.co.alviro.android.dataclasses.UpdateDirectDebitRequest
import uk.co.alviro.android.dataclasses.UpdatePhoneRequest
import uk.co.alviro.android.mobile_api.MobileAPIClient
import uk.co.alviro.auth.APIResponse
import uk.co.alviro.auth.AsyncAction
import uk.co.alviro.auth.DeviceDetails
import uk.co.alviro.auth.SessionManager
import uk.co.alviro.auth.TokenContainer
import uk.co.alviro.auth.TokenRepository
import uk.co.alviro.auth.sessionrepository.Session

/**
 * apiClient is a var because setMobileAPIUrl can replace it. Each call reads whichever client is
 * current when it runs.
 */
class ConnectionClient constructor(
    private val context: Context,
    private val authStore: TokenContainer,
    private val baseUrl: String,
    private val sessionStore: SessionManager,
    private val deviceDetails: DeviceDetails,
    private val authenticator: Authenticator,
    private var apiClient: MobileAPIClient
): ApiService, AsyncAction {

    override suspend fun getBannersInterstitial(): APIResponse {
        // Without a session no request is sent and callers get noSessionResponse(). The other
        // calls below follow the same rule.
        val session = fetchSession() ?: return noSessionResponse()
        return apiClient.getBannersInterstitial(session)
    }

    suspend fun creditLimitIncreases(): APIResponse {
        val session = fetchSession() ?: return noSessionResponse()
        return apiClient.getCreditLimitIncreases(session)
    }

    override suspend fun updateSingleWidget(singleWidget: SingleWidget): APIResponse {
        val session = fetchSession() ?: return noSessionResponse()
        // The progress flag is always sent as true, whatever the widget holds.
        val requestData = SingleWidgetProgressRequest(singleWidget, true)
        return apiClient.updateWidget(session, requestData)
    }

    override suspend fun putPaymentSession(
        sessionId: String,
        idempotencyKey: String?,
        postPaymentRequestData: PostPaymentRequestData
    ): APIResponse {
        val session = fetchSession() ?: return noSessionResponse()
        // Only the authorization header goes to the client, not the whole session. A null
        // idempotencyKey is passed on unchanged.
        return apiClient.putPaymentSession(
            session.authorizationHeader(),
            sessionId,
            idempotencyKey,
            postPaymentRequestData
        )
    }

    /**
     * Signs in with the stored session and the given FCM token. On success the first-login
     * token repository is migrated to the keystore one.
     */
    override suspend fun signInBiometric(fcmToken: String): APIResponse {
        // This runs before fetchSession, so the reset happens even when there is no session and
        // sign-in returns early.
        this.resetTokenRepositories()
        val session = fetchSession() ?: return noSessionResponse()
        val signInResponse =
            apiClient.signInBiometric(session, fcmToken, deviceId =  this.deviceDetails.deviceId, os =  this.deviceDetails.brand)
        // Any response that is not a session error counts as success here. The server's body is
        // then replaced by successResponse(), so callers never see it.
        if (isNotSessionError(signInResponse)) {
            sessionStore.migrateTokenRepository(
                tokenRepoFrom = TokenRepository.Companion.TokenRepoType.FIRST_LOGIN,
                TokenRepository.Companion.TokenRepoType.FIRST_KEYSTORE
            )
            return successResponse()
        } else {
            return signInResponse
        }
    }

    override fun getDeviceDetails2(): DeviceDetails {
        return deviceDetails
    }

    override suspend fun updatePhoneNumber(phone: String):APIResponse {
        val session = fetchSession()?: return noSessionResponse()
        val request = UpdatePhoneRequest(phone)
        return apiClient.updatePhone(
            session = session, UpdatePhoneRequest = request
        )
    }

    override suspend fun getActiveCardList(): APIResponse {
        val session: Session = fetchSession() ?: return noSessionResponse()
        return apiClient.getActiveCardList(session)
    }

    override fun setMobileAPIUrl(newMobileAPIUrl: String, params: Map<String, String>?) {
        // keeps the current client when no new one could be created
        val client = ApiClientFactory.createFallbackClient(
            newMobileAPIUrl,
            authenticator,
            deviceDetails,
            authStore,
            params
        )

        client?.let { this.apiClient = it }
    }

    override fun hasStoredSession(): Boolean {
        // The active session takes priority over the stored one. A session that fails isValid()
        // counts as none.
        val session = sessionStore.getActiveSession() ?: sessionStore.getSession()
        return session != null && session.isValid()
    }

    override suspend fun updateDirectDebit(updateDirectDebitData: UpdateDirectDebitData): APIResponse {
        val session: Session = fetchSession() ?: return noSessionResponse()
        val request = UpdateDirectDebitRequest(updateDirectDebitData)
        return apiClient.updateDirectDebit(session, request)
    }
}
