/*
 * Bundles access to the proxy factory, logging, service lookup and platform, and lets the logger
 * factory be replaced.
 */
package runtime.proxy

interface ProxyRuntime {
    fun getProxyFactory(): ProxyFactory
    fun getLoggerFactory(): LoggerFactoryProvider
    fun setLoggerFactory(lf: LoggerFactory)
    fun getServiceLocator(): ServiceLocator
    fun getPlatform(): Platform
}
