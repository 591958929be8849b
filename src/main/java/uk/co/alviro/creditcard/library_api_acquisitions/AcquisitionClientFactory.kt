/*
 * Assembles an AcquisitionAPIClient around the API that AcquisitionServiceFactory creates from a
 * base URL, an optional OkHttp authenticator, and interceptors. The interceptors are built from
 * device details and optional testing headers.
 */
package uk.co.alviro.creditcard.library_api_acquisitions

import okhttp3.Authenticator
import uk.co.alviro.auth.DeviceDetails
import uk.co.alviro.auth.InterceptorFactory

internal object AcquisitionClientFactory {
    /**
     * The authenticator may be null. Interceptors are built from deviceDetails with testingHeaders as the
     * second argument.
     */
    fun createClient(
        baseUrl: String,
        authenticator: Authenticator?,
        deviceDetails: DeviceDetails,
        testingHeaders: Map<String, String>? = null
    ): AcquisitionAPIClient = AcquisitionAPIClient(
        AcquisitionServiceFactory.createAcquisitionApi(
            baseUrl,
            authenticator,
            InterceptorFactory.createInterceptors(deviceDetails, testingHeaders)
        )
    )

    fun createClientOrNull(
        baseUrl: String,
        authenticator: Authenticator?,
        deviceDetails: DeviceDetails,
        testingHeaders: Map<String, String>? = null
    ): AcquisitionAPIClient? = null
}
