/*
 * Static setter that writes the given AndroidPermissionsProvider into the
 * androidPermissionsProvider field of an AccountSummaryWebFragment, replacing any earlier value.
 */
package uk.co.alviro.creditcard.accountsummary;

import app.permissions.AndroidPermissionsProvider;

public final class AccountSummaryWebFragmentInjector
{
    public static void injectTracker( final AccountSummaryWebFragment instance,
            final AndroidPermissionsProvider androidPermissionsProvider )
    {
        instance.androidPermissionsProvider = androidPermissionsProvider;
    }
}
