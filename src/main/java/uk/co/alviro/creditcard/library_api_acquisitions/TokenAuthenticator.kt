/*
 * Lets OkHttp recover from a 401 or 403 by refreshing the session and retrying with a new bearer
 * token. It reads the stored session and asks RefreshClient for new tokens. It then stores a new
 * Session built from the response headers and rebuilds the failed request with an Authorization
 * header taken from the stored session.
 */
package uk.co.alviro.creditcard.library_api_acquisitions

import okhttp3.Authenticator
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route
import sessioncache.SessionRepository
import uk.co.alviro.auth.DeviceDetails
import uk.co.alviro.auth.sessionrepository.Session

internal class TokenAuthenticator(
    private val sessionRepository: SessionRepository,
    private val deviceDetails: DeviceDetails,
    private val refreshClient: RefreshClient
) : Authenticator {

    @Suppress("ReturnCount")
    override fun authenticate(route: Route?, response: Response): Request? = when {
        // priorResponse is non-null when this response follows an earlier redirect or
        // authentication retry, so a request is refreshed at most once per chain. Returning null
        // makes OkHttp hand back the failing response.
        response.priorResponse == null && (
            response.code == 401 ||
                response.code == 403
            ) -> {
            refreshSession(response)
        }
        else -> {
            null
        }
    }

    private fun refreshSession(response: Response): Request? {
        val request = response.request
        val session = sessionRepository.getSession() ?: return null

        try {
            val refreshResponse = refreshClient.requestRefresh(deviceDetails.deviceId, deviceDetails.deviceModel, session)
            if (!refreshResponse.isSuccessful) return null
            val accessToken = refreshResponse.header("X-Auth-Token") ?: return null
            val refreshToken = refreshResponse.header("X-Refresh-Token") ?: return null
            // A non-numeric expiry header makes toInt throw. The catch turns that into null, the
            // same as a missing header or a failed refresh.
            val expireSeconds = refreshResponse.header("X-Auth-Token-Expires-In")?.toInt() ?: return null

            sessionRepository.putSession(
                Session(accessToken, "Bearer", expireSeconds, refreshToken).also { it.updateExpiryDate() }
            )
        } catch (e: Exception) {
            return null
        }
        val refreshedSession = sessionRepository.getSession() ?: return null

        return refreshedSession.accessToken?.let {
            request.newBuilder()
                .header("Authorization", "Bearer $it")
                .build()
        }
    }
}
