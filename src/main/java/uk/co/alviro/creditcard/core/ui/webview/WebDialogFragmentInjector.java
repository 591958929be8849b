/*
 * One static setter that stores a UserPermissions value in WebDialogFragment's permissionsProvider
 * field, without a null check.
 */
package uk.co.alviro.creditcard.core.ui.webview;

import permissions.UserPermissions;

/** Static helpers for field injection. */
public final class WebDialogFragmentInjector {
    public static void setPreferences(WebDialogFragment target, UserPermissions value) {
        target.permissionsProvider = value;
    }
}
