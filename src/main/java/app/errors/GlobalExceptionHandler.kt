@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package app.errors

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.internal.ExceptionSuccessfullyProcessed

/**
 * Any DelegatingExceptionHandler compares equal to this object, so the two are treated as the same
 * handler.
 */
object GlobalExceptionHandler : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
    private val lock = Any()
    private val pendingExceptions = mutableListOf<Throwable>()
    private val handlers = mutableMapOf<Any, (Throwable) -> Unit>()
    private var installed = false

    /**
     * Calls every registered handler, and is true only if at least one was registered.
     */
    private fun notifyHandlers(exception: Throwable) =
        handlers.values.onEach { it(exception) }.isNotEmpty()

    /**
     * Before install this returns false. After install with no handlers, the exception is queued
     * and false is returned.
     */
    fun tryHandle(exception: Throwable): Boolean = synchronized(lock) {
        when {
            !installed -> false
            notifyHandlers(exception) -> true
            else -> pendingExceptions.add(exception).let { false }
        }
    }

    /**
     * Installs this handler on first use and adds [handler] under [key]; exceptions queued while
     * no handler was registered are passed to it.
     */
    fun registerHandler(key: Any, handler: (Throwable) -> Unit) = synchronized(lock) {
        installed = true
        handlers[key] = handler
        pendingExceptions.forEach { notifyHandlers(it) }
        pendingExceptions.clear()
    }

    /**
     * Once installed, removing a key that was never registered throws IllegalStateException.
     */
    fun unregisterHandler(key: Any) = synchronized(lock) {
        if (installed) {
            check(handlers.remove(key) != null)
        }
    }

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        if (tryHandle(exception)) {
            // marks the exception as handled so it is not passed on any further
            throw ExceptionSuccessfullyProcessed
        }
    }

    override fun equals(other: Any?): Boolean = other === GlobalExceptionHandler || other is DelegatingExceptionHandler
}
