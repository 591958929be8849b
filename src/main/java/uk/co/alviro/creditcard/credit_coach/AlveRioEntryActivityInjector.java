/*
 * Two static setters write a RemoteConfig and a Theme into fields of AlveRioEntryActivity, a class
 * in this package; neither checks for null.
 */
package uk.co.alviro.creditcard.credit_coach;

import config.RemoteConfig;
import uk.co.alviro.library_compose_widgets.theme.Theme;

/** Static helpers for field injection. */
public final class AlveRioEntryActivityInjector {
    public static void setAnalytics(AlveRioEntryActivity target, RemoteConfig value) {
        target.remoteConfig = value;
    }

    public static void setTheme(AlveRioEntryActivity target, Theme value) {
        target.theme = value;
    }
}
