/*
 * Obtains a Play Integrity token by building a request carrying the nonce, suspending until the
 * Play Core task completes, and returning the token string.
 */
package uk.co.alviro.creditcard.play_integrity.repo

import com.google.android.play.core.integrity.IntegrityManager
import com.google.android.play.core.integrity.IntegrityTokenRequest
import com.google.android.play.core.integrity.IntegrityTokenResponse
import kotlinx.coroutines.tasks.await

class IntegrityTokenManagerImpl(
    private val integrityManager: IntegrityManager
) : IntegrityTokenManager {
    override suspend fun getIntegrityToken(nonce: String): String {
        val task = integrityManager.requestIntegrityToken(
            IntegrityTokenRequest.builder().setNonce(nonce).build()
        )
        // await suspends the coroutine, and a failed task surfaces here as its thrown exception.
        val response: IntegrityTokenResponse = task.await()
        return response.token()
    }
}
