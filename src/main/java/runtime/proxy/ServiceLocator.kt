/*
 * Looks up a service by its class and returns it typed.
 */
package runtime.proxy

interface ServiceLocator {
    fun <T> getService(cls: Class<T>): T
}
