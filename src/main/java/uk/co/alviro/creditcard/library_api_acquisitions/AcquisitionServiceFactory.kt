/*
 * Builds the Retrofit client for the applicant acquisition backend: the nested interface declares
 * each HTTP endpoint, and createAcquisitionApi binds it to a base URL through an OkHttpClient with
 * fixed timeouts, an optional authenticator and optional interceptors. Request bodies go in as
 * already serialized JSON strings, and most responses come back as raw strings, so callers parse
 * on both sides. Every endpoint takes a correlation ID header per call, and all but
 * createApplicant and loginApplicant also take an Authorization value that is sent exactly as
 * given. Callers build the API once and then invoke its suspend methods from coroutines.
 */
package uk.co.alviro.creditcard.library_api_acquisitions

import app.retrofit.ConverterFactory
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.PUT
import retrofit2.http.POST
import retrofit2.http.Path
import okhttp3.Authenticator
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Response
import retrofit2.Retrofit
import java.util.concurrent.TimeUnit

/**
 * Keeps no state between calls, so each call to createAcquisitionApi yields an independent client.
 */
object AcquisitionServiceFactory {

    /**
     * Endpoint paths are relative and resolve against the base URL, so a base ending in "/api/"
     * sends registerApplicant to "/api/applicant/register". The suspend methods return Response
     * instead of throwing on HTTP error codes, so callers must check isSuccessful and read
     * errorBody themselves; network failures and timeouts still throw.
     */
    interface AcquisitionApi {

        // Create applicant
        @POST("applicant")
        @Headers("Content-Type: application/json")
        suspend fun createApplicant(
            @Header("X-Correlation-ID") correlationID: String,
            @Body body: String
        ): Response<String>

        // Register applicant
        @POST("applicant/register")
        @Headers("Content-Type: application/json")
        suspend fun registerApplicant(
            @Header("Authorization") authToken: String,
            @Header("X-Correlation-ID") correlationID: String,
            @Body body: String
        ): Response<String>

        // Update applicant
        @PUT("applicant")
        @Headers("Content-Type: application/json")
        suspend fun updateApplicant(
            @Header("Authorization") authToken: String,
            @Header("X-Correlation-ID") correlationID: String,
            @Body body: String
        ): Response<String>

        // Validate contact
        @POST("applicant/validatecontact")
        suspend fun validateContact(
            @Header("Authorization") authToken: String,
            @Header("X-Correlation-ID") correlationID: String
        ): Response<String>

        // Login applicant
        @POST("applicant/login")
        @Headers("Content-Type: application/json")
        suspend fun loginApplicant(
            @Header("X-Correlation-ID") correlationID: String,
            @Body body: String
        ): Response<String>

        // Apply
        @POST("applicant/apply")
        @Headers("Content-Type: application/json")
        suspend fun applyApplicant(
            @Header("Authorization") authToken: String,
            @Header("X-Correlation-ID") correlationID: String,
            @Body body: String
        ): Response<String>

        /**
         * Hits the same endpoint as refreshTokenCall below; this suspend form suits coroutine
         * callers, and the Call form suits code that cannot suspend and must block with execute().
         */
        @POST("refreshtoken")
        @Headers("Content-Type: application/json")
        suspend fun refreshToken(
            @Header("Authorization") authToken: String,
            @Header("X-Correlation-ID") correlationID: String,
            @Body body: String,
        ): Response<String>

        // Get quote
        @POST("applicant/quote")
        @Headers("Content-Type: application/json")
        suspend fun getApplicantQuote(
            @Header("Authorization") authToken: String,
            @Header("X-Correlation-ID") correlationID: String
        ): Response<String>

        // Get document
        @GET("applicant/document/{document}/{type}")
        suspend fun getDocument(
            @Header("Authorization") authToken: String,
            @Header("X-Correlation-ID") correlationID: String,
            @Path("document") document: String,
            @Path("type") type: String
        ): Response<ResponseBody>

