/*
 * Holds a token pair with its type and lifetime, and keeps an absolute expiry time as a formatted
 * string. The four-argument constructor stamps that time from the current clock. The primary
 * constructor, used when reading stored JSON, keeps whatever expiryDate it is given, so callers
 * that want a fresh expiry must call updateExpiryDate.
 */
package uk.co.alviro.auth.sessionrepository

import com.squareup.moshi.JsonClass
import uk.co.alviro.auth.formatDateTime
import uk.co.alviro.auth.parseDateTime
import java.time.LocalDateTime
import kotlin.math.max

@JsonClass(generateAdapter = true)
class Session(
    val accessToken: String,
    val tokenType: String,
    val expiresIn: Int = 0,
    val refreshToken: String,
    var expiryDate: String?
) {
    // The lifetime shortened by 30 seconds, never below zero.
    // e.g. if the token is valid for 60 minutes or 3600 seconds, the lifetime we are going to use is 3570 seconds.
    private val remainingLifetime: Long
        get() = max(0, expiresIn - 30).toLong()

    val authorizationHeader: String
        get() = "$tokenType $accessToken"

    fun describe(): String {
        return "${this.tokenType} Access Token: ${this.accessToken}, RefreshToken: ${this.refreshToken}, expiryDate: ${this.expiryDate}"
    }

    /**
     * A missing expiryDate, or one that parseDateTime cannot read, counts as expired, so a stored
     * session with no usable date is treated as stale.
     */
    fun isExpired(): Boolean {
        this.expiryDate?.let { strDate ->
            return strDate.parseDateTime()?.isBefore(LocalDateTime.now()) ?: true
        } ?: return true
    }

    fun isValid(): Boolean {
        return this.accessToken.isNotEmpty() && this.refreshToken.isNotEmpty() && this.tokenType.isNotEmpty()
    }

    constructor(token: String, tokenType: String, expires: Int, refresh: String) : this(
        accessToken = token,
        tokenType = tokenType,
        expiresIn = expires,
        refreshToken = refresh,
        expiryDate = null
    ) {
        this.updateExpiryDate()
    }

    fun updateExpiryDate() {
        // With expiresIn 3600 the stored time is now plus 3570 seconds, recomputed from the
        // current clock on each call.
        val expires = LocalDateTime.now().plusSeconds(this.remainingLifetime)
        this.expiryDate = expires.formatDateTime()
    }

}
