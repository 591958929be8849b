package uk.co.alviro.android

import android.content.Context
import okhttp3.Authenticator
import uk.co.alviro.android.dataclasses.BiometricFailureData
import uk.co.alviro.android.dataclasses.CardFreezeUnfreezeRequest
import uk.co.alviro.android.dataclasses.UserCredentials
import uk.co.alviro.android.mobile_api.MobileAPIClient
import uk.co.alviro.auth.APIResponse
import uk.co.alviro.auth.AsyncAction
import uk.co.alviro.auth.DeviceDetails
import uk.co.alviro.auth.DeviceDetailsFactory
import uk.co.alviro.auth.SessionManager
import uk.co.alviro.auth.TokenContainer
import uk.co.alviro.auth.TokenRepository.Companion.TokenRepoType
import uk.co.alviro.auth.sessionrepository.Session

class ConnectionClient(
    context: Context,
    tokenContainer: TokenContainer,
    mobileAPIBaseUrl: String,
    openMobileAPIBaseUrl: String,
    versionName: String,
    versionCode: Int,
    brand: String,
    mapiHeaders: Map<String, String>?,
    tenant: String,
    tokenRepository: SessionManager,
) : ApiService, AsyncAction {
    private val authStore: TokenContainer = tokenContainer
    private var apiClient: MobileAPIClient

    private val context: Context

    private val clientId: String

    private val sessionStore: SessionManager

    private val deviceId: String

    private val deviceDetails: DeviceDetails

    private val authenticator: Authenticator

    init {
        this.context = context
        this.clientId = tenant
        this.sessionStore = tokenRepository
        // The brand is lowercased for the device id, for example "Brand" becomes "brand".
        this.deviceId = brand.lowercase()

        this.deviceDetails =
            DeviceDetailsFactory(context, deviceId, versionName, versionCode).deviceDetails

        // Migration runs first, before the token is read and the authenticator is built from this
        // same store.
        sessionStore.migrateTokenRepository(
            TokenRepoType.FIRST_KEYSTORE,
            TokenRepoType.FIRST_LOGIN
        )
        sessionStore.token // read only for its side effect, the value is discarded

        authenticator = sessionStore.createAuthenticator(this)

        apiClient =
            ApiClientFactory.createClient(
                mobileAPIBaseUrl,
                authenticator,
                deviceDetails,
                tokenContainer,
                mapiHeaders
            )
    }

    /**
     * Returns null only when there is no stored session. An unexpired session is returned without
     * any refresh call.
     */
    private suspend fun getAndRefreshFirstStepSession(): Session? {
        val session: Session = sessionStore.storedSession ?: return null

        if (!session.isExpired()) return session

        refreshFirstStepToken()

        // Re-read after the refresh so a replaced session is returned. If the refresh failed,
        // whatever the store still holds comes back.
        return sessionStore.storedSession
    }

    /**
     * Code 700 is built locally, and no request is sent.
     */
    private fun noSessionResponse() = APIResponse(
        700,
        "No Session. Unable to make API call",
        false,
        "No Session. Unable to make API call",
        null
    )

    private suspend fun refreshFirstStepToken() {
        // Falls back to latestSession when nothing is stored. If both are null, no refresh request
        // is made.
        val session: Session = sessionStore.storedSession ?: sessionStore.latestSession ?: return

        val apiResp = refresh(session)

        // check for error response
        if (apiResp.isSuccessful()) {
            // The expiry is updated before persisting, so the stored copy carries the refreshed
            // expiry.
            val newSession = (apiResp.data as Session).also { it.updateExpiryDate() }
            sessionStore.persistSession(newSession)
            sessionStore.replaceSession(newSession)
        }
    }

    private fun wipeSessionData() {
        sessionStore.clearStoredSession()
        sessionStore.clearLatestSession()
        sessionStore.clearToken()
        sessionStore.clearKeystore()
    }

    // true unless the response carries code 701 or 702
    private fun isNotSessionFailure(response: APIResponse): Boolean {
        return response.code != 701 && response.code != 702
    }

    private fun emptySuccessResponse() = APIResponse(200, "{}", true, null, null)

    override suspend fun sendPaymentSessionStatus(sessionId: String, idempotencyKey: String?): APIResponse {
        val session = fetchSession() ?: return noSessionResponse()

        return apiClient.sendPaymentSessionStatus(session.accessToken, sessionId, idempotencyKey)
    }

    override fun clearLocalData() {
        sessionStore.setLoggedIn(true)
        sessionStore.migrateTokenRepository(TokenRepoType.SECOND_LOGIN, TokenRepoType.SECOND_KEYSTORE)
    }

    override suspend fun login(user: UserCredentials): APIResponse {
        val resp = apiClient.signIn(user)

        val session = resp.data as? Session

        // A failed response, or data that is not a Session, is returned unchanged with nothing
        // stored.
        return if (!resp.isSuccessful() || session == null) {
            resp
        } else {
            session.updateExpiryDate()
            sessionStore.persistSession(session)
            sessionStore.replaceSession(session)
            resp
        }
    }

    override suspend fun freezeCard(cardFreezeRequest: CardFreezeUnfreezeRequest): APIResponse {
        val session = fetchSession() ?: return noSessionResponse()

        return apiClient.freezeCard(session, cardFreezeRequest)
    }

    override suspend fun reportBiometricFailure(biometricFailureData: BiometricFailureData): APIResponse {
        val session = fetchSession() ?: return noSessionResponse()

        return apiClient.updateBiometricFailureStepUp(session, biometricFailureData)
    }

    override suspend fun fetchHome(): APIResponse {
        val session = fetchSession() ?: return noSessionResponse()

        return apiClient.getInterstitial(session)
    }
}
