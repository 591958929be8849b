/*
 * Each public method passes a request lambda and a target Type to call. call runs the lambda and
 * hands the Response to toApiResponse, or hands an IOException to failure. toApiResponse judges
 * success from the HTTP status, the body and the parse result, and uses readData to step through
 * the envelope to its data member. The only shared state is tokenContainer: keepToken and
 * signInByPasscodeOtpToken write a new access token into it, and only after a reply has parsed.
 * IOExceptions never reach callers, but any other exception thrown by a request lambda is not
 * caught here.
 */
package uk.co.alviro.android.mobile_api

import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import java.io.IOException
import java.lang.reflect.Type
import java.net.HttpURLConnection
import java.net.UnknownHostException
import kotlinx.coroutines.runBlocking
import okio.Buffer
import retrofit2.Response
import uk.co.alviro.android.ApiServiceFactory
import uk.co.alviro.android.dataclasses.AccountDetailsData
import uk.co.alviro.android.dataclasses.AccountFullDetailsData
import uk.co.alviro.android.dataclasses.AccountSummaryResponse
import uk.co.alviro.android.dataclasses.ActiveCardListResponse
import uk.co.alviro.android.dataclasses.BindDeviceInfo
import uk.co.alviro.android.dataclasses.BindDeviceResponseData
import uk.co.alviro.android.dataclasses.BiometricFailureData
import uk.co.alviro.android.dataclasses.BiometricFailureResponse
import uk.co.alviro.android.dataclasses.CVVData
import uk.co.alviro.android.dataclasses.CardActivationRequest
import uk.co.alviro.android.dataclasses.CardActivationResponse
import uk.co.alviro.android.dataclasses.CardFreezeUnfreezeData
import uk.co.alviro.android.dataclasses.CardFreezeUnfreezeRequest
import uk.co.alviro.android.dataclasses.CardNumberListResponse
import uk.co.alviro.android.dataclasses.CardsLostStolen
import uk.co.alviro.android.dataclasses.ChatAuthCodeData
import uk.co.alviro.android.dataclasses.ChatAuthCodeRequest
import uk.co.alviro.android.dataclasses.CreatePaymentData
import uk.co.alviro.android.dataclasses.CreatePaymentRequest
import uk.co.alviro.android.dataclasses.CreditLimitData
import uk.co.alviro.android.dataclasses.DDUpdateResponseData
import uk.co.alviro.android.dataclasses.DeleteSavedCardRequestData
import uk.co.alviro.android.dataclasses.DeviceValidateData
import uk.co.alviro.android.dataclasses.DirectDebitData
import uk.co.alviro.android.dataclasses.GetInboxAttachmentFileResponse
import uk.co.alviro.android.dataclasses.GetPayOnlineAmountData
import uk.co.alviro.android.dataclasses.GetPaymentStatusData
import uk.co.alviro.android.dataclasses.GetPaymentStatusRequest
import uk.co.alviro.android.dataclasses.InboxAttachmentRequest
import uk.co.alviro.android.dataclasses.LogInBackData
import uk.co.alviro.android.dataclasses.LostAndStolenRequest
import uk.co.alviro.android.dataclasses.MakeCardDefaultRequestData
import uk.co.alviro.android.dataclasses.MarkMessageAsReadResponse
import uk.co.alviro.android.dataclasses.MarketingPreferencesRequest
import uk.co.alviro.android.dataclasses.MarketingPreferencesResponse
import uk.co.alviro.android.dataclasses.NotificationPreferencesUpdateRequest
import uk.co.alviro.android.dataclasses.NotificationPreferencesUpdateResponse
import uk.co.alviro.android.dataclasses.OtpResponseBody
import uk.co.alviro.android.dataclasses.PDFStatement
import uk.co.alviro.android.dataclasses.PasscodeDigitsData
import uk.co.alviro.android.dataclasses.PasscodeInput
import uk.co.alviro.android.dataclasses.PasscodeOtpInput
import uk.co.alviro.android.dataclasses.PaymentResponseData
import uk.co.alviro.android.dataclasses.PendingAuthorisationTransactionsResponse
import uk.co.alviro.android.dataclasses.PostPaymentRequestData
import uk.co.alviro.android.dataclasses.RefreshToken
import uk.co.alviro.android.dataclasses.ResendOTPRequestData
import uk.co.alviro.android.dataclasses.SavedCard
import uk.co.alviro.android.dataclasses.SendOTPData
import uk.co.alviro.android.dataclasses.SendOTPRequestData
import uk.co.alviro.android.dataclasses.SetSpendCapRequest
import uk.co.alviro.android.dataclasses.SingleWidgetProgressRequest
import uk.co.alviro.android.dataclasses.SpendingCapResponse
import uk.co.alviro.android.dataclasses.StatementDate
import uk.co.alviro.android.dataclasses.StatementOverview
import uk.co.alviro.android.dataclasses.Transaction
import uk.co.alviro.android.dataclasses.UpdateDirectDebitRequest
import uk.co.alviro.android.dataclasses.UpdateEmailRequest
import uk.co.alviro.android.dataclasses.UpdatePhoneRequest
import uk.co.alviro.android.dataclasses.UpdateStatementsDeliveryRequest
import uk.co.alviro.android.dataclasses.UpdateWelcomeScreenRequest
import uk.co.alviro.android.dataclasses.UserCredentials
import uk.co.alviro.android.dataclasses.ValidateDirectDebitRequest
import uk.co.alviro.android.dataclasses.VerifyPendingAuthorisationTransactionRequest
import uk.co.alviro.android.dataclasses.VerifyUsernameRequest
import uk.co.alviro.android.dataclasses.VerifyUsernameResponseData
import uk.co.alviro.android.dataclasses.WelcomeProgressData
import uk.co.alviro.android.dataclasses.alverio.AlveRioCreditSummaryWrapper
import uk.co.alviro.android.dataclasses.alverio.AlveRioPage
import uk.co.alviro.android.dataclasses.alverio.AlveRioRegisterUserResponse
import uk.co.alviro.android.dataclasses.alverio.AlveRioUpdateUserRegistrationResponse
import uk.co.alviro.android.dataclasses.alverio.AlveRioUserConsentResponse
import uk.co.alviro.android.dataclasses.notifications.BannerResponseData
import uk.co.alviro.android.dataclasses.notifications.BannersInterstitialResponseData
import uk.co.alviro.android.dataclasses.notifications.DismissNotificationRequest
import uk.co.alviro.android.dataclasses.notifications.DismissNotificationResponseData
import uk.co.alviro.android.dataclasses.notifications.InterstitialResponseData
import uk.co.alviro.auth.APIResponse
import uk.co.alviro.auth.DeviceDetails
import uk.co.alviro.auth.InterceptorFactory
import uk.co.alviro.auth.TokenContainer
import uk.co.alviro.auth.sessionrepository.Session

