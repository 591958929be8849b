/*
 * Ten static setters that each write one dependency into a field of BaseHiltActivity.
 * BaseHiltActivity and DialogPresenter resolve without imports, so both are in this package and
 * the fields need only package access. The setters share nothing and can run in any order. Each
 * stores null as given, and a second call overwrites the first.
 */
package uk.co.alviro.creditcard.core.ui.base;

import analytics.AnalyticsLogger;
import app.adapters2.AppConfig;
import app.webview.WebViewEventListener;
import chat.session.ChatSession;
import permissions.UserPermissions;
import presentation.AppSession;
import presentation.MapViewModelFactory;
import uk.co.alviro.creditcard.core.repo.GooglePayHandler;
import uk.co.alviro.creditcard.core.repo.SessionRepository;
import uk.co.alviro.creditcard.navigation.AppNavigator;

/** Static helpers for field injection. */
public final class BaseHiltActivityInjector {
    /**
     * Setter names do not follow the fields they fill; this one fills analytics, so match a setter
     * by its parameter type and target field, not by its name.
     */
    public static void setViewModelFactory(BaseHiltActivity target, AnalyticsLogger value) {
        target.analytics = value;
    }

    public static void setConfig(BaseHiltActivity target, AppSession value) {
        target.appState = value;
    }

    public static void setDispatcher(BaseHiltActivity target, AppConfig value) {
        target.buildConfigInfoProvider = value;
    }

    public static void setLogger(BaseHiltActivity target, ChatSession value) {
        target.chatProvider = value;
    }

    public static void setNavigationHost(BaseHiltActivity target, GooglePayHandler value) {
        target.googlePayManager = value;
    }

    public static void setTracker(BaseHiltActivity target, WebViewEventListener value) {
        target.logger = value;
    }

    public static void setNavigator(BaseHiltActivity target, AppNavigator value) {
        target.navigator = value;
    }

    public static void setPreferences(BaseHiltActivity target, UserPermissions value) {
        target.userPermissions = value;
    }

    public static void setRepository(BaseHiltActivity target, SessionRepository value) {
        target.walletRepository = value;
    }

    /**
     * This compiles only if configProvider is declared as DialogPresenter or a supertype, a rule
     * that ties every parameter type here to its field.
     */
    public static void setSession(BaseHiltActivity target, DialogPresenter value) {
        target.configProvider = value;
    }
}
