/*
 * A single suspending action, meant to be called from a coroutine.
 */
package uk.co.alviro.creditcard.core.ui.webview

interface SuspendAction {
    suspend fun run()
}