        @POST("addresslookup")
        @Headers("Content-Type: application/json")
        suspend fun lookupAddress(
            @Header("Authorization") authToken: String,
            @Header("X-Correlation-ID") correlationID: String,
            @Body body: String,
        ): Response<String>

        // Get address
        @POST("getaddress")
        @Headers("Content-Type: application/json")
        suspend fun getAddress(
            @Header("Authorization") authToken: String,
            @Header("X-Correlation-ID") correlationID: String,
            @Body body: String,
        ): Response<String>

        // Synchronous version of refreshToken
        @POST("refreshtoken")
        @Headers("Content-Type: application/json")
        fun refreshTokenCall(
            @Header("Authorization") authToken: String,
            @Header("X-Correlation-ID") correlationID: String,
            @Body body: String,
        ): Call<String>

        // Board applicant
        @POST("applicant/board")
        @Headers("Content-Type: application/json")
        suspend fun boardApplicant(
            @Header("Authorization") authToken: String,
            @Header("X-Correlation-ID") correlationID: String,
            @Header("X-App-FCMToken") fcmToken: String,
            @Body body: String,
        ): Response<String>

        // Send penny drop code
        @POST("sendpennydropcode")
        @Headers("Content-Type: application/json")
        suspend fun sendPennyDropCode(
            @Header("Authorization") authToken: String,
            @Header("X-Correlation-ID") correlationID: String,
            @Body body: String,
        ): Response<String>

        // Validate penny drop code
        @POST("validatepennydropcode")
        @Headers("Content-Type: application/json")
        suspend fun validatePennyDropCode(
            @Header("Authorization") authToken: String,
            @Header("X-Correlation-ID") correlationID: String,
            @Body body: String,
        ): Response<String>

        // Request SMS
        @POST("requestsmscodeforaml")
        @Headers("Content-Type: application/json")
        suspend fun requestSmsCodeForAml(
            @Header("Authorization") authToken: String,
            @Header("X-Correlation-ID") correlationID: String,
        ): Response<String>

        // Verify SMS
        @POST("verifysmscodeforaml")
        @Headers("Content-Type: application/json")
        suspend fun verifySmsCodeForAml(
            @Header("Authorization") authToken: String,
            @Header("X-Correlation-ID") correlationID: String,
            @Body body: String,
        ): Response<String>
    }

    /**
     * Returns a new API proxy; a null authenticator or null extraInterceptors installs nothing.
     * baseUrl must end with "/", or Retrofit's builder throws IllegalArgumentException.
     */
    fun createAcquisitionApi(
        baseUrl: String,
        authenticator: Authenticator?,
        extraInterceptors: List<Interceptor>?,
    ): AcquisitionApi {
        // All four timeouts are 30 seconds; callTimeout bounds the whole call, including
        // connecting, redirects and retries, so a call can fail at 30 seconds in total even when
        // each single read stays under its own limit.
        val client = OkHttpClient.Builder()
            .connectTimeout(30, TimeUnit.SECONDS)
            .writeTimeout(30, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .callTimeout(30, TimeUnit.SECONDS)
            .apply {
                // Without an authenticator, OkHttp keeps its default, which does not retry on 401;
                // with one, OkHttp asks it for a new request after a 401 and retries when it
                // returns one.
                authenticator?.let {
                    authenticator(it)
                }
                // These are application interceptors, and they run in list order on every call.
                extraInterceptors?.forEach { interceptor ->
                    addInterceptor(interceptor)
                }
            }
            .build()

        // Each call builds a separate OkHttpClient with its own connection pool and dispatcher, so
        // callers should keep and reuse the returned API instead of calling this per request.
        val acquisitionRetro = Retrofit.Builder()
            .client(client)
            .baseUrl(baseUrl)
            .addConverterFactory(ConverterFactory.create())
            .build()
            .create(AcquisitionApi::class.java)

        return acquisitionRetro
    }

}
