/*
 * Declares a single suspending check() that takes no input and returns no value.
 */
package app.integrity

interface IntegrityChecker {
    suspend fun check()
}
