package runtime.proxy

/**
 * Gives access to the LoggerFactory currently set on the runtime.
 */
interface LoggerFactoryProvider {
    fun current(): LoggerFactory
}
