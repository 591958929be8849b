/*
 * Handles a proxied call given its target, its arguments, a nullable Method and a nullable
 * Callable for the original call.
 */
package runtime.proxy

import java.lang.reflect.Method
import java.util.concurrent.Callable

interface ProxyInterceptor {
    @Throws(Exception::class)
    fun intercept(
        self: Any,
        method: Method?,
        originalCall: Callable<*>?,
        args: Array<Any>
    ): Any?
}
