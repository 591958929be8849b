/*
 * Abstracts fetching a Play Integrity token bound to a given nonce string.
 */
package uk.co.alviro.creditcard.play_integrity.repo

interface IntegrityTokenManager {
    suspend fun getIntegrityToken(nonce: String): String
}
