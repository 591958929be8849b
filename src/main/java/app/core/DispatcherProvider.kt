package app.core

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.w0_2

interface DispatcherProvider {
    val io: CoroutineDispatcher
    val defaultDispatcher: CoroutineDispatcher

    object DispatcherProviderDefaults {
        @JvmStatic
        fun providesDefault(provider: DispatcherProvider): CoroutineDispatcher {
            // Both defaults ignore the provider argument, so every provider receives the same
            // dispatchers.
            return w0_2.b()
        }

        /**
         * Like providesDefault, the provider argument is not read.
         */
        @JvmStatic
        fun providesIo(provider: DispatcherProvider): CoroutineDispatcher {
            return w0_2.c()
        }
    }
}
