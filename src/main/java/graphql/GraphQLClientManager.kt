/*
 * Owns one GraphQL client and rebuilds it whenever the server URL or headers change. Each build
 * makes a fresh OkHttp client that adds the stored headers, attaches authorisation from the token
 * container, refreshes tokens when the server issues an authentication challenge, and logs
 * traffic. The client is built once at construction and is replaced only by storeHeaders, while
 * getGraphQlClient hands out whichever client is current.
 */
package graphql

import app.graphql.GraphQlClientProvider

import okhttp3.Headers
import okhttp3.OkHttpClient

import uk.co.alviro.auth.AsyncAction
import uk.co.alviro.auth.InterceptorFactory
import uk.co.alviro.auth.TokenContainer
import uk.co.alviro.graphql.GlobalFailureHandler
import uk.co.alviro.graphql.GraphQLClient
import uk.co.alviro.graphql.GraphQLConfiguration
import uk.co.alviro.graphql.GraphQLRefreshTokenAuthenticator
import uk.co.alviro.graphql.interceptors.GraphQLAuthorisationInterceptor
import uk.co.alviro.graphql.interceptors.HeadersInterceptor

class GraphQLClientManager(
    private var serverUrl: String,
    private var headers: Headers,
    private val tokenContainer: TokenContainer,
    private val refreshHandler: AsyncAction,
    private val errorHandler: GlobalFailureHandler
) : GraphQlClientProvider {

    /**
     * Built eagerly at construction. This works because serverUrl and headers are constructor
     * properties, so they are already set when buildConfig reads them.
     */
    private var client = GraphQLClient(buildConfig(), this.errorHandler)

    private fun buildConfig(): GraphQLConfiguration {
        // Application interceptors run in the order they are added, so headers go on before
        // authorisation, and the logging interceptor sees the final request.
        return with(OkHttpClient.Builder()) {
            addInterceptor(HeadersInterceptor(headers))
            addInterceptor(GraphQLAuthorisationInterceptor(tokenContainer, refreshHandler))
            authenticator(GraphQLRefreshTokenAuthenticator(tokenContainer, refreshHandler))
            addInterceptor(InterceptorFactory.createLoggingInterceptor())

            GraphQLConfiguration(serverUrl, build())
        }
    }

    override fun storeHeaders(serverUrl: String, headers: Headers) {
        // Skips the rebuild when neither value changed, so repeated calls with the same arguments
        // keep the existing client instance.
        if (serverUrl != this.serverUrl || headers != this.headers) {
            this.serverUrl = serverUrl
            this.headers = headers
            // Runs after both fields are assigned because buildConfig reads the new values.
            client = GraphQLClient(buildConfig(), this.errorHandler)
        }
    }
    override fun getGraphQlClient(): GraphQLClient {
        return client
    }
}
