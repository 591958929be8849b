/*
 * Declares a single suspending verify() with no input or result; IntegrityVerifier implements it.
 */
package app.integrity

interface VerifyIntegrity {
    suspend fun verify()
}
