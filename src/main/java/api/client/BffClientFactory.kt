package api.client

import uk.co.alviro.auth.InterceptorFactory
import uk.co.alviro.bff_rest.BFFRestAPIClient
import uk.co.alviro.bff_rest.BffServiceFactory

/**
 * Factory for creating [BFFRestAPIClient] instances.
 */
object BffClientFactory {

    /**
     * Creates a BFFRestAPIClient with the specified base URL.
     *
     * @param testingHeaders Optional testing headers; not used.
     * @param baseUrl The base URL to target the BFF APIs.
     * @return An instance of [BFFRestAPIClient].
     */
    fun createClient(
        testingHeaders: Map<String, String>?,
        baseUrl: String
    ): BFFRestAPIClient {
        // Only the logging interceptor is attached, and testingHeaders is never passed on, so no
        // extra headers reach the service.
        val service = BffServiceFactory.createService(baseUrl, listOf(InterceptorFactory.createLoggingInterceptor()))
        return BFFRestAPIClient(service)
    }

    /**
     * Always returns null.
     */
    fun createClientOrNull(
        testingHeaders: Map<String, String>?,
        baseUrl: String
    ): BFFRestAPIClient? {
        // Both parameters are ignored, so callers must handle null.
        return null
    }
}
