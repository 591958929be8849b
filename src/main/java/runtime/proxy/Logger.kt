/*
 * Logging calls: three take only a message, and two also take a Throwable.
 */
package runtime.proxy

interface Logger {
    fun debug(message: String)
    fun trace(message: String)
    fun warn(message: String)
    fun error(t: Throwable, message: String)
    fun logException(t: Throwable, message: String)
}
