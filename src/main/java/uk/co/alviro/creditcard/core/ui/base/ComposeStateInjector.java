/*
 * One static setter that stores a MapViewModelFactory in BaseHiltDialogFragment's viewModelFactory
 * field, unchecked for null.
 */
package uk.co.alviro.creditcard.core.ui.base;

import presentation.MapViewModelFactory;

/** Static helpers for field injection. */
public final class ComposeStateInjector {
    public static void setViewModelFactory(BaseHiltDialogFragment target, MapViewModelFactory value) {
        target.viewModelFactory = value;
    }
}
