/*
 * Returns a Hilt view-model factory only when the owner is a NavBackStackEntry, and null for any
 * other owner.
 */
package viewmodel.nav

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.navigation.NavBackStackEntry
import androidx.hilt.navigation.HiltViewModelFactory

/**
 * It must be composable because it reads LocalContext.current.
 */
@Composable
internal fun rememberViewModelStoreOwner(
    viewModelStoreOwner: ViewModelStoreOwner
): ViewModelProvider.Factory? {
    if (viewModelStoreOwner !is NavBackStackEntry) return null
    return HiltViewModelFactory(LocalContext.current, viewModelStoreOwner)
}
