package uk.co.alviro.android

import uk.co.alviro.android.dataclasses.BiometricFailureData
import uk.co.alviro.android.dataclasses.LostAndStolenRequest
import uk.co.alviro.android.dataclasses.SetSpendCapRequest
import uk.co.alviro.android.dataclasses.UpdateWelcomeScreenRequest
import uk.co.alviro.android.dataclasses.alverio.AlveRioPage
import uk.co.alviro.android.mobile_api.MobileAPIClient
import uk.co.alviro.auth.APIResponse
import uk.co.alviro.auth.AsyncAction
import uk.co.alviro.auth.DeviceDetails
import uk.co.alviro.auth.SessionManager
import uk.co.alviro.auth.TokenRepository.Companion.TokenRepoType
import uk.co.alviro.auth.sessionrepository.Session

// Members used here that are declared in the rest of the class:
//   private suspend fun getAndRefreshFirstStepSession(): Session?
//   private fun noSessionResponse(): APIResponse
//   suspend fun fetchSession(): Session?
class ConnectionClient(private val clientId: String,
                       private val sessionStore: SessionManager,
                       private val deviceId: String,
                       private val deviceDetails: DeviceDetails)

    : ConnectionApi, AsyncAction {

    /**
     * This must be assigned before any method below runs. Reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var apiClient: MobileAPIClient

    /**
     * Each method here returns noSessionResponse() without calling apiClient when no session is
     * available. So a null session never reaches the API client.
     */
    override suspend fun getDirectDebit(): APIResponse {
        return fetchSession()?.let {
            apiClient.getSummary(it)
        } ?: noSessionResponse()
    }

    override suspend fun alveRioGetCreditViewUrl(page: AlveRioPage): APIResponse {
        return fetchSession()?.let {
            apiClient.getCreditViewUrl(it, page)
        } ?: noSessionResponse()
    }

    suspend fun reportCardLostStolen(lostAndStolenRequest: LostAndStolenRequest): APIResponse {
        val session = fetchSession() ?: return noSessionResponse()
        return apiClient.reportCardLostStolen(session, lostAndStolenRequest)
    }

    override suspend fun createDeviceForPasscode(): APIResponse {
        val session = fetchSession() ?: return noSessionResponse()
        val response = apiClient.createDevice(session, deviceDetails)
        // Tokens move from FIRST_LOGIN to FIRST_KEYSTORE only once the server accepts the device.
        // A failed response leaves them in FIRST_LOGIN, and the response is returned either way.
        if(response.isSuccessful()) {
            sessionStore.migrateTokenRepository(
                TokenRepoType.FIRST_LOGIN,
                TokenRepoType.FIRST_KEYSTORE)
        }
        return response
    }

    override suspend fun updateGaldaLioStatus(status: Boolean): APIResponse {
        val session: Session = fetchSession() ?: return noSessionResponse()
        val updateRequest = UpdateWelcomeScreenRequest(status)
        return apiClient.updateWelcomeScreen(session, updateRequest)
    }

    override suspend fun getAccountDetails(): APIResponse {
        val session = fetchSession() ?: return noSessionResponse()
        return apiClient.getAccountDetails(session)
    }

    override suspend fun updateBiometricFailure(biometricFailureData: BiometricFailureData): APIResponse {
        // This call uses the refreshed first-step session from getAndRefreshFirstStepSession(),
        // not fetchSession() like the other calls.
        val session = getAndRefreshFirstStepSession() ?: return noSessionResponse()
        return apiClient.updateBiometricFailure(session, biometricFailureData)
    }

    override suspend fun getUnstatementedTransactions(): APIResponse {
        val session = fetchSession() ?: return noSessionResponse()
        return apiClient.getUnstatementedTransactions(session)
    }

    override suspend fun setSpendingCap(setSpendCapRequest: SetSpendCapRequest): APIResponse {
        val session = fetchSession() ?: return noSessionResponse()
        return apiClient.setSpendingCap(session, setSpendCapRequest)
    }
}
