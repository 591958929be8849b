package uk.co.alviro.android

import android.content.Context
import uk.co.alviro.android.dataclasses.CardFreezeUnfreezeRequest
import uk.co.alviro.android.dataclasses.CreatePaymentRequest
import uk.co.alviro.android.dataclasses.MakeCardDefaultRequestData
import uk.co.alviro.android.mobile_api.MobileAPIClient
import uk.co.alviro.auth.AuthConnection
import uk.co.alviro.auth.DeviceDetails
import uk.co.alviro.auth.SessionStore
import uk.co.alviro.auth.sessionrepository.Session

class ConnectionClient(
    private val context: Context,
    private val sessionStore: SessionStore,
    private val deviceDetails: DeviceDetails
) : ConnectionApi, AuthConnection {
    /**
     * Any call that reaches apiClient before it is assigned throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var apiClient: MobileAPIClient

    /**
     * The elvis covers the whole let, so a null from the client also yields noSessionResponse(),
     * as in every method below.
     */
    override suspend fun getAccountFullDetails() = fetchSession()?.let { session ->
        apiClient.getAccountFullDetails(session)
    } ?: noSessionResponse()

    // Without the first-step token, falls back to the first-step session when no session is available
    override suspend fun webViewAuthorizationHeader(useFirstStepToken: Boolean): String {
        val session = if (useFirstStepToken) {
            // Always the first-step session, even when a full session exists.
            getAndRefreshFirstStepSession()
        } else {
            fetchSession() ?: getAndRefreshFirstStepSession()
        }
        // Joins type and token with a space, e.g. "Bearer" and "abc" give "Bearer abc"; with no
        // session the header is empty, not null.
        return session?.let { "${it.tokenType} ${it.accessToken}" } ?: ""
    }

    override suspend fun getWelcomeProgress() = fetchSession()?.let { session ->
        apiClient.getWelcomeProgress(session)
    } ?: noSessionResponse()

    override suspend fun getStatementOverview(statementId: String) = fetchSession()?.let { session ->
        val response = apiClient.getStatementOverview(statementId, session)
        response
    } ?: noSessionResponse()

    override suspend fun getBanners() = fetchSession()?.let { session ->
        val response = apiClient.getBanners(session)
        response
    } ?: noSessionResponse()

    override suspend fun createPayment(amount: String, currency: String) = fetchSession()?.let { session ->
        apiClient.createPayment(session, CreatePaymentRequest(amount, currency))
    } ?: noSessionResponse()

    override suspend fun unfreezeCard(cardUnfreezeRequest: CardFreezeUnfreezeRequest) = fetchSession()?.let { session ->
        apiClient.unfreezeCard(session, cardUnfreezeRequest)
    } ?: noSessionResponse()

    override suspend fun makeCardDefault(makeCardDefaultRequestData: MakeCardDefaultRequestData) =
        fetchSession()?.let { session ->
            val response = apiClient.makeCardDefault(session.authorizationHeader, makeCardDefaultRequestData)
            response
        } ?: noSessionResponse()

    override fun deviceId(): String = deviceDetails.deviceId

    override fun deactivateSession() {
        sessionStore.setSessionActive(false)
    }

    /**
     * Uses the given session directly, without fetchSession().
     */
    suspend fun refreshToken(session: Session) = apiClient.refreshToken(session)
}
