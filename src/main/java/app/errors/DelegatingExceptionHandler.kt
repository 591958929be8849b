/*
 * Forwards every CoroutineExceptionHandler call to GlobalExceptionHandler, and counts as equal to
 * it, with the same hash code.
 */
package app.errors

import kotlinx.coroutines.CoroutineExceptionHandler

class DelegatingExceptionHandler : CoroutineExceptionHandler by GlobalExceptionHandler {
    override fun equals(other: Any?): Boolean = other === GlobalExceptionHandler || other is DelegatingExceptionHandler
    override fun hashCode(): Int = GlobalExceptionHandler.hashCode()
}
