package nonce

import android.util.Base64
import java.security.SecureRandom

/**
 * Makes the one-time nonce sent with a Play Integrity token request: 32 random bytes, Base64
 * encoded URL-safe without padding or line breaks, as the Play Integrity API requires.
 */
class NonceGenerator(private val random: SecureRandom = SecureRandom()) {
    fun generate(): String {
        val bytes = ByteArray(32)
        random.nextBytes(bytes)
        return Base64.encodeToString(bytes, Base64.URL_SAFE or Base64.NO_WRAP or Base64.NO_PADDING)
    }
}
