/*
 * Wraps an acquisition REST client so that each call carries a bearer token and a correlation ID.
 * Tokens live as a Session in an in-memory repository: they are written from response headers by
 * storeTokens and read back through getAndRefreshSession, which refreshes the session once it has
 * expired. Most public calls return a local failure response when no session exists. Only
 * postApplicant, applicantLogin and getDocument can create one. After a successful
 * board-and-register, signBoardAndRegister hands the resulting tokens to the shared SessionManager
 * and TokenContainer and then clears the local session.
 */
package uk.co.alviro.creditcard.library_api_acquisitions

import android.content.Context
import android.os.Build
import okhttp3.Authenticator
import sessioncache.InMemorySessionRepository
import uk.co.alviro.auth.APIResponse
import uk.co.alviro.auth.DeviceDetails
import uk.co.alviro.auth.DeviceDetailsFactory
import uk.co.alviro.auth.InterceptorFactory
import uk.co.alviro.auth.SessionManager
import uk.co.alviro.auth.TokenContainer
import uk.co.alviro.auth.setTokenIfPresent
import uk.co.alviro.auth.sessionrepository.Session
import uk.co.alviro.creditcard.library_api_acquisitions.dataclasses.AcquisitionDeviceRequest
import uk.co.alviro.creditcard.library_api_acquisitions.dataclasses.ApplicationRequest
import uk.co.alviro.creditcard.library_api_acquisitions.dataclasses.BoardingRequest
import uk.co.alviro.creditcard.library_api_acquisitions.dataclasses.BoardingResponseData
import uk.co.alviro.creditcard.library_api_acquisitions.dataclasses.KeyValueRequestPair
import uk.co.alviro.creditcard.library_api_acquisitions.dataclasses.MarketingConsent
import uk.co.alviro.creditcard.library_api_acquisitions.dataclasses.PartialApplicantData
import uk.co.alviro.creditcard.library_api_acquisitions.dataclasses.RefreshAcquisitionTokenRequest
import uk.co.alviro.creditcard.library_api_acquisitions.dataclasses.VerifyOTPRequest
import java.io.IOException
import java.util.Locale
import java.util.UUID

