/*
 * Four static setters that each write one injected value into a field of WebViewFragment, a class
 * in this package. They share no state, can run in any order and store null unchecked. Names are
 * no guide: setDispatcher stores a Checkable in environmentConfiguration.
 */
package uk.co.alviro.creditcard.core.ui.webview;

import app.adapters2.Checkable;
import permissions.UserPermissions;
import ui.rating.RatingPrompter;
import uk.co.alviro.creditcard.navigation.AppNavigator;

/** Static helpers for field injection. */
public final class WebViewFragmentInjector {
    public static void setWebConfig(WebViewFragment target, RatingPrompter value) {
        target.appRater = value;
    }

    public static void setDispatcher(WebViewFragment target, Checkable value) {
        target.environmentConfiguration = value;
    }

    public static void setNavigator(WebViewFragment target, AppNavigator value) {
        target.navigator = value;
    }

    public static void setPreferences(WebViewFragment target, UserPermissions value) {
        target.permissionsProvider = value;
    }
}
