/*
 * Implements the authentication repository by sending each operation to the REST client, the
 * acquisition client or the GraphQL client, and reading a stored token from the local data source.
 * Most suspending methods pass the network call as getData to runAsync, inherited from Repository,
 * and convert the response in onSuccess. Boolean checks ignore the response body and return true
 * from onSuccess. Several calls reload the stored token each time rather than caching it. Four
 * private nested classes package the two biometric-failure calls and their mapping as function
 * objects.
 */
package uk.co.alviro.creditcard.core.repo

import analytics.AnalyticsLogger
import app.core.DispatcherProvider
import eventlog.EventLogger
import app.auth.ApiExceptionMapper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.mapper.ApiResponseMapper
import app.creditcard.model.ChatAuthPayload
import app.creditcard.model.LoginParams
import app.creditcard.model.PasscodeChallenge
import app.creditcard.model.PasscodePayload
import permissions.UserPermissions
import app.graphql.GraphQlClientProvider
import app.graphql.query.ChatAuthorizationQuery
import uk.co.alviro.android.ApiService
import uk.co.alviro.android.dataclasses.BindDeviceInfo
import uk.co.alviro.android.dataclasses.BindDeviceResponseData
import uk.co.alviro.android.dataclasses.BindDevicePair
import uk.co.alviro.android.dataclasses.BiometricFailureData
import uk.co.alviro.android.dataclasses.BiometricFailureResponseData
import uk.co.alviro.android.dataclasses.ChatAuthCodeRequest
import uk.co.alviro.android.dataclasses.LogInBackData
import uk.co.alviro.android.dataclasses.PasscodeInput
import uk.co.alviro.android.dataclasses.PasscodeOtpInput
import uk.co.alviro.android.dataclasses.ResendOTPRequestData
import uk.co.alviro.android.dataclasses.SendOTPData
import uk.co.alviro.android.dataclasses.SendOTPRequestData
import uk.co.alviro.android.dataclasses.UserCredentials
import uk.co.alviro.android.dataclasses.VerifyUsernameResponseData
import uk.co.alviro.auth.APIResponse
import uk.co.alviro.creditcard.core.base.Repository
import uk.co.alviro.creditcard.core.repo.data.local.LocalDataSource
import uk.co.alviro.creditcard.library_api_acquisitions.AcquisitionApi
import app.webview.WebViewEventListener

/**
 * Only connectionClient, acquisitionConnectionClient, modelMapper, database, logger,
 * userPermissions and graphQLClientProvider are kept as properties. The exception mapper,
 * analytics logger, event logger and dispatchers go only to Repository, and logger is also passed
 * to it as reporting.
 */
