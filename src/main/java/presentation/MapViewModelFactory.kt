/*
 * Builds ViewModels from an injected map of class to provider, so each class keyed in the map can
 * be created by the lifecycle library.
 */
package presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import java.lang.IllegalArgumentException
import javax.inject.Provider

class MapViewModelFactory(private val viewModels: Map<Class<out ViewModel>, @JvmSuppressWildcards Provider<ViewModel>>) :
    ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        val creator = viewModels[modelClass]
            ?: throw IllegalArgumentException("Unknown class name " + modelClass.simpleName)
        // The lookup uses the exact class, so a subclass that is not itself a key throws. The cast
        // is unchecked and relies on each provider matching its key.
        return creator.get() as T
    }
}
