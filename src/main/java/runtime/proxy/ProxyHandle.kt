/*
 * Gives typed access to a proxy through get, alongside a cancel call.
 */
package runtime.proxy

interface ProxyHandle<T> {
    fun get(): T
    fun cancel()
}