/**
 * Turns each mobile API call into an APIResponse. The replies have the shape
 * {"status": ..., "data": ...}; unless a call says otherwise, only "data" is parsed, into the type
 * the callers cast APIResponse.data to. A failed call keeps its error body in APIResponse.error,
 * and a call that cannot reach the server gets code 701 (unknown host) or 705 (other I/O error).
 * Request bodies are written with InterceptorFactory.toJson2, as in AcquisitionAPIClient; replies
 * are read with the same Kotlin-aware Moshi, so data classes without a generated adapter work too.
 */
class MobileAPIClient internal constructor(
    private val apiService: ApiServiceFactory.BankApiService,
    private val tokenContainer: TokenContainer,
) {
    /**
     * readData and the unwrapped path in toApiResponse share this one instance; Moshi caches every
     * adapter it builds, so reusing it avoids building adapters again on each call.
     */
    private val moshi: Moshi = Moshi.Builder().add(KotlinJsonAdapterFactory()).build()

    /**
     * Builds List<type> for replies whose data is a JSON array; for example,
     * listType(Transaction::class.java) makes Moshi return a List of Transaction.
     */
    private fun listType(type: Type): Type = Types.newParameterizedType(List::class.java, type)

    /**
     * Object bodies in this class go through this helper; clearPushToken is the exception and
     * passes a literal empty JSON object instead.
     */
    private fun toJson(body: Any): String = InterceptorFactory.toJson2(body)

    /**
     * Reads the "data" member of the reply with the adapter for [type]; null when it is absent.
     */
    private fun readData(body: String, type: Type): Any? {
        // Reads the reply as a stream, so once data is found its value is parsed and the members
        // after it are never read.
        val reader = JsonReader.of(Buffer().writeUtf8(body))
        // Throws if the reply is not a JSON object, for example a bare array; toApiResponse
        // catches this and reports it as a parse error.
        reader.beginObject()
        while (reader.hasNext()) {
            // The first data member wins. For example, {"status":"ok","data":true} read as Boolean
            // skips status and returns true.
            if (reader.nextName() == "data") return moshi.adapter<Any>(type).fromJson(reader)
            // Skips each other member whole, nested objects included, so their contents cannot
            // affect the result.
            reader.skipValue()
        }
        // Reached when the object has no data member, for example {"status":"ok"}; toApiResponse
        // then still marks the call successful, with data null.
        return null
    }

    /**
     * [type] null leaves data null; [wrapped] false parses the whole reply into [type].
     */
    private fun toApiResponse(response: Response<String>, type: Type?, wrapped: Boolean): APIResponse {
        // Keeps the code, the raw body, the request URL and the headers on every outcome below,
        // even when parsing fails.
        val apiResponse = APIResponse(
            response.code(),
            body = response.body(),
            requestUrl = response.raw().request.url,
            headers = response.headers()
        )
        // Any status outside 2xx stops here with data left null; string() reads the error body and
        // consumes it, so it can be read only once.
        if (!response.isSuccessful) {
            apiResponse.isSuccessful = false
            apiResponse.error = response.errorBody()?.string()
            return apiResponse
        }
        val body = apiResponse.body
        // A missing or empty body, or a call that needs no parsing, never reaches Moshi.
        if (body.isNullOrEmpty() || type == null) {
            // The call succeeds when type is null, or on 204 No Content. A non-empty body reaches
            // this line only when type is null. So a 200 with an empty body on a typed call fails,
            // while a 204 succeeds with data null.
            apiResponse.isSuccessful = !body.isNullOrEmpty() || response.code() == HttpURLConnection.HTTP_NO_CONTENT ||
                type == null
            if (!apiResponse.isSuccessful) apiResponse.error = "No response body received"
            return apiResponse
        }
        try {
            // wrapped chooses between reading only the data member and mapping the whole reply;
            // for example, getActiveCardList maps the full JSON into ActiveCardListResponse.
            apiResponse.data = if (wrapped) readData(body, type) else moshi.adapter<Any>(type).fromJson(body)
            apiResponse.isSuccessful = true
        } catch (e: Exception) {
            apiResponse.isSuccessful = false
            // Includes the target Type, so the message shows which mapping failed.
            apiResponse.error = "Unable to parse JSON response for $type: ${e.localizedMessage}"
        }
        return apiResponse
    }

    /**
     * UnknownHostException is tested first because it is itself an IOException. No HTTP response
     * exists on this path, so only a code, the success flag and the error message are set.
     */
    private fun failure(e: IOException): APIResponse =
        if (e is UnknownHostException) {
            APIResponse(701, isSuccessful = false, error = e.localizedMessage)
        } else {
            APIResponse(705, isSuccessful = false, error = e.localizedMessage)
        }

    /**
     * The request runs inside the try, so connection and timeout errors raised while it runs go to
     * failure. wrapped defaults to true, so only calls that pass false parse the whole reply.
     */
    private suspend fun call(type: Type?, wrapped: Boolean = true, request: suspend () -> Response<String>): APIResponse =
        try {
            // toApiResponse runs inside this try as well; its own catch handles parse errors, but
            // an IOException from reading errorBody still ends up in failure.
            toApiResponse(request(), type, wrapped)
        } catch (e: IOException) {
            failure(e)
        }

    /**
     * A Session received from the server also becomes the container's token.
     */
    private fun APIResponse.keepToken(): APIResponse = apply {
        (data as? Session)?.let { tokenContainer.setToken(it.accessToken) }
    }

    // ---- sign-in and tokens

    suspend fun signIn(user: UserCredentials) =
        call(Session::class.java) { apiService.signInByUsernamePassword(toJson(user)) }.keepToken()

    /**
     * Sends no authorization header and stores no token, even though the reply data carries an
     * accessToken.
     */
    suspend fun validateUsernameForLogin(request: VerifyUsernameRequest) =
        call(VerifyUsernameResponseData::class.java) { apiService.verifyUsername(toJson(request)) }

    /**
     * Builds the body from a map, so its JSON keys are exactly deviceId and os; the FCM token is
     * passed as a separate argument.
     */
    suspend fun signInBiometric(session: Session, fcmToken: String, deviceId: String, os: String) =
        call(Session::class.java) {
            apiService.signInBiometric(session.authorizationHeader, fcmToken, toJson(mapOf("deviceId" to deviceId, "os" to os)))
        }.keepToken()

    /**
     * As in signInBiometric, a Session that parses replaces the container's token.
     */
    suspend fun signInByTokenPasscode(session: Session, fcmToken: String, passcodeInput: PasscodeInput) =
        call(Session::class.java) {
            apiService.signInByTokenPasscode(session.authorizationHeader, fcmToken, toJson(passcodeInput))
        }.keepToken()

    /**
     * The reply parses to OtpResponseBody rather than Session, so keepToken would do nothing; the
     * token is taken from boundToken instead.
     */
    suspend fun signInByPasscodeOtpToken(session: Session, fcmToken: String, passcodeOtpInput: PasscodeOtpInput) =
        call(OtpResponseBody::class.java) {
            apiService.signInByPasscodeOtpToken(session.authorizationHeader, fcmToken, toJson(passcodeOtpInput))
        }.apply { (data as? OtpResponseBody)?.let { tokenContainer.setToken(it.boundToken.accessToken) } }

    /**
     * Sends an empty JSON object and parses nothing, so success reflects only the HTTP status.
     */
    suspend fun clearPushToken(session: Session, fcmToken: String) =
        call(null) { apiService.logout(session.authorizationHeader, fcmToken, "{}") }

    /**
     * Runs outside a coroutine, as the token authenticator needs it.
     */
    fun refreshSession(session: Session): APIResponse = runBlocking { refreshToken(session) }

    /**
     * Sends only the stored refresh token, leaving RefreshToken's client fields at their defaults.
     * refreshSession blocks its thread on this call, so the token container is updated before
     * refreshSession returns.
     */
    suspend fun refreshToken(session: Session) =
        call(Session::class.java) { apiService.refreshToken(toJson(RefreshToken(session.refreshToken))) }.keepToken()

    /**
     * Uses the same reply type as getPasscodeDigits but a different endpoint.
     */
    suspend fun getPasscodeChallengeStepUp(session: Session) =
        call(PasscodeDigitsData::class.java) { apiService.getPasscodeChallengeStepUp(session.authorizationHeader) }

    suspend fun getPasscodeDigits(session: Session) =
        call(PasscodeDigitsData::class.java) { apiService.getPasscodeDigits(session.authorizationHeader) }

    /**
     * Parses LogInBackData and leaves the token container as it was, even on success.
     */
    suspend fun answerPasscodeChallengeStepUp(session: Session, passcodeInput: PasscodeInput) =
        call(LogInBackData::class.java) { apiService.answerPasscodeChallengeStepUp(session.authorizationHeader, toJson(passcodeInput)) }

    /**
     * requestOTP and resendOTP both parse SendOTPData; they differ only in the endpoint and the
     * body type.
     */
    suspend fun requestOTP(session: Session, sendOTPRequestData: SendOTPRequestData) =
        call(SendOTPData::class.java) { apiService.sendOtp(session.authorizationHeader, toJson(sendOTPRequestData)) }

    suspend fun resendOTP(session: Session, resendOTPRequestData: ResendOTPRequestData) =
        call(SendOTPData::class.java) { apiService.resendOtp(session.authorizationHeader, toJson(resendOTPRequestData)) }

    // ---- device

    suspend fun createDevice(session: Session, deviceDetails: DeviceDetails) =
        call(null) { apiService.createDevice(session.authorizationHeader, toJson(deviceDetails)) }

    /**
     * Parses the data member into BindDeviceResponseData and stores nothing on the client.
     */
    suspend fun bindDevice(session: Session, deviceInfo: BindDeviceInfo) =
        call(BindDeviceResponseData::class.java) { apiService.generateDeviceBinding(session.authorizationHeader, toJson(deviceInfo)) }

    /**
     * javaObjectType asks Moshi for the boxed Boolean adapter, which accepts a JSON null; the
     * adapter for primitive boolean would reject one.
     */
    suspend fun validateDeviceBinding(session: Session, deviceValidateData: DeviceValidateData) =
        call(Boolean::class.javaObjectType) { apiService.validateDeviceBinding(session.authorizationHeader, toJson(deviceValidateData)) }

    /**
     * wrapped = false, so the whole reply object is mapped into BiometricFailureResponse, not just
     * its data member.
     */
    suspend fun updateBiometricFailure(session: Session, biometricFailureData: BiometricFailureData) =
        call(BiometricFailureResponse::class.java, wrapped = false) {
            apiService.updateBiometricFailure(session.authorizationHeader, toJson(biometricFailureData))
        }

    /**
     * Parses the same way as updateBiometricFailure, but against the step-up endpoint.
     */
    suspend fun updateBiometricFailureStepUp(session: Session, biometricFailureData: BiometricFailureData) =
        call(BiometricFailureResponse::class.java, wrapped = false) {
            apiService.updateBiometricFailureStepUp(session.authorizationHeader, toJson(biometricFailureData))
        }

    // ---- account

    suspend fun getAccountSummary(session: Session) =
        call(AccountSummaryResponse::class.java) { apiService.getAccountSummaryDetailed(session.authorizationHeader) }

    /**
     * Reads only data, as AccountDetailsData; getAccountFullDetails uses a separate endpoint and
     * type.
     */
    suspend fun getAccountDetails(session: Session) =
        call(AccountDetailsData::class.java) { apiService.getAccountDetails(session.authorizationHeader) }

    suspend fun getAccountFullDetails(session: Session) =
        call(AccountFullDetailsData::class.java) { apiService.getAccountFullDetails(session.authorizationHeader) }

    /**
     * Parses data into CVVData, which stays in APIResponse.data; it is not stored on the client.
     */
    suspend fun getCVV(session: Session) =
        call(CVVData::class.java) { apiService.getAccountCvv(session.authorizationHeader) }

    /**
     * SpendingCapResponse declares no properties, so none of the data members are kept in the
     * result.
     */
    suspend fun setSpendingCap(session: Session, setSpendCapRequest: SetSpendCapRequest) =
        call(SpendingCapResponse::class.java) { apiService.setSpendCap(session.authorizationHeader, toJson(setSpendCapRequest)) }

    /**
     * After parsing, data is replaced by the code alone, so callers cast data to the code's type
     * rather than to ChatAuthCodeData; a failed parse leaves data null.
     */
    suspend fun requestChatAuthCode(session: Session, chatRequest: ChatAuthCodeRequest) =
        call(ChatAuthCodeData::class.java) { apiService.requestAuthorizationCode(session.authorizationHeader, toJson(chatRequest)) }
            .apply { data = (data as? ChatAuthCodeData)?.code }

    /**
     * Only fetches data as CreditLimitData; nothing is sent apart from the header.
     */
    suspend fun getCreditLimitIncreases(session: Session) =
        call(CreditLimitData::class.java) { apiService.requestCreditLimitIncrease(session.authorizationHeader) }

    /**
     * call(null) keeps the raw reply in APIResponse.body for the caller to read, and data stays
     * null.
     */
    suspend fun getFeatures(session: Session) =
        call(null) { apiService.getFeatures(session.authorizationHeader) }

    // ---- cards

    suspend fun getActiveCardList(session: Session) =
        call(ActiveCardListResponse::class.java, wrapped = false) { apiService.getCards(session.authorizationHeader) }

    /**
     * wrapped = false, as in getActiveCardList, so the whole reply is mapped into
     * CardNumberListResponse.
     */
    suspend fun getCardNumbers(session: Session) =
        call(CardNumberListResponse::class.java, wrapped = false) { apiService.getCardsNumbers(session.authorizationHeader) }

    /**
     * Also unwrapped; CardActivationResponse receives the full reply object.
     */
    suspend fun activateCard(session: Session, cardActivationRequest: CardActivationRequest) =
        call(CardActivationResponse::class.java, wrapped = false) { apiService.activateCards(session.authorizationHeader, toJson(cardActivationRequest)) }

    /**
     * freezeCard and unfreezeCard share the same request and reply types and differ only in the
     * endpoint.
     */
    suspend fun freezeCard(session: Session, cardFreezeRequest: CardFreezeUnfreezeRequest) =
        call(CardFreezeUnfreezeData::class.java) { apiService.freezeCard(session.authorizationHeader, toJson(cardFreezeRequest)) }

    suspend fun unfreezeCard(session: Session, cardUnfreezeRequest: CardFreezeUnfreezeRequest) =
        call(CardFreezeUnfreezeData::class.java) { apiService.unfreezeCard(session.authorizationHeader, toJson(cardUnfreezeRequest)) }

    /**
     * data is a JSON array, so this parses into a List of CardsLostStolen.
     */
    suspend fun getCardsListForLostAndStolen(session: Session) =
        call(listType(CardsLostStolen::class.java)) { apiService.getCardsToReportLostOrStolen(session.authorizationHeader) }

    /**
     * The JSON body comes before the authorization header in this service call, unlike most calls
     * here; swapping the two would send each in the other's place.
     */
    suspend fun reportCardLostStolen(session: Session, lostAndStolenRequest: LostAndStolenRequest) =
        call(null) { apiService.reportCardLostOrStolen(toJson(lostAndStolenRequest), session.authorizationHeader) }

    // ---- direct debit

    suspend fun getSummary(session: Session) =
        call(DirectDebitData::class.java) { apiService.getDirectDebitDetails(session.authorizationHeader) }

    /**
     * Sends the whole DirectDebitData back and parses nothing, unlike updateDirectDebit.
     */
    suspend fun putDirectDebit(session: Session, directDebit: DirectDebitData) =
        call(null) { apiService.updateDirectDebit(session.authorizationHeader, toJson(directDebit)) }

    /**
     * Parses DDUpdateResponseData from the data member of the update reply.
     */
    suspend fun updateDirectDebit(session: Session, request: UpdateDirectDebitRequest) =
        call(DDUpdateResponseData::class.java) { apiService.updateDirectDebitDetails(session.authorizationHeader, toJson(request)) }

    /**
     * data holds the boxed Boolean from the reply, or null when the reply has no data member.
     */
    suspend fun deleteDirectDebit(session: Session) =
        call(Boolean::class.javaObjectType) { apiService.cancelDirectDebit(session.authorizationHeader) }

    /**
     * Validates bank details and reads a boxed Boolean from data.
     */
    suspend fun validateDirectDebit(session: Session, request: ValidateDirectDebitRequest) =
        call(Boolean::class.javaObjectType) { apiService.validateBankDetails(session.authorizationHeader, toJson(request)) }

    // ---- notifications, inbox and preferences

    suspend fun getInterstitial(session: Session) =
        call(InterstitialResponseData::class.java) { apiService.getInterstitialNotifications(session.authorizationHeader) }

    /**
     * Parses BannerResponseData directly from data, not a BannerResponse wrapper.
     */
    suspend fun getBanners(session: Session) =
        call(BannerResponseData::class.java) { apiService.getBannerNotifications(session.authorizationHeader) }

    /**
     * The banners and the interstitial come back in one reply; either may be null.
     */
    suspend fun getBannersInterstitial(session: Session) =
        call(BannersInterstitialResponseData::class.java) { apiService.getAllNotifications(session.authorizationHeader) }

    /**
     * Parses DismissNotificationResponseData to report whether the dismissal took effect.
     */
    suspend fun dismissNotification(session: Session, request: DismissNotificationRequest) =
        call(DismissNotificationResponseData::class.java) { apiService.dismissNotification(session.authorizationHeader, toJson(request)) }

    /**
     * Parses nothing; callers read the raw JSON from APIResponse.body.
     */
    suspend fun getInboxMessages(session: Session) =
        call(null) { apiService.getInboxMessages(session.authorizationHeader) }

    /**
     * documentId is passed as its own argument, not inside a JSON body.
     */
    suspend fun markMessageAsRead(session: Session, documentId: String) =
        call(MarkMessageAsReadResponse::class.java) { apiService.markMessageAsRead(session.authorizationHeader, documentId) }

    /**
     * Only data is read, so it parses straight into the nested GetInboxAttachmentFileData type.
     */
    suspend fun getInboxAttachmentFile(session: Session, inboxAttachmentRequest: InboxAttachmentRequest) =
        call(GetInboxAttachmentFileResponse.GetInboxAttachmentFileData::class.java) {
            // As in reportCardLostStolen, the body comes before the authorization header.
            apiService.getInboxAttachment(toJson(inboxAttachmentRequest), session.authorizationHeader)
        }

    /**
     * Any::class.java makes Moshi return plain maps, lists, strings, booleans or Doubles for
     * numbers, so callers have to check the shape themselves.
     */
    suspend fun getStatementDeliveryPreferences(session: Session) =
        call(Any::class.java) { apiService.getStatementDeliveryPref(session.authorizationHeader) }

    /**
     * The reply's data is read as a boxed Boolean.
     */
    suspend fun updateStatementDeliveryPreferences(session: Session, deliveryOption: UpdateStatementsDeliveryRequest) =
        call(Boolean::class.javaObjectType) { apiService.updateStatementDeliveryPref(session.authorizationHeader, toJson(deliveryOption)) }

    /**
     * Sends a JSON request body and parses MarketingPreferencesResponse from data.
     */
    suspend fun getMarketingPreferences(session: Session, request: MarketingPreferencesRequest) =
        call(MarketingPreferencesResponse::class.java) { apiService.getMarketingPref(session.authorizationHeader, toJson(request)) }

    /**
     * Parses NotificationPreferencesUpdateResponse from data.
     */
    suspend fun updateMarketingPreferences(session: Session, updateRequest: NotificationPreferencesUpdateRequest) =
        call(NotificationPreferencesUpdateResponse::class.java) {
            apiService.updateMarketingPref(session.authorizationHeader, toJson(updateRequest))
        }

    // ---- credit history

    suspend fun getCreditViewUrl(session: Session, page: AlveRioPage) =
        call(String::class.java) { apiService.getCreditViewUrl(session.authorizationHeader, page.name) }

    /**
     * Takes only the session and parses a success flag from data.
     */
    suspend fun registerAlveRioUser(session: Session) =
        call(AlveRioRegisterUserResponse::class.java) { apiService.registerCreditNewUser(session.authorizationHeader) }

    /**
     * wrapped = false, so AlveRioCreditSummaryWrapper maps the whole reply rather than its data
     * member.
     */
    suspend fun getCreditSummary(session: Session) =
        call(AlveRioCreditSummaryWrapper::class.java, wrapped = false) { apiService.getCreditSummary(session.authorizationHeader) }

    /**
     * Parses consent and registration date from data; both fields are nullable.
     */
    suspend fun getUserRegistration(session: Session) =
        call(AlveRioUserConsentResponse::class.java) { apiService.getCreditUserRegistration(session.authorizationHeader) }

    /**
     * Parses nothing; success depends only on the status and, for non-204 replies, on a body being
     * present.
     */
    suspend fun unregisterAlveRioUser(session: Session) =
        call(null) { apiService.unregisterCreditUser(session.authorizationHeader) }

    /**
     * The request body is of type AlveRioUpdateUserRegistrationResponse, and the reply is not
     * parsed.
     */
    suspend fun updateAlveRioRegistration(session: Session, body: AlveRioUpdateUserRegistrationResponse) =
        call(null) { apiService.updateCreditUserRegistration(session.authorizationHeader, toJson(body)) }

    // ---- transactions and statements

    suspend fun getPendingAuthorisationTransactions(session: Session) =
        call(PendingAuthorisationTransactionsResponse::class.java) { apiService.getAuthorisations(session.authorizationHeader) }

    /**
     * Parses nothing; success depends on the HTTP status and, for non-204 replies, on a body being
     * present.
     */
    suspend fun verifyPendingAuthorisationTransaction(session: Session, request: VerifyPendingAuthorisationTransactionRequest) =
        call(null) { apiService.patchAuthorisations(session.authorizationHeader, toJson(request)) }

    /**
     * Both unstatemented calls parse a List of Transaction; co2Kg is nullable, so replies from
     * either endpoint fit the same type.
     */
    suspend fun getUnstatementedTransactions(session: Session) =
        call(listType(Transaction::class.java)) { apiService.getUnstatementedTransactions(session.authorizationHeader) }

    suspend fun getUnstatementedTransactions2(session: Session) =
        call(listType(Transaction::class.java)) { apiService.getUnstatementedTransactionsWithCo2(session.authorizationHeader) }

    /**
     * Parses data as a List of StatementDate.
     */
    suspend fun getStatementDates(session: Session) =
        call(listType(StatementDate::class.java)) { apiService.getStatementDates(session.authorizationHeader) }

    /**
     * occurenceId comes before the header in this service call; the misspelt name is kept as it
     * stands.
     */
    suspend fun getTransactionsFromStatement(occurenceId: String, session: Session) =
        call(listType(Transaction::class.java)) { apiService.getStatementTransactions(occurenceId, session.authorizationHeader) }

    /**
     * Parses the same list type as getTransactionsFromStatement, but from the endpoint with CO2
     * data.
     */
    suspend fun getTransactionsWithCO2FromStatement(occurenceId: String, session: Session) =
        call(listType(Transaction::class.java)) { apiService.getStatementTransactionsWithCo2(occurenceId, session.authorizationHeader) }

    /**
     * statementId comes before the header here as well.
     */
    suspend fun getStatementOverview(statementId: String, session: Session) =
        call(StatementOverview::class.java) { apiService.getStatementOverview(statementId, session.authorizationHeader) }

    /**
     * The statement id is wrapped in a PDFStatement body that goes before the header; data comes
     * back as a String.
     */
    suspend fun getPDFStatement(statementId: String, session: Session) =
        call(String::class.java) { apiService.getPdfStatement(toJson(PDFStatement(statementId)), session.authorizationHeader) }

    // ---- welcome portal

    suspend fun getGaldaLioStatus(session: Session) =
        call(Boolean::class.javaObjectType) { apiService.getWelcomeScreenStatus(session.authorizationHeader) }

    /**
     * Reads a boxed Boolean from data after updating the status.
     */
    suspend fun updateWelcomeScreen(session: Session, updateRequest: UpdateWelcomeScreenRequest) =
        call(Boolean::class.javaObjectType) { apiService.updateWelcomeScreenStatus(session.authorizationHeader, toJson(updateRequest)) }

    /**
     * Sends one widget's progress and reads a boxed Boolean back.
     */
    suspend fun updateWidget(session: Session, requestData: SingleWidgetProgressRequest) =
        call(Boolean::class.javaObjectType) { apiService.updateSingleWidgetProgress(session.authorizationHeader, toJson(requestData)) }

    /**
     * The parameter shares its type's name; inside the lambda it refers to the parameter, not the
     * class.
     */
    @Suppress("FunctionParameterNaming")
    suspend fun updatePhone(session: Session, UpdatePhoneRequest: UpdatePhoneRequest) =
        call(Boolean::class.javaObjectType) { apiService.updateWelcomePhoneNumber(session.authorizationHeader, toJson(UpdatePhoneRequest)) }

    /**
     * Sends the email body and reads a boxed Boolean from data.
     */
    suspend fun updateEmail(session: Session, request: UpdateEmailRequest) =
        call(Boolean::class.javaObjectType) { apiService.updateWelcomeEmail(session.authorizationHeader, toJson(request)) }

    /**
     * getWelcomeProgress and getWidgetProgress parse the same WelcomeProgressData from two
     * different endpoints.
     */
    suspend fun getWelcomeProgress(session: Session) =
        call(WelcomeProgressData::class.java) { apiService.getWelcomeWidgetsProgress(session.authorizationHeader) }

    suspend fun getWidgetProgress(session: Session) =
        call(WelcomeProgressData::class.java) { apiService.getAccountSetupWidgetsProgress(session.authorizationHeader) }

    // ---- payments

    suspend fun getPayOnlineAmounts(session: Session) =
        call(GetPayOnlineAmountData::class.java) { apiService.getFasterPaymentAmounts(session.authorizationHeader) }

    /**
     * Parses CreatePaymentData from data after creating the payment.
     */
    suspend fun createPayment(session: Session, request: CreatePaymentRequest) =
        call(CreatePaymentData::class.java) { apiService.createFasterPayment(session.authorizationHeader, toJson(request)) }

    /**
     * Only request.paymentId is sent; no JSON body is built from the request.
     */
    suspend fun getPaymentStatus(session: Session, request: GetPaymentStatusRequest) =
        call(GetPaymentStatusData::class.java) { apiService.getFasterPaymentStatus(session.authorizationHeader, request.paymentId) }

    /**
     * Serialises PostPaymentRequestData and parses PaymentResponseData from the reply.
     */
    suspend fun postPayment(session: Session, postPaymentRequestData: PostPaymentRequestData) =
        call(PaymentResponseData::class.java) { apiService.createPayment(session.authorizationHeader, toJson(postPaymentRequestData)) }

    /**
     * Builds the Bearer header from a raw access token rather than a Session; idempotencyKey may
     * be null and is passed on as it is.
     */
    suspend fun sendPaymentSessionStatus(accessToken: String, sessionId: String, idempotencyKey: String?) =
        call(PaymentResponseData::class.java) { apiService.getPaymentSession("Bearer $accessToken", sessionId, idempotencyKey) }

    /**
     * Takes a ready-made authorization string and uses it exactly as given, with no Bearer prefix
     * added.
     */
    suspend fun putPaymentSession(
        authorization: String,
        sessionId: String,
        idempotencyKey: String?,
        postPaymentRequestData: PostPaymentRequestData
    ) = call(PaymentResponseData::class.java) {
        apiService.updatePaymentSession(authorization, sessionId, idempotencyKey, toJson(postPaymentRequestData))
    }

    /**
     * authorization is passed through unchanged, so it must already hold the full header value;
     * data parses as a List of SavedCard.
     */
    suspend fun getSavedCards(authorization: String) =
        call(listType(SavedCard::class.java)) { apiService.getSavedCards(authorization) }

    /**
     * Parses nothing; success depends on the status and, for non-204 replies, on a body being
     * present.
     */
    suspend fun deleteSavedCard(authorization: String, request: DeleteSavedCardRequestData) =
        call(null) { apiService.deleteSavedCard(authorization, toJson(request)) }

    /**
     * Parses nothing, as with deleteSavedCard.
     */
    suspend fun makeCardDefault(authorization: String, request: MakeCardDefaultRequestData) =
        call(null) { apiService.makeCardDefault(authorization, toJson(request)) }
}
