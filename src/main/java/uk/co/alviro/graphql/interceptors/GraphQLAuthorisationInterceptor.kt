/*
 * Adds a bearer Authorization header to each outgoing request, first running the refresh action
 * when the stored token reports isExpired(30); runBlocking lets the suspending refresh run inside
 * OkHttp's synchronous intercept call.
 */
package uk.co.alviro.graphql.interceptors

import kotlinx.coroutines.runBlocking
import okhttp3.Interceptor
import okhttp3.Response
import uk.co.alviro.auth.AsyncAction
import uk.co.alviro.auth.TokenContainer

/**
 * This interceptors adds an authorisation header to GraphQL's requests
 * and refreshes the token if required/expired
 */
class GraphQLAuthorisationInterceptor(
    private val tokenContainer: TokenContainer,
    private val tokenRefreshHandler: AsyncAction
) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response = runBlocking {
        val requiresRefresh = tokenContainer.token.isExpired(30)
        if (requiresRefresh) {
            tokenRefreshHandler.execute()
        }
        // Read the token again after any refresh so the header carries the new token rather than
        // the expired one.
        val jwt = tokenContainer.token
        chain.request()
            .newBuilder()
            .addHeader("Authorization", "Bearer ${jwt.token}")
            .build()
            .let(chain::proceed)
    }
}
