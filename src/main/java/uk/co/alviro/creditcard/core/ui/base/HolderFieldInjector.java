/*
 * One static setter that puts a MapViewModelFactory into BaseViewModelFragment's viewModelFactory
 * field, storing null as given.
 */
package uk.co.alviro.creditcard.core.ui.base;

import presentation.MapViewModelFactory;

/** Static helpers for field injection. */
public final class HolderFieldInjector {
    public static void setProvider(BaseViewModelFragment target, MapViewModelFactory value) {
        target.viewModelFactory = value;
    }
}
