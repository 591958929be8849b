/*
 * Builds the OkHttp interceptors the API client installs. One stamps device and app details as
 * headers, an optional one adds caller-supplied headers, and a logger redacts Authorization.
 * createInterceptors returns them in that order, so device headers are added before the extra
 * ones. Each header interceptor rebuilds the request and passes it down the chain. A synchronized
 * helper also serialises objects to JSON with Moshi and Kotlin reflection.
 */
package uk.co.alviro.auth

import com.squareup.moshi.Moshi
import java.util.Locale
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory as AdapterFactory
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import okhttp3.logging.HttpLoggingInterceptor

object InterceptorFactory {
    private var enabled: Boolean = false
    private fun addTestingHeaders(
        testingHeaders: Map<String, String>,
        chain: Interceptor.Chain
    ): Response {
        val originalRequest = chain.request()

        val requestBuilder = originalRequest.newBuilder()

        // addHeader appends rather than replacing, so a key already present on the request ends up
        // with two values.
        for ((key, value) in testingHeaders) {
            requestBuilder.addHeader(key, value)
        }

        val newRequest: Request = requestBuilder.build()

        return chain.proceed(newRequest)
    }

    /**
     * The brand is lowercased with the UK locale so the header value doesn't vary with the
     * device's default locale.
     */
    private fun addDeviceHeaders(deviceDetails: DeviceDetails, chain: Interceptor.Chain) =
        chain.proceed(
            chain.request()
                .newBuilder()
                .addHeader("Content-Type", "application/json")
                .addHeader("X-App-Version", deviceDetails.appVersionName)
                .addHeader("X-App-DeviceModel", deviceDetails.deviceModel)
                .addHeader("X-App-DeviceVersion", deviceDetails.osVersion)
                .addHeader("X-App-DeviceId", deviceDetails.deviceId)
                .addHeader("X-App-Brand", deviceDetails.brand.lowercase(Locale.UK))
                .build()
        )

    @Synchronized
    fun <T : Any> toJson2(obj: T): String {
        toggleEnabled()
        // Any serialisation failure yields an empty string rather than an exception.
        return try {
            Moshi.Builder().add(AdapterFactory()).build().adapter(obj.javaClass).toJson(obj)
        } catch (e: Exception) {
            ""
        }
    }

    fun createLoggingInterceptor(): Interceptor = HttpLoggingInterceptor().apply {
        level = HttpLoggingInterceptor.Level.NONE
        // Keeps the Authorization value out of log output if the level is raised.
        redactHeader("Authorization")
    }

    fun createTestingInterceptor(testingHeaders: Map<String, String>): Interceptor =
        Interceptor { chain -> addTestingHeaders(testingHeaders, chain) }

    fun createInterceptors(
        deviceDetails: DeviceDetails,
        mapiHeaders: Map<String, String>?,
    ): MutableList<Interceptor> {

        val tempList = mutableListOf<Interceptor>()

        // Add the headers that our api requires
        tempList.add(Interceptor { chain -> addDeviceHeaders(deviceDetails, chain) })
        if (mapiHeaders != null) tempList.add(createTestingInterceptor(mapiHeaders))

        // Add an http logger
        tempList.add(createLoggingInterceptor())

        return tempList
    }

    @Synchronized
    fun toggleEnabled() {
        enabled = !enabled
    }
}
