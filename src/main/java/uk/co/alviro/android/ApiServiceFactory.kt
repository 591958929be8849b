/*
 * Builds the HTTP client stack for a banking backend and exposes every endpoint through one
 * Retrofit interface. createApiService wraps an OkHttpClient in a Retrofit instance and returns a
 * generated BankApiService. The client has fixed timeouts, plus an optional authenticator and
 * optional interceptors. Retrofit is bound to the given base URL and has one converter factory.
 * Each interface method turns its arguments into one HTTP request on that client. The factory
 * object keeps no fields, so tokens, ids and payloads must be passed on every call.
 */
package uk.co.alviro.android

import app.retrofit.ConverterFactory
import okhttp3.Authenticator
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import retrofit2.Call
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Url
import java.util.concurrent.TimeUnit

/**
 * Factory for creating the retrofit2 / okhttp3 API service.
 */
internal object ApiServiceFactory {
    /**
     * Each call builds a new OkHttpClient and a new Retrofit, so two services made here share no
     * connection pool, dispatcher or cache. Keeping and reusing the returned service keeps its
     * connections pooled. Passing null for authenticator or extraInterceptors simply adds nothing.
     */
    fun createApiService(
        baseUrl: String,
        authenticator: Authenticator?,
        extraInterceptors: List<Interceptor>?
    ): BankApiService {
        // All four timeouts are 30 seconds, but callTimeout bounds the whole call, including DNS,
        // connecting, writing, server wait, reading the body and any retry made through the
        // authenticator. For example, a 20-second connect leaves at most 10 seconds for everything
        // after it.
        val client = OkHttpClient.Builder()
            .connectTimeout(30, TimeUnit.SECONDS)
            .writeTimeout(30, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .callTimeout(30, TimeUnit.SECONDS)
            .apply {
                // OkHttp consults the authenticator when a response is 401. If it returns a new
                // request, that request is sent. If it returns null, the 401 goes back to the
                // caller as a non-successful Response. OkHttp stops after 20 follow-ups with a
                // ProtocolException. Without an authenticator, a 401 is simply returned.
                authenticator?.let { authenticator(it) }
                // These are application interceptors, applied in list order: the first one sees
                // the request first and the response last. They run once per call and see only the
                // final response after any authenticator retry, not each intermediate 401.
                extraInterceptors?.forEach { addInterceptor(it) }
            }
            .build()

        // Retrofit throws IllegalArgumentException if a base URL with path segments does not end
        // in '/'. The relative paths below have no leading slash, so they are appended after the
        // base path; for example, base path /api/ plus account/details gives /api/account/details.
        // Only one converter factory is registered, and Retrofit's built-in converters do not
        // handle String bodies. So every String @Body and every Response<String> body goes through
        // it.
        val retrofit = Retrofit.Builder()
            .client(client)
            .baseUrl(baseUrl)
            .addConverterFactory(ConverterFactory.create())
            .build()

        // create returns a dynamic proxy. Each method's annotations are parsed and checked on that
        // method's first invocation, not here, so a malformed annotation fails only when that
        // method is first called; the parsed form is then cached.
        return retrofit.create(BankApiService::class.java)
    }

    /**
     * Every suspend method returns Response<String>, so a non-2xx status does not throw: callers must
     * check isSuccessful and read errorBody. Network failures and timeouts still throw an
     * IOException from the suspend call. The Authorization value is sent exactly as given, so any
     * scheme prefix must already be in it.
     */
    interface BankApiService {
        /**
         * The token goes only in the Authorization header; the body arrives as a raw String for
         * the caller to parse.
         */
        @GET("account/details")
        suspend fun getAccountDetails(
            @Header("Authorization") accessToken: String,
        ): Response<String>

        @GET("account/cvv")
        suspend fun getAccountCvv(
            @Header("Authorization") accessToken: String,
        ): Response<String>

        @GET("account/fulldetails")
        suspend fun getAccountFullDetails(
            @Header("Authorization") accessToken: String,
        ): Response<String>

        @GET("account/accountsummarydetailed")
        suspend fun getAccountSummaryDetailed(
            @Header("Authorization") accessToken: String,
        ): Response<String>

        /**
         * For String bodies, the static Content-Type header is applied to the request body and
         * overrides any media type the converter assigns. The payload itself is whatever String
         * the caller built.
         */
        @POST("account/setspendcap")
        @Headers("Content-Type: application/json")
        suspend fun setSpendCap(
            @Header("Authorization") accessToken: String,
            @Body body: String,
        ): Response<String>

        @POST("authorizationcode")
        @Headers("Content-Type: application/json")
        suspend fun requestAuthorizationCode(
            @Header("Authorization") authorization: String,
            @Body body: String,
        ): Response<String>

        /**
         * A GET has no body, so Retrofit sends this static Content-Type as an ordinary request
         * header rather than as a body media type. The same holds for every GET below that
         * declares it.
         */
        @GET("cardsactivation/cards")
        @Headers("Content-Type: application/json")
        suspend fun getCards(
            @Header("Authorization") accessToken: String,
        ): Response<String>

        @GET("cardsactivation/getcardsnumbers")
        @Headers("Content-Type: application/json")
        suspend fun getCardsNumbers(
            @Header("Authorization") accessToken: String,
        ): Response<String>

        /**
         * This GET and the next take only the Authorization value and send no body, so any
         * challenge state must be carried by that header or kept on the server.
         */
        @GET("getpasscodechallengestepup")
        suspend fun getPasscodeChallengeStepUp(
            @Header("Authorization") authorization: String,
        ): Response<String>

        @GET("getpasscodedigits")
        suspend fun getPasscodeDigits(
            @Header("Authorization") authorization: String,
        ): Response<String>

        @POST("answerpasscodechallengestepup")
        @Headers("Content-Type: application/json")
        suspend fun answerPasscodeChallengeStepUp(
            @Header("Authorization") accessToken: String,
            @Body body: String,
        ): Response<String>

        /**
         * Activate, freeze and unfreeze share one shape: token in the header and a caller-built
         * JSON body. Which card is affected is decided entirely by that body.
         */
        @POST("cardsactivation/activatecards")
        @Headers("Content-Type: application/json")
        suspend fun activateCards(
            @Header("Authorization") accessToken: String,
            @Body body: String,
        ): Response<String>

        @POST("cardsactivation/freezecard")
        @Headers("Content-Type: application/json")
        suspend fun freezeCard(
            @Header("Authorization") accessToken: String,
            @Body body: String,
        ): Response<String>

        @POST("cardsactivation/unfreezecard")
        @Headers("Content-Type: application/json")
        suspend fun unfreezeCard(
            @Header("Authorization") accessToken: String,
            @Body body: String,
        ): Response<String>

        @GET("cardsloststolen/getcardstoreportlostandstolen")
        @Headers("Content-Type: application/json")
        suspend fun getCardsToReportLostOrStolen(
            @Header("Authorization") accessToken: String,
        ): Response<String>

        /**
         * The body comes before the Authorization header here, unlike most methods. Both are
         * String, so swapping the arguments at a call site still compiles but sends the token as
         * the body.
         */
        @POST("cardsloststolen/reportcardloststolen")
        @Headers("Content-Type: application/json")
        suspend fun reportCardLostOrStolen(
            @Body body: String,
            @Header("Authorization") accessToken: String,
        ): Response<String>

        @POST("device/createdevice")
        @Headers("Content-Type: application/json")
        suspend fun createDevice(
            @Header("Authorization") accessToken: String,
            @Body body: String,
        ): Response<String>

        /**
         * No Authorization parameter, so this can be called without a token; only the interceptors
         * can add headers to it.
         */
        @POST("verifyusername")
        @Headers("Content-Type: application/json")
        suspend fun verifyUsername(@Body body: String): Response<String>

        @POST("device/updatebiometricfailure")
        @Headers("Content-Type: application/json")
        suspend fun updateBiometricFailure(
            @Header("Authorization") accessToken: String,
            @Body body: String,
        ): Response<String>

        @POST("device/updatebiometricfailurestepup")
        @Headers("Content-Type: application/json")
        suspend fun updateBiometricFailureStepUp(
            @Header("Authorization") accessToken: String,
            @Body body: String,
        ): Response<String>

        /**
         * Generate and validate use the same header-plus-body shape on sibling paths. Any link
         * between the two calls travels in the bodies the caller supplies.
         */
        @POST("devicebinding/generate")
        @Headers("Content-Type: application/json")
        suspend fun generateDeviceBinding(
            @Header("Authorization") accessToken: String,
            @Body body: String,
        ): Response<String>

        @POST("devicebinding/validate")
        @Headers("Content-Type: application/json")
        suspend fun validateDeviceBinding(
            @Header("Authorization") accessToken: String,
            @Body body: String,
        ): Response<String>

        /**
         * Get Direct Debit details - GET /directdebit/directdebitdetails.
         */
        @GET("directdebit/directdebitdetails")
        @Headers("Content-Type: application/json")
        suspend fun getDirectDebitDetails(
            @Header("Authorization") accessToken: String,
        ): Response<String>

        /**
         * Update Direct Debit details - PUT /directdebit.
         */
        @PUT("directdebit")
        @Headers("Content-Type: application/json")
        suspend fun updateDirectDebit(
            @Header("Authorization") accessToken: String,
            @Body body: String,
        ): Response<String>

        /**
         * DELETE /directdebit/cancel
         * Cancel a direct debit.
         */
        @DELETE("directdebit/cancel")
        @Headers("Content-Type: application/json")
        suspend fun cancelDirectDebit(
            @Header("Authorization") accessToken: String,
        ): Response<String>

        /**
         * Validate bank details - POST /directdebit/validatebankdetails.
         */
        @POST("directdebit/validatebankdetails")
        @Headers("Content-Type: application/json")
        suspend fun validateBankDetails(
            @Header("Authorization") accessToken: String,
            @Body body: String,
        ): Response<String>

        /**
         * Update Direct Debit details - PUT /directdebit/updatedirectdebit.
         */
        @PUT("directdebit/updatedirectdebit")
        @Headers("Content-Type: application/json")
        suspend fun updateDirectDebitDetails(
            @Header("Authorization") accessToken: String,
            @Body body: String,
        ): Response<String>

        /**
         * The query string is fixed in the relative URL, so the three notification getters differ
         * only in two flags: both true, interstitial only, or banner only. None of them sends both
         * as false.
         */
        @GET("notification?interstitial=true&banner=true")
        @Headers("Content-Type: application/json")
        suspend fun getAllNotifications(
            @Header("Authorization") accessToken: String,
        ): Response<String>

        @GET("notification?interstitial=true&banner=false")
        @Headers("Content-Type: application/json")
        suspend fun getInterstitialNotifications(
            @Header("Authorization") accessToken: String,
        ): Response<String>

        @GET("notification?interstitial=false&banner=true")
        @Headers("Content-Type: application/json")
        suspend fun getBannerNotifications(
            @Header("Authorization") accessToken: String,
        ): Response<String>

        @POST("notification/dismiss")
        @Headers("Content-Type: application/json")
        suspend fun dismissNotification(
            @Header("Authorization") authorization: String,
            @Body body: String,
        ): Response<String>

        /**
         * Retrofit percent-encodes page before substituting it, so a '/' or '?' in the value stays
         * inside one path segment instead of adding segments or starting a query. The values '.'
         * and '..' are rejected with IllegalArgumentException.
         */
        @GET("credithistory/creditviewurl/{page}")
        @Headers("Content-Type: application/json")
        suspend fun getCreditViewUrl(
            @Header("Authorization") authorization: String,
            @Path("page") page: String,
        ): Response<String>

        @POST("credithistory/registernewuser")
        @Headers("Content-Type: application/json")
        suspend fun registerCreditNewUser(
            @Header("Authorization") accessToken: String,
        ): Response<String>

        @GET("credithistory/getcreditsummary")
        @Headers("Content-Type: application/json")
        suspend fun getCreditSummary(
            @Header("Authorization") authorization: String,
        ): Response<String>

        @GET("credithistory/getuserregistration")
        @Headers("Content-Type: application/json")
        suspend fun getCreditUserRegistration(
            @Header("Authorization") authorization: String,
        ): Response<String>

        @POST("credithistory/unregisteruser")
        @Headers("Content-Type: application/json")
        suspend fun unregisterCreditUser(
            @Header("Authorization") accessToken: String,
        ): Response<String>

        /**
         * Unlike register and unregister, this update needs a body carrying the new registration
         * data.
         */
        @POST("credithistory/updateuserregistration")
        @Headers("Content-Type: application/json")
        suspend fun updateCreditUserRegistration(
            @Header("Authorization") accessToken: String,
            @Body body: String,
        ): Response<String>

        /**
         * The same path serves reads with GET and updates with PATCH; only the method and the body
         * differ.
         */
        @GET("transactions/authorisations")
        @Headers("Content-Type: application/json")
        suspend fun getAuthorisations(
            @Header("Authorization") accessToken: String,
        ): Response<String>

        @PATCH("transactions/authorisations")
        @Headers("Content-Type: application/json")
        suspend fun patchAuthorisations(
            @Header("Authorization") accessToken: String,
            @Body body: String,
        ): Response<String>

        /**
         * No Authorization header is sent. The eight device fields become URL-encoded query
         * parameters in declaration order, and since none is nullable, each always appears in the
         * URL.
         */
        @GET("discovery")
        suspend fun getDiscovery(
            @Query("hardwareId") hardwareId: String,
            @Query("osVariant") osVariant: String,
            @Query("osVersion") osVersion: String,
            @Query("appBuildVersion") appBuildVersion: String,
            @Query("appReleaseVersion") appReleaseVersion: String,
            @Query("deviceModel") deviceModel: String,
            @Query("display") display: String,
            @Query("brand") brand: String,
        ): Response<String>

        /**
         * The body is the first parameter and the token the second, as in reportCardLostOrStolen.
         * Both are Strings, so the compiler cannot catch a swap.
         */
        @POST("inbox/getattachment")
        @Headers("Content-Type: application/json")
        suspend fun getInboxAttachment(
            @Body body: String,
            @Header("Authorization") accessToken: String,
        ): Response<String>

        @GET("inbox/messages")
        @Headers("Content-Type: application/json")
        suspend fun getInboxMessages(
            @Header("Authorization") accessToken: String,
        ): Response<String>

        @PATCH("inbox/markmessageasread")
        @Headers("Content-Type: application/json")
        suspend fun markMessageAsRead(
            @Header("Authorization") accessToken: String,
            @Query("documentId") documentId: String,
        ): Response<String>

        @GET("features/getfeatures")
        @Headers("Content-Type: application/json")
        suspend fun getFeatures(
            @Header("Authorization") accessToken: String,
        ): Response<String>

        @GET("payments/getsavedcards")
        @Headers("Content-Type: application/json")
        suspend fun getSavedCards(
            @Header("Authorization") accessToken: String,
        ): Response<String>

        /**
         * A payment is created by a POST to the bare payments path; the saved-card calls around it
         * use subpaths of the same prefix.
         */
        @POST("payments")
        @Headers("Content-Type: application/json")
        suspend fun createPayment(
            @Header("Authorization") accessToken: String,
            @Body body: String,
        ): Response<String>

        @POST("payments/deletesavedcard")
        @Headers("Content-Type: application/json")
        suspend fun deleteSavedCard(
            @Header("Authorization") accessToken: String,
            @Body body: String,
        ): Response<String>

        /** Fetches the given absolute URL instead of a path under the base URL. */
        @GET
        @Headers("Content-Type: application/text")
        suspend fun getFullUrl(
            @Url fullUrl: String,
        ): Response<String>

        /**
         * A null idempotencyKey leaves that query parameter out of the URL entirely; a non-null
         * one is URL-encoded. sessionId is percent-encoded into a single path segment.
         */
        @GET("payments/sessions/{sessionId}")
        @Headers("Content-Type: application/json")
        suspend fun getPaymentSession(
            @Header("Authorization") accessToken: String,
            @Path("sessionId") sessionId: String,
            @Query("idempotencyKey") idempotencyKey: String?,
        ): Response<String>

        @GET("preference/getstatementdeliverypref")
        @Headers("Content-Type: application/json")
        suspend fun getStatementDeliveryPref(
            @Header("Authorization") accessToken: String,
        ): Response<String>

        @POST("preference/updatestatementdeliverypref")
        @Headers("Content-Type: application/json")
        suspend fun updateStatementDeliveryPref(
            @Header("Authorization") accessToken: String,
            @Body body: String,
        ): Response<String>

        /**
         * Although it reads preferences, this uses POST, so its request data travels in the JSON
         * body rather than the query string.
         */
        @POST("preference/getmarketingpref")
        @Headers("Content-Type: application/json")
        suspend fun getMarketingPref(
            @Header("Authorization") accessToken: String,
            @Body body: String,
        ): Response<String>

        @POST("preference/updatemarketingpref")
        @Headers("Content-Type: application/json")
        suspend fun updateMarketingPref(
            @Header("Authorization") accessToken: String,
            @Body body: String,
        ): Response<String>

        @POST("otp/resend")
        @Headers("Content-Type: application/json")
        suspend fun resendOtp(
            @Header("Authorization") accessToken: String,
            @Body body: String,
        ): Response<String>

        /**
         * Send and resend have the same shape and differ only in path, so the body decides what
         * the one-time code is for.
         */
        @POST("otp/send")
        @Headers("Content-Type: application/json")
        suspend fun sendOtp(
            @Header("Authorization") accessToken: String,
            @Body body: String,
        ): Response<String>

        /**
         * The body comes first and the Authorization value second. Both are Strings, so passing
         * them in the wrong order compiles but sends the token as the body.
         */
        @POST("pdfstatements/getstatement")
        @Headers("Content-Type: application/json")
        suspend fun getPdfStatement(
            @Body body: String,
            @Header("Authorization") value: String,
        ): Response<String>

        /**
         * Arguments are the token, session id, idempotency key, then body. A null key omits the
         * query parameter, as in getPaymentSession, and the body is sent with PUT.
         */
        @PUT("payments/session/{sessionId}")
        @Headers("Content-Type: application/json")
        suspend fun updatePaymentSession(
            @Header("Authorization") accessToken: String,
            @Path("sessionId") sessionId: String,
            @Query("idempotencyKey") idempotencyKey: String?,
            @Body body: String,
        ): Response<String>

        @POST("payments/makecarddefault")
        @Headers("Content-Type: application/json")
        suspend fun makeCardDefault(
            @Header("Authorization") accessToken: String,
            @Body body: String,
        ): Response<String>

        @GET("statements/statementdates")
        @Headers("Content-Type: application/json")
        suspend fun getStatementDates(
            @Header("Authorization") accessToken: String,
        ): Response<String>

        /**
         * The path id comes first and the token second, as in the next two methods. Swapping these
         * two Strings compiles but puts the token into the URL.
         */
        @GET("statements/{occurenceId}/transactions")
        @Headers("Content-Type: application/json")
        suspend fun getStatementTransactions(
            @Path("occurenceId") occurenceId: String,
            @Header("Authorization") accessToken: String,
        ): Response<String>

        @GET("statements/{occurenceId}/transactionswithco2")
        @Headers("Content-Type: application/json")
        suspend fun getStatementTransactionsWithCo2(
            @Path("occurenceId") occurenceId: String,
            @Header("Authorization") accessToken: String,
        ): Response<String>

        @GET("statements/{statementId}/overview")
        @Headers("Content-Type: application/json")
        suspend fun getStatementOverview(
            @Path("statementId") statementId: String,
            @Header("Authorization") accessToken: String,
        ): Response<String>

        @GET("galdalio/checkwelcomescreenstatus")
        @Headers("Content-Type: application/json")
        suspend fun getWelcomeScreenStatus(
            @Header("Authorization") accessToken: String,
        ): Response<String>

        /**
         * Welcome-screen status and single-widget progress are written with PUT. Phone number and
         * email updates on the same prefix use POST.
         */
        @PUT("galdalio/updatewelcomescreenstatus")
        @Headers("Content-Type: application/json")
        suspend fun updateWelcomeScreenStatus(
            @Header("Authorization") accessToken: String,
            @Body body: String,
        ): Response<String>

        @PUT("galdalio/updatesinglewidgetprogress")
        @Headers("Content-Type: application/json")
        suspend fun updateSingleWidgetProgress(
            @Header("Authorization") accessToken: String,
            @Body body: String,
        ): Response<String>

        @POST("galdalio/updatephonenumber")
        @Headers("Content-Type: application/json")
        suspend fun updateWelcomePhoneNumber(
            @Header("Authorization") accessToken: String,
            @Body body: String,
        ): Response<String>

        @POST("galdalio/updateemail")
        @Headers("Content-Type: application/json")
        suspend fun updateWelcomeEmail(
            @Header("Authorization") accessToken: String,
            @Body body: String,
        ): Response<String>

        @GET("galdalio/getwidgetsprogress")
        @Headers("Content-Type: application/json")
        suspend fun getWelcomeWidgetsProgress(
            @Header("Authorization") accessToken: String,
        ): Response<String>

        /**
         * Same final segment as getWelcomeWidgetsProgress but under a different prefix, so the two
         * return progress from separate paths.
         */
        @GET("accountsetup/getwidgetsprogress")
        @Headers("Content-Type: application/json")
        suspend fun getAccountSetupWidgetsProgress(
            @Header("Authorization") accessToken: String,
        ): Response<String>

        @GET("transactions/unstatemented")
        @Headers("Content-Type: application/json")
        suspend fun getUnstatementedTransactions(
            @Header("Authorization") accessToken: String,
        ): Response<String>

        /**
         * Same as the unstatemented call above except for the path suffix; both take only the
         * token.
         */
        @GET("transactions/unstatementedwithco2")
        @Headers("Content-Type: application/json")
        suspend fun getUnstatementedTransactionsWithCo2(
            @Header("Authorization") accessToken: String,
        ): Response<String>

        /** Non-suspending variant of [refreshToken]: execute() gives the same Response. */
        @POST("refreshtoken")
        @Headers("Content-Type: application/json")
        fun refreshTokenCall(
            @Body body: String,
        ): Call<String>

        /**
         * Sends no Authorization header, so any credential must be inside the body. The request
         * still passes through the interceptors and, on a 401, through the authenticator of the
         * same client. Unlike refreshTokenCall, this one can only be called from a coroutine.
         */
        @POST("refreshtoken")
        @Headers("Content-Type: application/json")
        suspend fun refreshToken(
            @Body body: String,
        ): Response<String>

        /**
         * Both the Authorization value and X-App-FCMToken are sent exactly as passed. OkHttp
         * throws IllegalArgumentException while building the request if either contains a
         * character outside printable ASCII other than tab.
         */
        @POST("signinbiometric")
        @Headers("Content-Type: application/json")
        suspend fun signInBiometric(
            @Header("Authorization") accessToken: String,
            @Header("X-App-FCMToken") appFcmToken: String,
            @Body body: String,
        ): Response<String>

        /**
         * Only a body, with no Authorization or X-App-FCMToken header, unlike the other three
         * sign-in calls; credentials go entirely in the body.
         */
        @POST("signinbyusernamepassword")
        @Headers("Content-Type: application/json")
        suspend fun signInByUsernamePassword(
            @Body body: String,
        ): Response<String>

        @POST("signinbypasscodeotptoken")
        @Headers("Content-Type: application/json")
        suspend fun signInByPasscodeOtpToken(
            @Header("Authorization") accessToken: String,
            @Header("X-App-FCMToken") appFcmToken: String,
            @Body body: String,
        ): Response<String>

        @POST("signinbytokenpasscode")
        @Headers("Content-Type: application/json")
        suspend fun signInByTokenPasscode(
            @Header("Authorization") accessToken: String,
            @Header("X-App-FCMToken") appFcmToken: String,
            @Body body: String,
        ): Response<String>

        /**
         * Logout sends the same header pair as the token-based sign-ins, plus a body.
         */
        @POST("logout")
        @Headers("Content-Type: application/json")
        suspend fun logout(
            @Header("Authorization") accessToken: String,
            @Header("X-App-FCMToken") appFcmToken: String,
            @Body body: String,
        ): Response<String>

        /**
         * No body parameter, so the request carries an empty body and only the Authorization
         * header identifies what it applies to.
         */
        @POST("creditlimitincrease/requestcreditlimitincrease")
        @Headers("Content-Type: application/json")
        suspend fun requestCreditLimitIncrease(
            @Header("Authorization") accessToken: String,
        ): Response<String>

        @POST("fasterpayments/createpayment")
        @Headers("Content-Type: application/json")
        suspend fun createFasterPayment(
            @Header("Authorization") authorization: String,
            @Body body: String,
        ): Response<String>

        @GET("fasterpayments/getpaymentamounts")
        @Headers("Content-Type: application/json")
        suspend fun getFasterPaymentAmounts(
            @Header("Authorization") accessToken: String,
        ): Response<String>

        /**
         * paymentId is URL-encoded into the query string and, with the token, is the only input,
         * so the status is looked up by that id alone.
         */
        @GET("fasterpayments/retrievepaymentstatus")
        @Headers("Content-Type: application/json")
        suspend fun getFasterPaymentStatus(
            @Header("Authorization") accessToken: String,
            @Query("paymentId") paymentId: String,
        ): Response<String>
    }
}
