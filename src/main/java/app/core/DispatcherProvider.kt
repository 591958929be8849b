/*
 * Lets callers obtain IO and default coroutine dispatchers through an interface, so an
 * implementation can supply dispatchers other than the library's shared ones.
 */
package app.core

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

interface DispatcherProvider {
    val io: CoroutineDispatcher
    val defaultDispatcher: CoroutineDispatcher

    /**
     * Both functions ignore their provider argument and return the shared Dispatchers singletons.
     */
    object DispatcherProviderDefaults {
        @JvmStatic
        fun providesDefault(provider: DispatcherProvider): CoroutineDispatcher {
            return Dispatchers.Default
        }

        @JvmStatic
        fun providesIo(provider: DispatcherProvider): CoroutineDispatcher {
            return Dispatchers.IO
        }
    }
}
