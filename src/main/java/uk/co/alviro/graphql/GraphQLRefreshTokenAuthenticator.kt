/*
 * OkHttp calls authenticate after an auth challenge. It blocks that thread with runBlocking while
 * the token is refreshed, then retries the request with the container's new bearer token.
 * Returning null tells OkHttp not to retry.
 */
package uk.co.alviro.graphql

import kotlinx.coroutines.runBlocking
import okhttp3.Authenticator
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route
import uk.co.alviro.auth.AsyncAction
import uk.co.alviro.auth.JwtToken
import uk.co.alviro.auth.TokenContainer

public class GraphQLRefreshTokenAuthenticator(
    private val tokenContainer: TokenContainer,
    private val refreshHandler: AsyncAction,
) : Authenticator {
    override fun authenticate(route: Route?, response: Response): Request? =
        runBlocking {
            // A request sent without an Authorization header is not retried.
            val originalAuth = response.request.header("Authorization")
                ?: return@runBlocking null

            // Removes the "Bearer " prefix so that only the raw token is parsed.
            val originalToken = originalAuth
                .replace("Bearer ", "")
                .let(::JwtToken)

            // When isExpired(30) is true, the request gives up instead of refreshing.
            if (originalToken.isExpired(30)) {
                return@runBlocking null
            }

            // The refresh has to finish before the container is read, or the retry would carry the
            // old token.
            refreshHandler.execute()
            tokenContainer.token
                .token
                .let { token ->
                    response.request
                        .newBuilder()
                        .header("Authorization", "Bearer $token")
                        .build()
                }
        }
}
