/*
 * One static setter that stores a MapViewModelFactory in BaseViewModelActivity's viewModelFactory
 * field, without a null check.
 */
package uk.co.alviro.creditcard.core.ui.base;

import presentation.MapViewModelFactory;

/** Static helpers for field injection. */
public final class ComposeHostInjector {
    public static void setViewModelFactory(BaseViewModelActivity target, MapViewModelFactory value) {
        target.viewModelFactory = value;
    }
}
