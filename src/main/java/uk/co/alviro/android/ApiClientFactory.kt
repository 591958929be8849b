/*
 * Builds MobileAPIClient instances whose HTTP service adds device headers to each request.
 * createClient builds an interceptor list with the device-header interceptor first and, when
 * mapiHeaders is given, a testing interceptor after it. It passes that list, the base URL and the
 * authenticator to ApiServiceFactory.createApiService, then wraps the service with the token
 * container. createFallbackClient returns null in every case.
 */
package uk.co.alviro.android

import java.util.Locale
import okhttp3.Authenticator
import okhttp3.Interceptor
import okhttp3.Response
import uk.co.alviro.android.mobile_api.MobileAPIClient
import uk.co.alviro.auth.DeviceDetails
import uk.co.alviro.auth.InterceptorFactory
import uk.co.alviro.auth.TokenContainer

object ApiClientFactory {
    /**
     * Each call returns a new mutable list, so createClient can append to it without touching any
     * other client's list.
     */
    private fun buildInterceptors(deviceDetails: DeviceDetails) = mutableListOf<Interceptor>().apply {
        add(Interceptor {
            addDeviceHeaders(deviceDetails, it)
        })
    }

    /**
     * Copies the outgoing request with newBuilder and appends the headers. addHeader adds a value
     * rather than replacing one, so a Content-Type already on the request is kept next to this
     * one.
     */
    private fun addDeviceHeaders(
        deviceDetails: DeviceDetails,
        chain: Interceptor.Chain
    ): Response = chain.request()
        .newBuilder()
        .addHeader("Content-Type", "application/json")
        .addHeader("X-App-Version", deviceDetails.appVersionName)
        .addHeader("X-App-DeviceModel", deviceDetails.deviceModel)
        .addHeader("X-App-DeviceVersion", deviceDetails.osVersion)
        .addHeader("X-App-DeviceId", deviceDetails.deviceId)
        .addHeader("X-App-Brand", deviceDetails.brand.lowercase(Locale.UK)).run {
            // proceed sends the rebuilt request down the chain and returns its response, and the
            // original request object is left as it was.
            chain.proceed(build())
        }

    fun createClient(
        baseUrl: String,
        authenticator: Authenticator,
        deviceDetails: DeviceDetails,
        tokenContainer: TokenContainer,
        mapiHeaders: Map<String, String>?
    ) =
        MobileAPIClient(
            apiService = ApiServiceFactory.createApiService(
                baseUrl = baseUrl,
                authenticator = authenticator,
                extraInterceptors = buildInterceptors(deviceDetails).apply {
                    // A null mapiHeaders means no extra interceptor is added, so the list holds
                    // only the device-header interceptor.
                    if (mapiHeaders != null) add(InterceptorFactory.createTestingInterceptor(mapiHeaders))
                }
            ),
            tokenContainer = tokenContainer
        )

    /**
     * Every parameter is ignored and the result is always null.
     */
    @Suppress("UnusedParameter")
    fun createFallbackClient(
        baseUrl: String,
        authenticator: Authenticator,
        deviceDetails: DeviceDetails,
        tokenContainer: TokenContainer,
        mapiHeaders: Map<String, String>?
    ): MobileAPIClient? = null
}
