/*
 * Declares one suspending action, so execute must be called from a coroutine.
 */
package uk.co.alviro.auth

interface AsyncAction {
    suspend fun execute()
}
