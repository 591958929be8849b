package uk.co.alviro.creditcard.play_integrity.repo

/**
 * Defines the contract for performing a Play Integrity check.
 */
interface IntegrityRepository {
    suspend fun verifyIntegrity()
}
