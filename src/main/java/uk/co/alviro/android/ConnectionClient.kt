/*
 * Wraps a mobile API client so the app's API calls each go out with a current session attached.
 * Two session slots are kept in the SessionManager. The stored slot is written by
 * persistSession/replaceSession and read by getStoredSession; login, username checks and passcode
 * or OTP steps use it. The active slot is written by storeSession/saveSession and read by
 * getActiveSession; most endpoints reach it through fetchSession. An expired session in either
 * slot is renewed through refresh() and written back before use. Token repository migrations
 * between the LOGIN and KEYSTORE types run at construction and at fixed points in the sign-in and
 * device flows.
 */
package uk.co.alviro.android

import android.content.Context
import okhttp3.Authenticator
import uk.co.alviro.android.dataclasses.BindDeviceInfo
import uk.co.alviro.android.dataclasses.BindDeviceResponseData
import uk.co.alviro.android.dataclasses.BiometricFailureData
import uk.co.alviro.android.dataclasses.CardActivationRequest
import uk.co.alviro.android.dataclasses.CardFreezeUnfreezeRequest
import uk.co.alviro.android.dataclasses.ChatAuthCodeRequest
import uk.co.alviro.android.dataclasses.CreatePaymentRequest
import uk.co.alviro.android.dataclasses.DeleteSavedCardRequestData
import uk.co.alviro.android.dataclasses.DeviceValidateData
import uk.co.alviro.android.dataclasses.DirectDebitData
import uk.co.alviro.android.dataclasses.GetPaymentStatusRequest
import uk.co.alviro.android.dataclasses.InboxAttachmentRequest
import uk.co.alviro.android.dataclasses.LostAndStolenRequest
import uk.co.alviro.android.dataclasses.MakeCardDefaultRequestData
import uk.co.alviro.android.dataclasses.MarketingPreferencesRequest
import uk.co.alviro.android.dataclasses.NotificationPreferencesUpdateRequest
import uk.co.alviro.android.dataclasses.OtpResponseBody
import uk.co.alviro.android.dataclasses.PasscodeInput
import uk.co.alviro.android.dataclasses.PasscodeOtpInput
import uk.co.alviro.android.dataclasses.PostPaymentRequestData
import uk.co.alviro.android.dataclasses.ResendOTPRequestData
import uk.co.alviro.android.dataclasses.SendOTPRequestData
import uk.co.alviro.android.dataclasses.SetSpendCapRequest
import uk.co.alviro.android.dataclasses.SingleWidget
import uk.co.alviro.android.dataclasses.SingleWidgetProgressRequest
import uk.co.alviro.android.dataclasses.UpdateDirectDebitData
import uk.co.alviro.android.dataclasses.UpdateDirectDebitRequest
import uk.co.alviro.android.dataclasses.UpdateEmailRequest
import uk.co.alviro.android.dataclasses.UpdatePhoneRequest
import uk.co.alviro.android.dataclasses.UpdateStatementsDeliveryRequest
import uk.co.alviro.android.dataclasses.UpdateWelcomeScreenRequest
import uk.co.alviro.android.dataclasses.UserCredentials
import uk.co.alviro.android.dataclasses.ValidateDirectDebitData
import uk.co.alviro.android.dataclasses.ValidateDirectDebitRequest
import uk.co.alviro.android.dataclasses.VerifyPendingAuthorisationTransactionRequest
import uk.co.alviro.android.dataclasses.VerifyUsernameRequest
import uk.co.alviro.android.dataclasses.VerifyUsernameResponseData
import uk.co.alviro.android.dataclasses.alverio.AlveRioPage
import uk.co.alviro.android.dataclasses.alverio.AlveRioUpdateUserRegistrationResponse
import uk.co.alviro.android.dataclasses.notifications.DismissNotificationRequest
import uk.co.alviro.android.mobile_api.MobileAPIClient
import uk.co.alviro.auth.APIResponse
import uk.co.alviro.auth.AsyncAction
import uk.co.alviro.auth.AuthConnection
import uk.co.alviro.auth.DeviceDetails
import uk.co.alviro.auth.DeviceDetailsFactory
import uk.co.alviro.auth.SessionManager
import uk.co.alviro.auth.TokenContainer
import uk.co.alviro.auth.TokenRepository
import uk.co.alviro.auth.TokenRepository.Companion.TokenRepoType
import uk.co.alviro.auth.sessionrepository.Session

