/*
 * Handles OkHttp authentication challenges when the response body or WWW-Authenticate header marks
 * the token as invalid. It finds which stored session sent the rejected access token, refreshes
 * that session through the RefreshClient and saves the result. It then returns a copy of the
 * request carrying the new bearer token. Returning null at any step tells OkHttp to stop and
 * deliver the failed response.
 */
package uk.co.alviro.auth

import okhttp3.Authenticator
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route
import sessioncache.SessionRepository
import uk.co.alviro.auth.sessionrepository.Session

class TokenAuthenticator(
    private val firstStepRepository: SessionRepository,
    private val secondStepRepository: SessionRepository,
    private val keyStoreRepository: SessionRepository,
    private val refreshClient: RefreshClient
) : Authenticator {
    private val authorizationHeader = "Authorization"
    private val bearerPrefix = "Bearer "

    private fun isUnauthorised(response: Response): Boolean {
        // Only the first 500 bytes of the body are peeked, so the body stays readable by the
        // caller but a marker beyond that point is missed.
        return response.peekBody(500).string().contains("UnauthorisedException", ignoreCase = true)
    }

    private fun hasInvalidTokenHeader(response: Response): Boolean {
        val authenticateHeader = response.header("www-authenticate") ?: ""
        return authenticateHeader.contains("invalid_token", ignoreCase = true)
    }

    private fun retryWithRefreshedSession(response: Response): Request? {
        val responseRequest = response.request
        val requestAuthorisationHeader = responseRequest.header(authorizationHeader) ?: return null
        val accessToken = requestAuthorisationHeader.removePrefix(bearerPrefix) ?: return null
        val secondStepSession = secondStepRepository.getSession()
        val firstStepSession = firstStepRepository.getSession()
        val repo : SessionRepository?
        val session : Session?
        if (secondStepSession?.accessToken.equals(accessToken)) {
            repo = secondStepRepository
            session = secondStepSession
        } else if (firstStepSession?.accessToken.equals(accessToken)) {
            repo = firstStepRepository
            session = firstStepSession
        } else {
            repo = null
            session = null
        }
        if (session == null) return null

        // Only a second-step refresh is also mirrored into the keystore repository.
        val keyStoreRepos: SessionRepository? = if (repo == secondStepRepository) {
            keyStoreRepository
        } else null

        try {
            val refreshedSessionResponse = refreshClient.refresh(session)
            val responseSession = refreshedSessionResponse.data as? Session
            if (refreshedSessionResponse.isSuccessful && responseSession != null) {
                responseSession.updateExpiryDate()
                keyStoreRepos?.putSession(responseSession)
                repo?.putSession(responseSession)
            }
            repo ?: return null
        } catch (exception: Exception) {
            return null
        }
        // The token is read back from the repository rather than taken from the refresh response,
        // so the retry uses whatever the repository now holds.
        val newAccessToken = repo?.getSession()?.accessToken ?: return null
        return responseRequest
            .newBuilder()
            .header(authorizationHeader, "$bearerPrefix$newAccessToken")
            .build()
    }

    override fun authenticate(route: Route?, response: Response): Request? {
        // Make sure we haven't already attempted to resolve the failure more than once
        if (response.priorResponse != null) return null

        val unauthorised = isUnauthorised(response) || hasInvalidTokenHeader(response)

        if (!unauthorised) return null

        return retryWithRefreshedSession(response)
    }
}
