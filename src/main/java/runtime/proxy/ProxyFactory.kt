/*
 * Builds a proxy whose calls go to a ProxyInterceptor, and returns it wrapped in a ProxyHandle.
 */
package runtime.proxy

interface ProxyFactory {
    fun <T> createProxy(
        clazz: Class<T>,
        interfaces: Array<Class<*>>,
        handler: ProxyInterceptor,
        useDefaultConstructor: Boolean,
        instance: Any?
    ): ProxyHandle<T>
}
