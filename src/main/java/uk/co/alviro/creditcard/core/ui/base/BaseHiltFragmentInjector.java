/*
 * Static setters that fill seven fields of BaseHiltFragment, a class in this package, from
 * injected values. Each writes one field and does nothing else, so they can run in any order. Null
 * is stored as given, and calling a setter twice keeps the second value.
 */
package uk.co.alviro.creditcard.core.ui.base;

import analytics.AnalyticsLogger;
import app.adapters2.AppConfig;
import app.onboarding.navigation.StateNavigator;
import app.onboarding.navigation.WebPageLauncher;
import app.webview.WebViewEventListener;
import config.RemoteConfig;
import presentation.AppSession;

/** Static helpers for field injection. */
public final class BaseHiltFragmentInjector {
    public static void setViewModelFactory(BaseHiltFragment target, AnalyticsLogger value) {
        target.analytics = value;
    }

    public static void setDispatcher(BaseHiltFragment target, AppConfig value) {
        target.buildConfigInfoProvider = value;
    }

    public static void setTracker(BaseHiltFragment target, WebViewEventListener value) {
        target.logger = value;
    }

    public static void setAnalytics(BaseHiltFragment target, RemoteConfig value) {
        target.remoteConfig = value;
    }

    /**
     * The AppSession goes into serviceChecker, so that field must be declared as AppSession or a
     * supertype for this line to compile.
     */
    public static void setConfig(BaseHiltFragment target, AppSession value) {
        target.serviceChecker = value;
    }

    public static void setLogger(BaseHiltFragment target, StateNavigator value) {
        target.stateSwitcher = value;
    }

    public static void setClock(BaseHiltFragment target, WebPageLauncher value) {
        target.webviewLauncher = value;
    }
}
