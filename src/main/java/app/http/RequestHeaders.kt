/*
 * Holds named request headers and hands them, with log events, to up to two optional listeners.
 */
package app.http

import app.listener.RequestListener
import app.logging.LogEvent

class RequestHeaders(val name: String) {

    var primaryListener: RequestListener? = null

    var secondaryListener: RequestListener? = null

    val headers = mutableMapOf<String, String>()

    fun addHeader(key: String, value: String) {
        headers[key] = value
    }

    /**
     * Calls the primary listener, then the secondary, skipping nulls; both get the same mutable
     * map.
     */
    fun dispatch(vararg logEvents: LogEvent) {
        listOfNotNull(primaryListener, secondaryListener).forEach {
            it.onDispatch(headers, *logEvents)
        }
    }
}
