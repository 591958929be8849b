/*
 * Static setters that each store one dependency in a field of BaseDialogHiltFragment, a class in
 * this package; none checks for null, and a later call replaces an earlier value.
 */
package uk.co.alviro.creditcard.core.ui.base;

import analytics.AnalyticsLogger;
import app.adapters2.AppConfig;
import app.webview.WebViewEventListener;

/** Static helpers for field injection. */
public final class BaseDialogHiltFragmentInjector {
    public static void setViewModelFactory(BaseDialogHiltFragment target, AnalyticsLogger value) {
        target.analytics = value;
    }

    public static void setDispatcher(BaseDialogHiltFragment target, AppConfig value) {
        target.buildConfigInfoProvider = value;
    }

    public static void setTracker(BaseDialogHiltFragment target, WebViewEventListener value) {
        target.logger = value;
    }
}
