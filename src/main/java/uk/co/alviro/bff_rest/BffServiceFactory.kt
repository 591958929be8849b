/*
 * Builds a Retrofit client for the backend REST API on an OkHttp client with fixed timeouts,
 * optional interceptors and Moshi JSON conversion. Callers get an ApplicationApi from
 * createService and call its suspend methods from coroutines. Each method returns a Retrofit
 * Response, so error statuses come back as values to check rather than as exceptions.
 */
package uk.co.alviro.bff_rest

import retrofit2.http.Body as a_2
import retrofit2.http.GET as f_2
import retrofit2.http.Header as i
import retrofit2.http.HeaderMap as j_2
import retrofit2.http.POST as o_2
import retrofit2.http.Path as s_2
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.Retrofit
import uk.co.alviro.bff_rest.dataclasses.ApplicationDataClasses.ApplicationRequest
import uk.co.alviro.bff_rest.dataclasses.ApplicationDataClasses.ApplicationResponse
import uk.co.alviro.bff_rest.dataclasses.ContentRetailer
import uk.co.alviro.bff_rest.dataclasses.DecisionResponse
import uk.co.alviro.bff_rest.dataclasses.MobileFeatureConfiguration
import uk.co.alviro.bff_rest.dataclasses.QuoteResponse
import java.util.concurrent.TimeUnit

object BffServiceFactory {

    /**
     * Each call builds a new OkHttpClient and Retrofit, so returned services share nothing.
     * Retrofit rejects a baseUrl whose path does not end in a slash.
     */
    fun createService(baseUrl: String, extraInterceptors: List<Interceptor>?): ApplicationApi {
        val client = OkHttpClient.Builder()
            .connectTimeout(30, TimeUnit.SECONDS)
            .writeTimeout(30, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .callTimeout(30, TimeUnit.SECONDS).apply {
                // A null or empty list adds nothing; the interceptors are added as application
                // interceptors and run in list order.
                extraInterceptors?.forEach { addInterceptor(it) }
            }
            .build()

        return Retrofit.Builder()
            .client(client)
            .baseUrl(baseUrl)
            .addConverterFactory(retrofit2.converter.moshi.MoshiConverterFactory.create())
            .build()
            .create(ApplicationApi::class.java)
    }

    interface ApplicationApi {
        @o_2("/applications")
        suspend fun submitApplication(
            @i("X-App-Brand") brand: String,
            @a_2 request: ApplicationRequest
        ): Response<ApplicationResponse>

        @o_2("/applications/{id}/eligibility")
        suspend fun checkEligibility(
            @s_2("id") applicationId: String,
            @i("X-App-Brand") brand: String
        ): Response<QuoteResponse>

        /**
         * A String body goes through the Moshi converter, so the token is sent as a quoted JSON
         * string, not raw text.
         */
        @o_2("/applications/{id}/decision")
        suspend fun submitDecision(
            @s_2("id") applicationId: String,
            @i("X-App-Brand") brand: String,
            @a_2 token: String
        ): Response<DecisionResponse>

        /**
         * This path and the retailers path have no leading slash, so they resolve under the base
         * URL's path; the slash-prefixed paths resolve from the host root.
         */
        @f_2("features")
        suspend fun getFeatures(
            @j_2 headers: Map<String, String>
        ): Response<MobileFeatureConfiguration>

        @o_2("/integrity/token")
        suspend fun postIntegrityToken(
            @a_2 token: String
        ): Response<Unit>

        @f_2("content/retailers")
        suspend fun getRetailers(): Response<List<ContentRetailer>>

        /**
         * ResponseBody skips conversion, so the caller must read and close it.
         */
        @f_2("/applications/{id}/documents/{documentType}")
        suspend fun getDocument(
            @i("X-Document-Format") format: String,
            @i("X-App-Brand") brand: String,
            @s_2("id") customerReference: String,
            @s_2("documentType") documentType: String,
        ): Response<ResponseBody>
    }
}