/**
 * Single entry point implementing five connection interfaces over one MobileAPIClient. The tenant
 * is kept as clientId, the brand (lowercased) becomes deviceId, and the SessionManager passed as
 * tokenRepository holds every session and token the class reads or writes.
 */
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
) : ApiService, AsyncAction, Connection, ConnectionApi, AuthConnection {
    /**
     * Kept so configure() can hand the same token container to a replacement client.
     */
    private val authStore: TokenContainer = tokenContainer
    /**
     * A var because configure() may swap it at runtime; every method reads it at call time, so a
     * swap affects only later calls.
     */
    private var apiClient: MobileAPIClient

    private val context: Context

    private val clientId: String

    private val sessionStore: SessionManager

    /**
     * Lowercased brand, for example "Brand" becomes "brand". It is not the same value as
     * deviceDetails.deviceId, and validateUsernameForLogin sends both.
     */
    private val deviceId: String

    private val deviceDetails: DeviceDetails

    /**
     * Created once in init and reused by configure(), so a replacement client keeps the same
     * authenticator.
     */
    private val authenticator: Authenticator

    init {
        this.context = context
        this.clientId = tenant
        this.sessionStore = tokenRepository
        this.deviceId = brand.lowercase()

        this.deviceDetails =
            DeviceDetailsFactory(context, deviceId, versionName, versionCode).deviceDetails

        // Runs first, before the authenticator and client exist, so no request can go out before
        // the FIRST_KEYSTORE to FIRST_LOGIN migration has been run.
        sessionStore.migrateTokenRepository(
            TokenRepoType.FIRST_KEYSTORE,
            TokenRepoType.FIRST_LOGIN
        )
        sessionStore.getToken() // read only for its side effect, the value is discarded

        // This instance is handed over while apiClient is still unassigned, because the client
        // below needs the authenticator.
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
     * Reads only the stored slot and returns null when it is empty. A session that is not expired
     * is returned as is. Otherwise refreshFirstStepToken runs and the slot is read again. That
     * refresh writes only on success, so a failed refresh hands back the same expired session
     * rather than null.
     */
    private suspend fun getAndRefreshFirstStepSession(): Session? {
        val session: Session = sessionStore.getStoredSession() ?: return null

        if (!session.isExpired()) return session

        refreshFirstStepToken()

        return sessionStore.getStoredSession()
    }

    /**
     * Builds a failed APIResponse with code 700 and the same text in both string fields. Every
     * endpoint returns it when it cannot find a session.
     */
    private fun noSessionResponse() = APIResponse(
        700,
        "No Session. Unable to make API call",
        false,
        "No Session. Unable to make API call",
        null
    )

    /**
     * Uses the stored session, or the latest session if the stored slot is empty, and returns
     * quietly when neither exists. Any failed refresh response is dropped and the store is left
     * unchanged. A successful response is expected to carry a Session in data.
     */
    private suspend fun refreshFirstStepToken() {
        val session: Session = sessionStore.getStoredSession() ?: sessionStore.getLatestSession() ?: return

        val apiResp = refresh(session)

        // check for error response
        if (apiResp.isSuccessful) {
            // The expiry is updated before the session is persisted, so the stored copy carries
            // the new expiry.
            val newSession = (apiResp.data as Session).also { it.updateExpiryDate() }
            sessionStore.persistSession(newSession)
            sessionStore.replaceSession(newSession)
        }
    }

    /**
     * Clears the session store through four calls in a fixed order. Only registerFcmToken uses it,
     * and only after it has read the session it still needs.
     */
    private fun wipeSessionData() {
        sessionStore.reset()
        sessionStore.clearSessions()
        sessionStore.logout()
        sessionStore.clearSession()
    }

    // true unless the response carries code 701 or 702
    private fun isNotSessionFailure(response: APIResponse): Boolean {
        // Used only by signInBiometric, where isSuccessful alone does not decide success.
        return response.code != 701 && response.code != 702
    }

    /**
     * Code 200 with body "{}", successful, and no error or data. signInBiometric returns it in
     * place of the server's response.
     */
    private fun emptySuccessResponse() = APIResponse(200, "{}", true, null, null)

    override suspend fun endSession(sessionId: String, idempotencyKey: String?): APIResponse {
        val session = fetchSession() ?: return noSessionResponse()

        // Only the access token string is sent here, not the whole session, along with the
        // optional idempotency key.
        return apiClient.sendPaymentSessionStatus(session.accessToken, sessionId, idempotencyKey)
    }

    override fun clearLocalData() {
        // Sets the logged-in flag, then runs the same SECOND_LOGIN to SECOND_KEYSTORE migration
        // that fetchDirectDebits runs. clearSession() is what sets the flag back to false.
        sessionStore.setLoggedIn(true)
        sessionStore.migrateTokenRepository(TokenRepoType.SECOND_LOGIN, TokenRepoType.SECOND_KEYSTORE)
    }

    override suspend fun login(user: UserCredentials): APIResponse {
        // Needs no existing session. The credentials alone start the sign-in.
        val resp = apiClient.signIn(user)

        // A safe cast, so a successful response whose data is not a Session is returned without
        // anything being stored.
        val session = resp.data as? Session

        return if (!resp.isSuccessful || session == null) {
            resp
        } else {
            // A new session goes to the stored slot, where getAndRefreshFirstStepSession and
            // isLoggedIn read it. The response is returned unchanged in both branches.
            session.updateExpiryDate()
            sessionStore.persistSession(session)
            sessionStore.replaceSession(session)
            resp
        }
    }

    override suspend fun freezeCard(cardFreezeRequest: CardFreezeUnfreezeRequest): APIResponse {
        // Pattern shared by most endpoints below: fetchSession may refresh an expired active
        // session first, and a missing session yields the 700 response without any network call.
        val session = fetchSession() ?: return noSessionResponse()

        return apiClient.freezeCard(session, cardFreezeRequest)
    }

    override suspend fun reportBiometricFailure(biometricFailureData: BiometricFailureData): APIResponse {
        val session = fetchSession() ?: return noSessionResponse()

        return apiClient.updateBiometricFailureStepUp(session, biometricFailureData)
    }

    override suspend fun getInterstitial(): APIResponse {
        val session = fetchSession() ?: return noSessionResponse()

        return apiClient.getInterstitial(session)
    }

    override suspend fun execute() {
        // Called only so that an expired active session gets refreshed. The returned session is
        // discarded.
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
    override suspend fun fetchCards(): APIResponse {
        val session = sessionStore.getActiveSession() ?: sessionStore.getSession() ?: return noSessionResponse()
        // Refreshes every time, even when the session has not expired.
        // getAndRefreshSecondStepSession relies on this to renew an expired active session, and
        // verifyPasscodeOtp calls it right after storing new tokens.
        val response = refresh(session)
        if (response.isSuccessful) {
            // A successful refresh is expected to carry a Session in data. The result goes to the
            // active slot, not the stored one.
            val updatedSession = response.data as Session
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
        // Only the session's authorization header is passed, as in getSavedCards, makeCardDefault
        // and postPaymentForSession.
        return apiClient.deleteSavedCard(
            session.authorizationHeader,
            deleteSavedCardRequestData
        )
    }

    override suspend fun updateStatementDeliveryPreferences(deliveryOption: UpdateStatementsDeliveryRequest): APIResponse {
        val session = fetchSession() ?: return noSessionResponse()
        return apiClient.updateStatementDeliveryPreferences(session, deliveryOption)
    }

    override suspend fun fetchTransactions(): APIResponse {

        val session = fetchSession() ?: return noSessionResponse()

        return apiClient.getAccountSummary(session)
    }

    override suspend fun markMessageAsRead(documentId: String): APIResponse {

        val session = fetchSession() ?: return noSessionResponse()

        return apiClient.markMessageAsRead(session, documentId)
    }

    override suspend fun updateNotificationPreferences(
        updateRequest: NotificationPreferencesUpdateRequest
    ): APIResponse {

        val session = fetchSession() ?: return noSessionResponse()

        return apiClient.updateMarketingPreferences(session, updateRequest)
    }

    override suspend fun validateDirectDebit(
        validateDirectDebitData: ValidateDirectDebitData
    ): APIResponse {

        val session = fetchSession() ?: return noSessionResponse()

        // The caller's data is wrapped in the request type the client expects.
        val updateRequest = ValidateDirectDebitRequest(validateDirectDebitData)
        return apiClient.validateDirectDebit(session, updateRequest)
    }

    override suspend fun getPaymentStatus(paymentId: String): APIResponse {

        val session = fetchSession() ?: return noSessionResponse()

        // The payment id alone makes up the request body.
        val paymentStatusRequest = GetPaymentStatusRequest(paymentId)
        return apiClient.getPaymentStatus(session, paymentStatusRequest)
    }


    suspend fun getInboxMessages(): APIResponse {

        val session = fetchSession() ?: return noSessionResponse()

        return apiClient.getInboxMessages(session)
    }

    override suspend fun getStatementDeliveryPreferences(): APIResponse {

        val session = fetchSession() ?: return noSessionResponse()

        return apiClient.getStatementDeliveryPreferences(session)
    }

    suspend fun getWidgetProgress(): APIResponse {

        val session = fetchSession() ?: return noSessionResponse()

        return apiClient.getWidgetProgress(session)
    }

    override suspend fun getInboxAttachmentFile(
        inboxAttachmentRequest: InboxAttachmentRequest
    ): APIResponse {

        val session = fetchSession() ?: return noSessionResponse()

        return apiClient.getInboxAttachmentFile(session, inboxAttachmentRequest)
    }

    override suspend fun getPasscodeChallengeStepUp(): APIResponse {
        // Tries the active session first, then the stored one with its own refresh. The 700
        // response comes back only when both are missing.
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
     * Runs SECOND_KEYSTORE to SECOND_LOGIN, then FIRST_KEYSTORE to FIRST_LOGIN. These are the
     * reverse of the moves made by clearLocalData/fetchDirectDebits and by
     * fetchAlerts/signInBiometric. signInBiometric calls it before reading any session.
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

        // The notification id is wrapped in a DismissNotificationRequest.
        return apiClient.dismissNotification(session, DismissNotificationRequest(id))
    }

    override suspend fun updateMarketingPreferences(request: MarketingPreferencesRequest): APIResponse {
        val session = fetchSession() ?: return noSessionResponse()
        return apiClient.getMarketingPreferences(session, request)
    }

    suspend fun putDirectDebit(directDebit: DirectDebitData): APIResponse {
        val session = fetchSession() ?: return noSessionResponse()

        return apiClient.putDirectDebit(session, directDebit)
    }

    override suspend fun fetchStatements(): APIResponse {
        val session = fetchSession() ?: return noSessionResponse()

        return apiClient.getUserRegistration(session)
    }

    override suspend fun getPasscodeDigits(): APIResponse {
        // Reads only the stored slot, so it works before an active session exists.
        val session = getAndRefreshFirstStepSession() ?: return noSessionResponse()

        return apiClient.getPasscodeDigits(session)
    }

    override suspend fun setPasscode(passcodeInput: PasscodeInput): APIResponse {
        val session = fetchSession() ?: return noSessionResponse()
        return apiClient.answerPasscodeChallengeStepUp(session, passcodeInput)
    }

    override suspend fun fetchCreditLimit(): APIResponse {
        val session = fetchSession() ?: return noSessionResponse()
        return apiClient.getUnstatementedTransactions2(session)
    }

    override suspend fun validateDeviceBinding(): APIResponse {
        val session = fetchSession() ?: return noSessionResponse()
        // Needs both a session and a stored refresh token. Either one missing yields the 700
        // response, and the refresh token is sent wrapped in DeviceValidateData.
        val refreshToken = sessionStore.getRefreshToken() ?: return noSessionResponse()
        return apiClient.validateDeviceBinding(session, DeviceValidateData(refreshToken))
    }

    override suspend fun updateAlveRioRegistration(consent: Boolean): APIResponse {
        val session = fetchSession() ?: return noSessionResponse()
        // The body carries only the consent flag.
        val body = AlveRioUpdateUserRegistrationResponse(
            consentGiven = consent,
        )
        return apiClient.updateAlveRioRegistration(session, body)
    }

    override suspend fun validateUsernameForLogin(username: String): APIResponse {
        // Needs no session. The request carries the username, the lowercased brand id, and the
        // device id and model from deviceDetails.
        val request = VerifyUsernameRequest(
            username,
            deviceId,
            deviceDetails.deviceId,
            deviceDetails.deviceModel,
        )
        val response = apiClient.validateUsernameForLogin(request)
        val data = response.data as? VerifyUsernameResponseData
        if (response.isSuccessful && data != null) {
            // A successful response whose data is VerifyUsernameResponseData is turned into a
            // Session and written to the stored slot. Later stored-slot calls such as
            // getPasscodeDigits, sendOtp and signInByTokenPasscode then use it. The response is
            // returned unchanged.
            val session = Session(
                token = data.accessToken,
                tokenType = data.tokenType,
                expires = data.expiresIn,
                refresh = data.refreshToken,
            )
            sessionStore.persistSession(session)
            sessionStore.replaceSession(session)
        }
        return response
    }

    override suspend fun unregisterAlveRioUser(): APIResponse {
        val session = fetchSession() ?: return noSessionResponse()
        return apiClient.unregisterAlveRioUser(session)
    }

    override suspend fun fetchDirectDebits(): APIResponse {
        // The migration runs before the session check, so it has already happened even when this
        // then returns the 700 response.
        sessionStore.migrateTokenRepository(
            TokenRepository.Companion.TokenRepoType.SECOND_LOGIN,
            TokenRepository.Companion.TokenRepoType.SECOND_KEYSTORE,
        )
        val session = fetchSession() ?: return noSessionResponse()
        // Sends the deviceDetails built in init through createDevice.
        return apiClient.createDevice(session, deviceDetails)
    }

    override suspend fun getStatementDates(): APIResponse {
        val session = fetchSession() ?: return noSessionResponse()
        return apiClient.getStatementDates(session)
    }

    /**
     * Expression-bodied form of the same pattern: let runs the call with the session, and the
     * elvis supplies the 700 response when fetchSession gives null.
     */
    override suspend fun getAccountFullDetails() = fetchSession()?.let { session ->
        apiClient.getAccountFullDetails(session)
    } ?: noSessionResponse()

    // Without the first-step token, falls back to the first-step session when no session is available
    override suspend fun fetchAuthCode(useFirstStepToken: Boolean): String {
        // With the flag set, only the stored slot is used, even when an active session exists.
        val session = if (useFirstStepToken) {
            getAndRefreshFirstStepSession()
        } else {
            fetchSession() ?: getAndRefreshFirstStepSession()
        }
        // Joins the token type and access token with one space, so type "X" and token "Y" give "X
        // Y". With no session the result is an empty string, not an error.
        return session?.let { "${it.tokenType} ${it.accessToken}" } ?: ""
    }

    override suspend fun fetchAccountDetails() = fetchSession()?.let { session ->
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

    /**
     * Returns the device id from deviceDetails and reads no session.
     */
    override fun getEncodedAuthToken(): String = deviceDetails.deviceId

    override fun clearSession() {
        // Clears only the logged-in flag. Sessions in both slots stay in the store;
        // wipeSessionData is the fuller clear.
        sessionStore.setLoggedIn(false)
    }

    /**
     * Not the path used for the class's own refreshes, which go through refresh(). Unlike
     * refresh(), this one is a suspend call.
     */
    suspend fun refreshToken(session: Session) = apiClient.refreshToken(session)

    override suspend fun getSummary(): APIResponse {
        return fetchSession()?.let {
            apiClient.getSummary(it)
        } ?: noSessionResponse()
    }

    override suspend fun getCreditViewUrl(page: AlveRioPage): APIResponse {
        return fetchSession()?.let {
            apiClient.getCreditViewUrl(it, page)
        } ?: noSessionResponse()
    }

    suspend fun reportCardLostStolen(lostAndStolenRequest: LostAndStolenRequest): APIResponse {
        val session = fetchSession() ?: return noSessionResponse()
        return apiClient.reportCardLostStolen(session, lostAndStolenRequest)
    }

    override suspend fun fetchAlerts(): APIResponse {
        val session = fetchSession() ?: return noSessionResponse()
        // Registers the deviceDetails built in init.
        val response = apiClient.createDevice(session, deviceDetails)
        // Only a successful device call moves FIRST_LOGIN to FIRST_KEYSTORE, the same move
        // signInBiometric makes. A failure leaves the repositories as they were.
        if(response.isSuccessful) {
            sessionStore.migrateTokenRepository(
                TokenRepoType.FIRST_LOGIN,
                TokenRepoType.FIRST_KEYSTORE)
        }
        return response
    }

    override suspend fun updateNotificationStatus(status: Boolean): APIResponse {
        val session: Session = fetchSession() ?: return noSessionResponse()
        // The status flag is the whole request body.
        val updateRequest = UpdateWelcomeScreenRequest(status)
        return apiClient.updateWelcomeScreen(session, updateRequest)
    }

    override suspend fun getAccountDetails(): APIResponse {
        val session = fetchSession() ?: return noSessionResponse()
        return apiClient.getAccountDetails(session)
    }

    override suspend fun updateBiometricFailure(biometricFailureData: BiometricFailureData): APIResponse {
        // Uses the stored slot, unlike reportBiometricFailure above, which uses the active
        // session.
        val session = getAndRefreshFirstStepSession() ?: return noSessionResponse()
        return apiClient.updateBiometricFailure(session, biometricFailureData)
    }

    override suspend fun getUnstatementedTransactions(): APIResponse {
        val session = fetchSession() ?: return noSessionResponse()
        return apiClient.getUnstatementedTransactions(session)
    }

    override suspend fun setSpendCap(setSpendCapRequest: SetSpendCapRequest): APIResponse {
        val session = fetchSession() ?: return noSessionResponse()
        return apiClient.setSpendingCap(session, setSpendCapRequest)
    }

    override fun isLoggedIn(): Boolean {
        // Checks the stored slot only. The active session and the logged-in flag set by
        // setLoggedIn are not consulted, and an empty slot gives false.
        return this.sessionStore.getStoredSession()?.isValid() ?: false
    }

    override suspend fun fetchBalance(): APIResponse {
        // Calls getAndRefreshSecondStepSession directly, which behaves exactly like fetchSession.
        return getAndRefreshSecondStepSession()?.let { apiClient.getPayOnlineAmounts(it) } ?: noSessionResponse()
    }

    override fun refresh(session: Session): APIResponse {
        // Not a suspend call. Both refresh paths, refreshFirstStepToken and fetchCards, go through
        // it.
        return apiClient.refreshSession(session)
    }

    override suspend fun getCreditSummary(): APIResponse {
        return getAndRefreshSecondStepSession()?.let { apiClient.getCreditSummary(it) } ?: noSessionResponse()
    }

    override suspend fun registerAlveRioUser(): APIResponse {
        return getAndRefreshSecondStepSession()?.let { apiClient.registerAlveRioUser(it) } ?: noSessionResponse()
    }

    override suspend fun activateCard(cardActivationRequest: CardActivationRequest): APIResponse {
        return getAndRefreshSecondStepSession()?.let { apiClient.activateCard(it, cardActivationRequest) } ?: noSessionResponse()
    }

    override suspend fun sendOtp(sendOTPRequestData: SendOTPRequestData): APIResponse {
        // OTP requests and resends use the stored slot.
        return getAndRefreshFirstStepSession()?.let { apiClient.requestOTP(it, sendOTPRequestData) } ?: noSessionResponse()
    }

    override suspend fun resendOtp(resendOTPRequestData: ResendOTPRequestData): APIResponse {
        return getAndRefreshFirstStepSession()?.let { apiClient.resendOTP(it, resendOTPRequestData) }?: noSessionResponse()
    }

    override suspend fun bindDevice(deviceInfo: BindDeviceInfo): APIResponse {
        val session = getAndRefreshSecondStepSession()
        if(session != null) {
            val bindResponse = apiClient.bindDevice(session, deviceInfo)
            // On success the response data is expected to be BindDeviceResponseData. The response
            // is returned whether or not the bind succeeded.
            if(bindResponse.isSuccessful) {
                // Store the unique id the server assigned to this device
                val uniqueId = (bindResponse.data as BindDeviceResponseData).uniqueId
                sessionStore.setToken(uniqueId)
            }
            return bindResponse
        }
        else {
            return noSessionResponse()
        }
    }

    // Returns the active session, refreshing it first when it has expired
    override suspend fun fetchSession(): Session? = getAndRefreshSecondStepSession()

    /**
     * Reads the active slot only. Unlike fetchCards and hasStoredSession, it does not fall back to
     * getSession.
     */
    suspend fun getAndRefreshSecondStepSession(): Session? {
        val session = sessionStore.getActiveSession()
        if (session != null) {
            if(!session.isExpired()) {
                return session
            }
            else {
                // Refreshes through fetchCards, then reads the slot again. fetchCards writes only
                // on success, so a failed refresh returns the same expired session instead of
                // null.
                fetchCards()
                return sessionStore.getActiveSession()
            }
        }
        return null
    }

    override suspend fun registerFcmToken(fcmToken: String) {
        // The session is read before the wipe so the push-token call still has it. The wipe runs
        // even when no session exists, and the client call's result is discarded.
        val session = getAndRefreshSecondStepSession()
        wipeSessionData()
        if(session != null) {
            apiClient.clearPushToken(session, fcmToken)
        }
    }

    override suspend fun signInByTokenPasscode(fcmToken: String, passcodeInput: PasscodeInput): APIResponse {
        // Authenticates with the stored slot's session.
        val paxtoken = getAndRefreshFirstStepSession() ?: return noSessionResponse()

        val result = apiClient.signInByTokenPasscode(
                session = paxtoken,
                fcmToken = fcmToken,
                passcodeInput = passcodeInput
            )

        // A successful sign-in is expected to return a Session, which goes to the active slot.
        // This is the point where a stored-slot login turns into an active session.
        if (result.isSuccessful) {
            (result.data as Session).let { session ->
                session.updateExpiryDate()
                sessionStore.storeSession(session)
                sessionStore.saveSession(session)
            }
        }
        return result
    }

    override suspend fun verifyPendingAuthorisationTransaction(request: VerifyPendingAuthorisationTransactionRequest): APIResponse {
        // Uses the active session like the plain endpoints.
        val paxboundtoken = fetchSession() ?: return noSessionResponse()
        return apiClient.verifyPendingAuthorisationTransaction(
            paxboundtoken,
            request
        )
    }

    override suspend fun downloadStatement(statementId: String): APIResponse {
        val paxboundtoken = fetchSession() ?: return noSessionResponse()
        // The statement id is passed along with the active session.
        return apiClient.getPDFStatement(statementId, paxboundtoken)
    }

    override suspend fun requestEmailVerification(email: String): APIResponse {
        val paxboundtoken = fetchSession() ?: return noSessionResponse()
        // The address is wrapped in an UpdateEmailRequest.
        val request = UpdateEmailRequest(email)
        return apiClient.updateEmail(paxboundtoken, request)
    }

    override suspend fun requestChatAuthCode(chatRequest: ChatAuthCodeRequest): APIResponse {
        val paxboundtoken = fetchSession() ?: return noSessionResponse()
        return apiClient.requestChatAuthCode(paxboundtoken, chatRequest)
    }

    override suspend fun fetchAccountStatus(): APIResponse {
        val paxboundtoken = fetchSession() ?: return noSessionResponse()
        return apiClient.getGaldaLioStatus(paxboundtoken)
    }

    override suspend fun getSavedCards(): APIResponse {
        val paxboundtoken = fetchSession() ?: return noSessionResponse()
        // Only the authorization header is sent, as in deleteSavedCard.
        return apiClient.getSavedCards(paxboundtoken.authorizationHeader)
    }

    override suspend fun verifyPasscodeOtp(fcmToken: String, passcodeOtpInput: PasscodeOtpInput): APIResponse {
        // Uses the stored slot to prove the passcode and OTP.
        val tokenStep1 = getAndRefreshFirstStepSession() ?: return noSessionResponse()
        val verifyPasscodeResponse = apiClient.signInByPasscodeOtpToken(
            tokenStep1,
            fcmToken,
            passcodeOtpInput
        )
        // A nullable cast: null data reaches the check below, but data of any other type would
        // make this cast throw.
        val otpData = verifyPasscodeResponse.data as OtpResponseBody?

        if (!verifyPasscodeResponse.isSuccessful || otpData == null) {
            return verifyPasscodeResponse
        }

        // Store both the bound and the part-bound token returned by the OTP sign-in
        otpData.boundToken.let { boundToken ->
            boundToken.updateExpiryDate()
            sessionStore.storeSession(boundToken)
            sessionStore.saveSession(boundToken)
        }

        otpData.partBoundToken.let { partBoundToken ->
            partBoundToken.updateExpiryDate()
            sessionStore.persistSession(partBoundToken)
            sessionStore.replaceSession(partBoundToken)
        }

        // Both refreshes run unconditionally and their results are ignored. The caller always gets
        // the original sign-in response.
        refreshFirstStepToken()
        fetchCards()

        return verifyPasscodeResponse
    }

    override suspend fun getBannersInterstitial(): APIResponse {
        val session = fetchSession() ?: return noSessionResponse()
        return apiClient.getBannersInterstitial(session)
    }

    suspend fun creditLimitIncreases(): APIResponse {
        val session = fetchSession() ?: return noSessionResponse()
        return apiClient.getCreditLimitIncreases(session)
    }

    override suspend fun updateWidget(singleWidget: SingleWidget): APIResponse {
        val session = fetchSession() ?: return noSessionResponse()
        // The widget is always sent with the flag set to true.
        val requestData = SingleWidgetProgressRequest(singleWidget, true)
        return apiClient.updateWidget(session, requestData)
    }

    override suspend fun postPaymentForSession(
        sessionId: String,
        idempotencyKey: String?,
        postPaymentRequestData: PostPaymentRequestData
    ): APIResponse {
        val session = fetchSession() ?: return noSessionResponse()
        // The session id, idempotency key and payment data go out with the session's authorization
        // header.
        return apiClient.putPaymentSession(
            session.authorizationHeader,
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
        // Resetting first means the session below is read after the repositories have been moved
        // back to their LOGIN types.
        this.resetTokenRepositories()
        val session = fetchSession() ?: return noSessionResponse()
        val signInResponse =
            apiClient.signInBiometric(session, fcmToken, deviceId =  this.deviceDetails.deviceId, os =  this.deviceDetails.brand)
        // Only a successful response that is not a session error counts as success here. The
        // server's body is then replaced by successResponse(), so callers never see it.
        if (signInResponse.isSuccessful && isNotSessionFailure(signInResponse)) {
            sessionStore.migrateTokenRepository(
                TokenRepository.Companion.TokenRepoType.FIRST_LOGIN,
                TokenRepository.Companion.TokenRepoType.FIRST_KEYSTORE
            )
            return emptySuccessResponse()
        } else {
            return signInResponse
        }
    }

    override fun getDeviceDetails2(): DeviceDetails {
        // Returns the single instance built in init, not a copy.
        return deviceDetails
    }

    override suspend fun requestPhoneVerification(phone: String):APIResponse {
        val session = fetchSession()?: return noSessionResponse()
        // The number is wrapped in an UpdatePhoneRequest.
        val request = UpdatePhoneRequest(phone)
        return apiClient.updatePhone(
            session = session, UpdatePhoneRequest = request
        )
    }

    override suspend fun getActiveCardList(): APIResponse {
        val session: Session = fetchSession() ?: return noSessionResponse()
        return apiClient.getActiveCardList(session)
    }

    override fun configure(newMobileAPIUrl: String, params: Map<String, String>?) {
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
        // Falls back from the active slot to getSession and checks validity without refreshing.
        // This differs from isLoggedIn, which looks only at the stored slot.
        val session = sessionStore.getActiveSession() ?: sessionStore.getSession()
        return session != null && session.isValid()
    }

    override suspend fun updateDirectDebit(updateDirectDebitData: UpdateDirectDebitData): APIResponse {
        val session: Session = fetchSession() ?: return noSessionResponse()
        // The caller's data is wrapped in an UpdateDirectDebitRequest.
        val request = UpdateDirectDebitRequest(updateDirectDebitData)
        return apiClient.updateDirectDebit(session, request)
    }
}
