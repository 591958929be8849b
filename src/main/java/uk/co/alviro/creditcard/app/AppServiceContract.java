/*
 * Declares an abstract view-model component type that also exposes Hilt's view-model factories
 * entry point, adding no members.
 */
package uk.co.alviro.creditcard.app;

import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.internal.GeneratedComponent;

public abstract class AppServiceContract implements ViewModelComponent, HiltViewModelFactory.ViewModelFactoriesEntryPoint, GeneratedComponent {
}
