/*
 * Two independent static setters fill BaseHiltBottomSheet: setViewModelFactory stores the
 * AnalyticsLogger and setNavigator stores the MapViewModelFactory, each without a null check.
 */
package uk.co.alviro.creditcard.core.ui.base;

import analytics.AnalyticsLogger;
import presentation.MapViewModelFactory;

/** Static helpers for field injection. */
public final class FragmentStateInjector {
    public static void setViewModelFactory(BaseHiltBottomSheet target, AnalyticsLogger value) {
        target.analytics = value;
    }

    public static void setNavigator(BaseHiltBottomSheet target, MapViewModelFactory value) {
        target.viewModelFactory = value;
    }
}
