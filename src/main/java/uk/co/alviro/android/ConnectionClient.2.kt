package uk.co.alviro.android

import android.content.Context
import uk.co.alviro.android.dataclasses.DeleteSavedCardRequestData
import uk.co.alviro.android.dataclasses.UpdateStatementsDeliveryRequest
import uk.co.alviro.android.mobile_api.MobileAPIClient
import uk.co.alviro.auth.APIResponse
import uk.co.alviro.auth.AsyncAction
import uk.co.alviro.auth.SessionManager
import uk.co.alviro.auth.TokenContainer
import uk.co.alviro.auth.sessionrepository.Session

/**
 * Each request resolves a session first; when fetchSession yields null, it returns
 * noSessionResponse() and apiClient is not called.
 */
class ConnectionClient(
    private val context: Context,
    private val tokenContainer: TokenContainer,
    private val baseUrl: String,
    private val sessionStore: SessionManager,
    private val clientName: String
) : ApiService, AsyncAction {

    private lateinit var apiClient: MobileAPIClient

    /**
     * As an AsyncAction, running this only resolves a session and discards it.
     */
    override suspend fun execute() {
        fetchSession()
    }

    suspend fun getFeatures(): APIResponse {
        val session = fetchSession() ?: return noSessionResponse()
        return apiClient.getFeatures(session)
    }

    suspend fun getCardsListForLostAndStolen(): APIResponse {
        val session = fetchSession() ?: return noSessionResponse()
        return apiClient.getCardsListForLostAndStolen(session)
    }

    // Uses the active session, falling back to the stored one, and persists the refreshed session on success.
    override suspend fun refreshSecondStepToken(): APIResponse {
        val session = sessionStore.getActiveSession() ?: sessionStore.getSession() ?: return noSessionResponse()
        val response = refreshSession(session)
        if (response.isSuccessful) {
            // A successful refresh is expected to carry a Session in data; any other type makes
            // this cast throw ClassCastException instead of returning the response.
            val updatedSession = response.data as Session
            // The expiry is updated before either store call, so both receive the new expiry.
            updatedSession.updateExpiryDate()
            sessionStore.storeSession(updatedSession)
            sessionStore.saveSession(updatedSession)
        }
        return response
    }

    override suspend fun getPendingAuthorisationTransactions(): APIResponse {
        val session = fetchSession() ?: return noSessionResponse()
        return apiClient.getPendingAuthorisationTransactions(session)
    }

    override suspend fun getTransactionsWithCO2FromStatement(occurenceId: String): APIResponse {
        val session = fetchSession() ?: return noSessionResponse()
        return apiClient.getTransactionsWithCO2FromStatement(occurenceId, session)
    }

    override suspend fun getTransactionsFromStatement(occurenceId: String): APIResponse {
        val session = fetchSession() ?: return noSessionResponse()
        return apiClient.getTransactionsFromStatement(occurenceId, session)
    }

    override suspend fun getCVV(): APIResponse {
        val session = fetchSession() ?: return noSessionResponse()
        return apiClient.getCVV(session)
    }

    override suspend fun deleteSavedCard(
        deleteSavedCardRequestData: DeleteSavedCardRequestData
    ): APIResponse {
        val session = fetchSession() ?: return noSessionResponse()
        // Unlike the other calls, this one passes the session's authorization header instead of
        // the session.
        return apiClient.deleteSavedCard(
            session.authorizationHeader(),
            deleteSavedCardRequestData
        )
    }

    override suspend fun updateStatementDeliveryPreferences(deliveryOption: UpdateStatementsDeliveryRequest): APIResponse {
        val session = fetchSession() ?: return noSessionResponse()
        return apiClient.updateStatementDeliveryPreferences(session, deliveryOption)
    }

}