class AuthRepositoryImp(
    private val connectionClient: ApiService,
    private val acquisitionConnectionClient: AcquisitionApi,
    private val modelMapper: ApiResponseMapper,
    private val database: LocalDataSource,
    exceptionManager: ApiExceptionMapper,
    newDayAnalytics: AnalyticsLogger,
    eventLogger: EventLogger,
    private val logger: WebViewEventListener,
    dispatchers: DispatcherProvider,
    private val userPermissions: UserPermissions,
    private val graphQLClientProvider: GraphQlClientProvider,
) : Repository(
    exceptionMapper = exceptionManager,
    analytics = newDayAnalytics,
    eventLogger = eventLogger,
    reporting = logger,
    dispatchers = dispatchers
), AuthRepository {

    /**
     * Reads the token from the database on every call, so callers always send the value stored at
     * that moment.
     */
    private suspend fun loadStoredToken(): String = database.getFirebaseInstanceId()

    /**
     * The fetchCards result is discarded; the true from onSuccess depends only on runAsync
     * reaching its success path.
     */
    override suspend fun isLoggedIn(): Boolean = runAsync(
        getData = {

            connectionClient.fetchCards()
        },
        onSuccess = { true }
    )

    /**
     * Uses the same mapper as fetchUserDetails, but asks a different endpoint (the step-up
     * challenge).
     */
    override suspend fun fetchSessionState(): PasscodeChallenge = runAsync(
        getData = {
            connectionClient.getPasscodeChallengeStepUp()
        },
        onSuccess = modelMapper::toPasscodeRequest
    )

    suspend fun logOutOrion() {
        // The token is read before clearAll, so switchUser receives the value held before local
        // data is cleared.
        val token = loadStoredToken()
        database.clearAll()
        // Registration runs on Dispatchers.IO; the caller suspends until it finishes.
        withContext(Dispatchers.IO) { switchUser(token) }
    }

    /**
     * Any Exception from registration is only reported through logger and not rethrown, so
     * logOutOrion and clearTokens finish even when the call fails.
     */
    suspend fun switchUser(fcmToken: String) {
        try {
            connectionClient.registerFcmToken(fcmToken)
        } catch (e: Exception) {
            logger.onThrowableLogged(e)
        }
    }

    override
    suspend fun fetchChatAuthToken(chatAuthPayload: ChatAuthPayload): String =
        if (userPermissions.isGraphqlEnabled() && userPermissions.isChatGraphEnabled()) {
            graphQLClientProvider.getGraphQlClient()
                .query(ChatAuthorizationQuery())
                .takeIf { it.errors.isEmpty() }?.data?.chatAuthorization?.code.orEmpty()
        } else {
            // Positional runAsync call: a lambda returning null, then the request built from
            // clientId and secret, then a cast of data to String, which throws if data holds
            // another type.
            runAsync(
                { null },
                {
                    connectionClient.requestChatAuthCode(
                        ChatAuthCodeRequest(chatAuthPayload.clientId, chatAuthPayload.secret)
                    )
                },
                { it.data as String }
            )
        }

    override fun isGuestMode(): Boolean {
        // Returns the client's stored-session flag directly, with no network call or runAsync.
        return connectionClient.hasStoredSession()
    }

    override suspend fun fetchUserDetails(): PasscodeChallenge = runAsync(
        getData = {
            connectionClient.getPasscodeDigits()
        },
        onSuccess = modelMapper::toPasscodeRequest
    )

    /**
     * The validateDeviceBinding response is ignored; only completion through runAsync matters.
     */
    override suspend fun isOtpRequired(): Boolean = runAsync(
        getData = {

            connectionClient.validateDeviceBinding()
        },
        onSuccess = { true }
    )

    override suspend fun verifyUsername(username: String): VerifyUsernameResponseData =
        runAsync(
            getData = { connectionClient.validateUsernameForLogin(username) },
            onSuccess = modelMapper::toVerifyUsernameResponse
        )


    /**
     * Answered by calling fetchDirectDebits; its response is discarded.
     */
    override suspend fun isPinSet(): Boolean = runAsync(
        getData = {
            connectionClient.fetchDirectDebits()
        },
        onSuccess = { true }
    )


    /**
     * loadStoredToken runs inside getData, so the token is read only when runAsync invokes the
     * request.
     */
    override suspend fun hasPasscode(): Boolean = runAsync(
        getData = {
            connectionClient.signInBiometric(loadStoredToken())
        },
        onSuccess = { true }
    )


    /**
     * Calls the client directly without runAsync, so exceptions from fetchAuthCode reach the
     * caller unmapped.
     */
    override suspend fun fetchAccessToken(
        useFirstStepToken: Boolean
    ): String = connectionClient.fetchAuthCode(useFirstStepToken)

    override suspend fun clearTokens() {
        // Re-registers the stored token without clearing local data and without switching to
        // Dispatchers.IO, unlike logOutOrion.
        switchUser(loadStoredToken())
    }

    /**
     * Answered by calling fetchAlerts; the alerts themselves are discarded.
     */
    override suspend fun isUsernameVerified(): Boolean = runAsync(
        getData = {

            connectionClient.fetchAlerts()
        },
        onSuccess = { true }
    )


    override suspend fun sendOtp(
        sendOTPRequestData: SendOTPRequestData
    ): SendOTPData = runAsync(
        getData = {
            connectionClient.sendOtp(sendOTPRequestData)

        },
        onSuccess = { it.data as SendOTPData }
    )


    override suspend fun logInBack(
        payload: PasscodePayload
    ): LogInBackData = runAsync(
        getData = {
            connectionClient.setPasscode(
                PasscodeInput(
                    passcode = payload.getPasscodeDigits(),
                    index = payload.indexKey,
                    deviceName = connectionClient.getDeviceDetails2().deviceModel,
                    deviceId = connectionClient.getDeviceDetails2().deviceId
                )
            )
        },
        onSuccess = { it.data as LogInBackData }
    )

    override suspend fun resendOtp(
        resendOTPRequestData: ResendOTPRequestData
    ): SendOTPData = runAsync(
        getData = {

            connectionClient.resendOtp(resendOTPRequestData)
        },
        onSuccess = { it.data as SendOTPData }
    )


    override suspend fun login(
        loginParams: LoginParams
    ): Boolean = runAsync(
        getData = {
            connectionClient.login(
                UserCredentials(
                    deviceId = connectionClient.getDeviceDetails2().deviceId,
                    username = loginParams.username,
                    password = loginParams.password
                )
            )
        },
        onSuccess = { true }
    )

    override
    suspend fun registerDevice(
        deviceName: String, deviceInfo: HashMap<String, String>
    ): String = runAsync(
        getData = {
            val deviceInfoList = ArrayList<BindDevicePair>().apply {
                // Each map entry becomes one BindDevicePair; an empty map sends an empty list, and
                // the pair order follows HashMap iteration, which is not defined.
                deviceInfo.forEach {
                    add(BindDevicePair(it.key, it.value))
                }
            }
            val bindDeviceInfo = BindDeviceInfo(
                cardId = deviceName,
                deviceInfo = deviceInfoList
            )
            connectionClient.bindDevice(bindDeviceInfo)
        },
        onSuccess = { (it.data as BindDeviceResponseData).uniqueId }
    )


    override
    suspend fun verifyPasscodeOtp(
        passcodeOtpInput: PasscodeOtpInput
    ): Boolean = runAsync(
        getData = {
            connectionClient.verifyPasscodeOtp(loadStoredToken(), passcodeOtpInput)
        },
        onSuccess = { true }
    )


    override
    fun resetPasscode() {
        // Synchronous pass-through to the acquisition client.
        acquisitionConnectionClient.reset()
    }

    /**
     * Not suspending; returns the client's isLoggedIn value unchanged.
     */
    override fun isDeviceRegistered(): Boolean = connectionClient.isLoggedIn()


    override suspend fun validatePasscode(
        payload: PasscodePayload
    ): Boolean = runAsync(
        getData = {
            // The input is built before the stored token is loaded
            val passcodeInput = PasscodeInput(
                passcode = payload.getPasscodeDigits(),
                index = payload.indexKey,
                deviceName = connectionClient.getDeviceDetails2().deviceModel,
                deviceId = connectionClient.getDeviceDetails2().deviceId
            )
            connectionClient.signInByTokenPasscode(loadStoredToken(), passcodeInput)
        },
        onSuccess = { true }
    )


    /**
     * Function object that submits a biometric failure; holding the repository lets it reach the
     * private connectionClient.
     */
    private class BiometricFailureSubmission(
        private val repo: AuthRepositoryImp
    ) : suspend () -> APIResponse {
        // The failure record carries only the device id from getDeviceDetails2.
        override suspend fun invoke(): APIResponse = repo.connectionClient.updateBiometricFailure(
            BiometricFailureData(repo.connectionClient.getDeviceDetails2().deviceId)
        )
    }

    /**
     * Maps a submission response with modelMapper.toBiometricFailure.
     */
    private class BiometricFailureSubmissionMapper(
        private val repo: AuthRepositoryImp
    ) : (APIResponse) -> BiometricFailureResponseData {
        override fun invoke(response: APIResponse): BiometricFailureResponseData =
            repo.modelMapper.toBiometricFailure(response)
    }

    /**
     * Same shape as BiometricFailureSubmission, but calls reportBiometricFailure instead of
     * updateBiometricFailure.
     */
    private class BiometricFailureReport(
        private val repo: AuthRepositoryImp
    ) : suspend () -> APIResponse {
        override suspend fun invoke(): APIResponse = repo.connectionClient.reportBiometricFailure(
            BiometricFailureData(repo.connectionClient.getDeviceDetails2().deviceId)
        )
    }

    /**
     * Performs the same conversion as BiometricFailureSubmissionMapper, paired with the report
     * call.
     */
    private class BiometricFailureReportMapper(
        private val repo: AuthRepositoryImp
    ) : (APIResponse) -> BiometricFailureResponseData {
        override fun invoke(response: APIResponse): BiometricFailureResponseData =
            repo.modelMapper.toBiometricFailure(response)
    }
}