class AcquisitionConnectionClient(context: Context,
                                           acquisitionAPIBaseUrl: String,
                                           brand: String,
                                           versionName: String,
                                           versionCode: Int,
                                           testingHeaders: Map<String, String>?,
                                           private val tokenRepository: SessionManager,
                                           private val tokenContainer: TokenContainer
) : AcquisitionApi {

    /**
     * Lowercased with Locale.ROOT so the value does not depend on the device's locale; for
     * example, a Turkish locale would map "I" to a dotless "ı".
     */
    private val brand = brand.lowercase(Locale.ROOT)
    /**
     * Sent as the correlationID on every request. It starts empty, but init calls reset(), so it
     * holds a random UUID before any call can run.
     */
    private var sessionId = ""
    private val logTag = "AcquisitionAPI"

    /**
     * Holds the single current acquisition Session. Every read and write of tokens in this class
     * goes through it.
     */
    private val logger: InMemorySessionRepository = InMemorySessionRepository(logTag)
    private val deviceDetails: DeviceDetails = DeviceDetailsFactory(context,
        this.brand,
        versionName,
        versionCode
    ).deviceDetails
    /**
     * Receives the same device details and this instance, so it shares the client's configuration.
     */
    private val authenticator: Authenticator = TokenAuthenticator(
        logger,
        deviceDetails,
                this
    )
    /**
     * A var because configure() may swap in a client for a new base URL.
     */
    private var apiClient: AcquisitionAPIClient = AcquisitionClientFactory.createClient(
        acquisitionAPIBaseUrl,
        authenticator,
        deviceDetails,
        testingHeaders
    )

    init {
        reset()
    }

    /**
     * Builds eleven key/value pairs, serialises them with toJson2, and pairs the JSON with the OS
     * variant. Carrier, device locale and language are sent as fixed values rather than read from
     * the device.
     */
    private fun buildDeviceRequest(): AcquisitionDeviceRequest {
        val pairs = arrayOf(
            KeyValueRequestPair("app_build_number", deviceDetails.appVersionCode),
            KeyValueRequestPair("app_version", deviceDetails.appVersionName),
            KeyValueRequestPair("carrier", "unknown"),
            KeyValueRequestPair("description", deviceDetails.osVariant),
            KeyValueRequestPair("device_locale", "gb"),
            KeyValueRequestPair("os_version", deviceDetails.osVersion),
            KeyValueRequestPair("lang_locale", "en"),
            KeyValueRequestPair("manufacturer", Build.MANUFACTURER),
            KeyValueRequestPair("model", deviceDetails.deviceModel),
            KeyValueRequestPair("screen_height", deviceDetails.screenHeight.toString()),
            KeyValueRequestPair("screen_width", deviceDetails.screenWidth.toString())
        )
        val jsonProperties = InterceptorFactory.toJson2(pairs)
        return AcquisitionDeviceRequest(jsonProperties, deviceDetails.osVariant)
    }

    /**
     * Returns null when nothing is stored, and returns the session as is while it is unexpired.
     * Otherwise it refreshes and reads the repository again. If the refresh fails, storeTokens
     * writes nothing, so the same expired session comes back.
     */
    private suspend fun getAndRefreshSession(): Session? {
        val session = logger.getSession() ?: return null

        if (!session.isExpired()) return session

        refreshToken()

        return logger.getSession()
    }

    /**
     * Posts an applicant with all five marketing consents set to false, then ignores the response
     * and returns whatever session postApplicant stored. The result is null if no tokens came
     * back.
     */
    private suspend fun initiateSession(): Session? {
        return postApplicant(
            partialApplicantData = PartialApplicantData(
                consent = MarketingConsent(
                    email = false,
                    post = false,
                    sms = false,
                    phone = false,
                    push = false
                )
            )
        ).run {
            logger.getSession()
        }
    }

    /**
     * A failure response built locally, with no network call. Callers see isSuccessful false and
     * the same text in both error and body.
     */
    private fun noSessionResponse() =
        APIResponse(
            code = 700,
            error = "No Session. Unable to make API call",
            isSuccessful = false,
            body = "No Session. Unable to make API call",
            data = null
        )

    /**
     * Does nothing without a stored session. The device model is sent as the deviceInfo field.
     */
    private suspend fun refreshToken() {
        val session = logger.getSession() ?: return
        val deviceId = deviceDetails.deviceId
        val model = deviceDetails.deviceModel
        storeTokens(refreshAcquisitionToken(deviceId, model, session))
    }

    /**
     * Writes a new session only when the response succeeded and all three token headers are
     * present. In every other case the existing session stays untouched. The expiry date is
     * computed from expiresIn before the session is stored, so isExpired() works straight away.
     */
    private fun storeTokens(response: APIResponse) {
        if (!response.isSuccessful) return
        val token = response.header("X-Auth-Token") ?: return
        val refresh = response.header("X-Refresh-Token") ?: return
        val expiry = response.header("X-Auth-Token-Expires-In")?.toInt() ?: return

        Session(
            accessToken = token,
            tokenType = "Bearer",
            expiresIn = expiry,
            refreshToken = refresh,
            expiryDate = null,
        ).apply {
            updateExpiryDate()
            logger.putSession(this)
        }
    }


    /**
     * Sends no authorization header, only the correlation ID, so it can run before any session
     * exists. On success its tokens become the current session.
     */
    suspend fun applicantLogin(code: String, phoneNumber: String): APIResponse {
        val response = apiClient.login(sessionId, code, phoneNumber)
        storeTokens(response)

        return response
    }

    /**
     * Like the other guarded calls below, it fetches a possibly refreshed session first and
     * returns noSessionResponse() without contacting the server when none exists.
     */
    suspend fun applyForCredit(applicationRequest: ApplicationRequest): APIResponse {
        val session = getAndRefreshSession() ?: return noSessionResponse()

        return apiClient.applyForCredit(
            authToken = session.authorizationHeader,
            correlationID = sessionId,
            applicationRequest = applicationRequest
        )
    }

    suspend fun checkEligibility(): APIResponse {
        val session = getAndRefreshSession() ?: return noSessionResponse()

        return apiClient.checkEligibility(
            authToken = session.authorizationHeader,
            correlationID = sessionId,
        )
    }

    suspend fun getAddress(addressId: String): APIResponse {
        val session = getAndRefreshSession() ?: return noSessionResponse()

        return apiClient.getAddress(
            authToken = session.authorizationHeader,
            correlationID = sessionId,
            addressId = addressId
        )
    }

    /**
     * Has no session guard, which lets it create the first session; initiateSession depends on
     * this.
     */
    suspend fun postApplicant(partialApplicantData: PartialApplicantData): APIResponse {
        return apiClient.postApplication(sessionId, partialApplicantData).apply {
            storeTokens(this)
        }
    }

    suspend fun updateApplicant(partialApplicantData: PartialApplicantData): APIResponse {
        val session = getAndRefreshSession() ?: return noSessionResponse()

        return apiClient.updateApplicant(
            authToken = session.authorizationHeader,
            correlationID = sessionId,
            partialApplicantData = partialApplicantData
        )
    }

    suspend fun validateContactDetails(): APIResponse {
        val session = getAndRefreshSession() ?: return noSessionResponse()

        return apiClient.validateContactDetails(
            authToken = session.authorizationHeader,
            correlationID = sessionId,
        )
    }

    suspend fun lookupAddress(postcode: String): APIResponse {
        val session = getAndRefreshSession() ?: return noSessionResponse()

        return apiClient.lookupAddress(
            authToken = session.authorizationHeader,
            correlationID = sessionId,
            postcode = postcode
        )
    }

    /**
     * A suspending refresh used by refreshToken. It sends the current access token together with
     * the stored refresh token.
     */
    suspend fun refreshAcquisitionToken(
        deviceId: String,
        deviceInfo: String,
        session: Session
    ): APIResponse {
        return apiClient.refreshAcquisitionTokenAsync(
            authToken = session.authorizationHeader,
            correlationID = sessionId,
            refreshAcquisitionTokenRequest = RefreshAcquisitionTokenRequest(
                deviceId = deviceId,
                deviceInfo = deviceInfo,
                refreshToken = session.refreshToken
            )
        )
    }

    /**
     * A non-suspending variant of refreshAcquisitionToken that builds the same request through the
     * client's blocking method.
     */
    override fun requestRefresh(
        deviceId: String,
        deviceInfo: String,
        session: Session
    ): APIResponse {
        return apiClient.refreshAcquisitionToken(
            authToken = session.authorizationHeader,
            correlationID = sessionId,
            refreshAcquisitionTokenRequest = RefreshAcquisitionTokenRequest(
                deviceId = deviceId,
                deviceInfo = deviceInfo,
                refreshToken = session.refreshToken
            )
        )
    }

    /**
     * The only call that starts a session on its own. The elvis chain tries refresh first, then
     * initiateSession, and returns the failure response only when both yield null.
     */
    @Throws(IOException::class)
    suspend fun getDocument(document: String, type: String): APIResponse {
        // starts a new session when none is available
        val session =
            getAndRefreshSession() ?: initiateSession() ?: return noSessionResponse()

        return apiClient.getDocument(
            authToken = session.authorizationHeader,
            correlationID = sessionId,
            document = document,
            type = type
        )
    }

    /**
     * Clears the stored session and unique ID but leaves sessionId as it is. Only reset() changes
     * the correlation ID.
     */
    suspend fun resetSession() {
        logger.clearSession()
        logger.clearUniqueID()
    }

    suspend fun requestSmsCodeForAml(): APIResponse {
        val session = getAndRefreshSession() ?: return noSessionResponse()

        return apiClient.requestSMSCodeForAML(
            authToken = session.authorizationHeader, correlationID = sessionId
        )
    }

    suspend fun verifyOtpForAml(code: String): APIResponse {
        val session = getAndRefreshSession() ?: return noSessionResponse()

        // The suppression covers the deprecated verifyOTPForAML call. The device JSON is rebuilt
        // on each call.
        @Suppress("DEPRECATION")
        return apiClient.verifyOTPForAML(
            authToken = session.authorizationHeader,
            correlationID = sessionId,
            verifyOTPRequest = VerifyOTPRequest(code = code,
                device = buildDeviceRequest())
        )
    }

    /**
     * userId may be null and is passed through unchanged. Tokens in a successful response replace
     * the current session.
     */
    suspend fun setPasscode(code: String, userId: String?): APIResponse {
        val session = getAndRefreshSession() ?: return noSessionResponse()
        return apiClient.setPasscode(code, userId, session.authorizationHeader, sessionId).run {
            storeTokens(this)
            this
        }
    }

    /**
     * Each call starts a new correlation ID, so later requests are no longer grouped with earlier
     * ones.
     */
    override fun reset() {
        sessionId = UUID.randomUUID().toString()
    }

    /**
     * If the factory returns null, the previous client stays in place. The authenticator and
     * device details are reused rather than rebuilt.
     */
    override fun configure(newAcquisitionAPIUrl: String, testingHeaders: Map<String, String>?) {
        apiClient = AcquisitionClientFactory
            .createClientOrNull(
                newAcquisitionAPIUrl,
                authenticator,
                deviceDetails,
                testingHeaders
            ) ?: apiClient
    }

    /**
     * On failure it prefixes the error and returns early, before resetSession(), so the
     * acquisition session survives for a retry.
     */
    suspend fun signBoardAndRegister(fcmToken: String): APIResponse {
        val session = getAndRefreshSession() ?: return noSessionResponse()
        val response = apiClient.signBoardAndRegister(
            authToken = session.authorizationHeader,
            correlationID = sessionId,
            fcmToken = fcmToken,
            boardingRequest = BoardingRequest(device = buildDeviceRequest())
        )

        if (!response.isSuccessful) {
            response.error = "Failure in Board and Register: ${response.error}"
            return response
        }

        val partialToken = response.header("X-Partial-Auth-Token")
        val partialRefreshToken = response.header("X-Partial-Refresh-Token")
        // When the header is missing or not numeric, toIntOrNull falls back to 300. The same
        // default applies to the acquisition token expiry below.
        val partialTokenExpires = response.header("X-Partial-Auth-Token-Expires-In")?.toIntOrNull() ?: 300
        val acquisitionToken = response.header("X-Auth-Token")
        val acquisitionRefreshToken = response.header("X-Refresh-Token")
        val acquisitionTokenExpires = response.header("X-Auth-Token-Expires-In")?.toIntOrNull() ?: 300

        (response.data as? BoardingResponseData)?.also { data ->
            if (partialToken != null && partialRefreshToken != null && acquisitionToken != null && acquisitionRefreshToken != null) {
                // Reached only when data is a BoardingResponseData and all four token headers are
                // present. Otherwise no session is handed over and didHaveLoginTokens stays unset.
                val partialSession = Session(
                    accessToken = partialToken, tokenType = "Bearer", expiresIn = partialTokenExpires, refreshToken = partialRefreshToken, expiryDate = null
                )
                val acquisitionSession = Session(
                    accessToken = acquisitionToken, tokenType = "Bearer", expiresIn = acquisitionTokenExpires, refreshToken = acquisitionRefreshToken, expiryDate = null
                )

                // Both expiry dates are set before either session is passed on, so receivers get
                // sessions that are ready for expiry checks.
                partialSession.updateExpiryDate()
                acquisitionSession.updateExpiryDate()

                setTokenIfPresent(acquisitionSession.accessToken, tokenContainer)

                // The partial session goes through replaceSession and persistSession, and the
                // acquisition session through storeSession and saveSession.
                tokenRepository.apply {
                    replaceSession(partialSession)
                    persistSession(partialSession)

                    storeSession(acquisitionSession)
                    saveSession(acquisitionSession)
                }

                // Marks the returned data so the caller can tell that the login tokens were handed
                // over.
                data.apply { didHaveLoginTokens = true }
            }
        }

        // Runs after every successful response, even when no tokens were transferred, so later
        // guarded calls return noSessionResponse() until a new session is created.
        resetSession()
        return response
    }

    /**
     * The account details go to the client positionally, before the auth header and correlation
     * ID.
     */
    suspend fun sendPenny(accountNumber: String, sortCode: String): APIResponse {
        val session = getAndRefreshSession() ?: return noSessionResponse()
        return apiClient.sendPenny(accountNumber, sortCode, session.authorizationHeader, sessionId)
    }

    suspend fun verifyPennyDropTransactionCode(transactionCode: String): APIResponse {
        val session = getAndRefreshSession() ?: return noSessionResponse()
        return apiClient.verifyPennyDropTransactionCode(transactionCode, session.authorizationHeader, sessionId)
    }
}
