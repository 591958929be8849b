package uk.co.alviro.android

import uk.co.alviro.android.dataclasses.DirectDebitData
import uk.co.alviro.android.dataclasses.MarketingPreferencesRequest
import uk.co.alviro.android.dataclasses.PostPaymentRequestData
import uk.co.alviro.android.dataclasses.notifications.DismissNotificationRequest
import uk.co.alviro.android.mobile_api.MobileAPIClient
import uk.co.alviro.auth.APIResponse
import uk.co.alviro.auth.AsyncAction
import uk.co.alviro.auth.SessionManager
import uk.co.alviro.auth.TokenRepository

/**
 * Every request method obtains a session first and, when none is available, returns
 * noSessionResponse() without calling apiClient.
 */
class ConnectionClient(private val sessionStore: SessionManager) : ApiService, AsyncAction {

    /**
     * Must be assigned before any request method runs; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var apiClient: MobileAPIClient

    override suspend fun getPasscodeChallengeStepUp(): APIResponse {
        // Falls back to getAndRefreshFirstStepSession() only when fetchSession() returns null; if
        // both are null, no request is sent.
        val session = fetchSession() ?: getAndRefreshFirstStepSession() ?: return noSessionResponse()

        return apiClient.getPasscodeChallengeStepUp(session)
    }

    override suspend fun getCardNumbers(): APIResponse {
        val session = fetchSession() ?: return noSessionResponse()

        return apiClient.getCardNumbers(session)
    }

    override suspend fun postPayment(postPaymentRequestData: PostPaymentRequestData): APIResponse {
        val session = fetchSession() ?: return noSessionResponse()
        return apiClient.postPayment(session, postPaymentRequestData)
    }

    /**
     * Migrates the second repository pair before the first.
     */
    fun resetTokenRepositories() {
        sessionStore.migrateTokenRepository(
            TokenRepository.Companion.TokenRepoType.SECOND_KEYSTORE,
            TokenRepository.Companion.TokenRepoType.SECOND_LOGIN)

        sessionStore.migrateTokenRepository(
            TokenRepository.Companion.TokenRepoType.FIRST_KEYSTORE,
            TokenRepository.Companion.TokenRepoType.FIRST_LOGIN)
    }

    override suspend fun deleteDirectDebit(): APIResponse {
        val session = fetchSession() ?: return noSessionResponse()
        return apiClient.deleteDirectDebit(session)
    }

    override suspend fun dismissNotification(id: String): APIResponse {
        val session = fetchSession() ?: return noSessionResponse()

        return apiClient.dismissNotification(session, DismissNotificationRequest(id))
    }

    override suspend fun getMarketingPreferences(request: MarketingPreferencesRequest): APIResponse {
        val session = fetchSession() ?: return noSessionResponse()
        return apiClient.getMarketingPreferences(session, request)
    }

    suspend fun putDirectDebit(directDebit: DirectDebitData): APIResponse {
        val session = fetchSession() ?: return noSessionResponse()

        return apiClient.putDirectDebit(session, directDebit)
    }

    override suspend fun alveRioGetUserRegistration(): APIResponse {
        val session = fetchSession() ?: return noSessionResponse()

        return apiClient.getUserRegistration(session)
    }

    override suspend fun getPasscodeDigits(): APIResponse {
        // Unlike the other requests, this always goes through getAndRefreshFirstStepSession() and
        // never tries fetchSession().
        val session = getAndRefreshFirstStepSession() ?: return noSessionResponse()

        return apiClient.getPasscodeDigits(session)
    }
}
