/*
 * Returns a Logger chosen by the class passed in.
 */
package runtime.proxy

interface LoggerFactory {
    fun getLogger(cls: Class<*>): Logger
}
