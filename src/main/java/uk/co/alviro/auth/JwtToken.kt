package uk.co.alviro.auth

import com.auth0.jwt.JWT
import java.time.Instant
import java.time.temporal.ChronoUnit

class JwtToken(
    encodedString: String
) {
    val token: String
        get() = decodedToken.token

    /**
     * Decoding happens at construction, so a malformed string throws here.
     */
    private val decodedToken = JWT.decode(encodedString)

    // Returns true when the token has no expiry or expires at or before now minus the leeway
    fun isExpired(leewayInSeconds: Long): Boolean {
        val expiresAt = decodedToken.expiresAt?.toInstant() ?: return true
        val leeway = Instant.now().minus(leewayInSeconds, ChronoUnit.SECONDS)
        // With a 30-second leeway, a token that expired 10 seconds ago still counts as valid.
        return !expiresAt.isAfter(leeway)
    }
}
