/*
 * Implements DispatcherProvider by delegating to the shared defaults, so io yields Dispatchers.IO
 * and defaultDispatcher yields Dispatchers.Default on every access.
 */
package app.core

import kotlinx.coroutines.CoroutineDispatcher

class DefaultDispatcherProvider : DispatcherProvider {
    override val io: CoroutineDispatcher
        get() = DispatcherProvider.DispatcherProviderDefaults.providesIo(this)

    override val defaultDispatcher: CoroutineDispatcher
        get() = DispatcherProvider.DispatcherProviderDefaults.providesDefault(this)
}
