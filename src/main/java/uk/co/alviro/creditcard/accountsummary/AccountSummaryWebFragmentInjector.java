package uk.co.alviro.creditcard.accountsummary;

import permissions.AndroidPermissionsProvider;

public final class AccountSummaryWebFragmentInjector
{
    /**
     * Assigns androidPermissionsProvider directly; a null argument is stored unchanged.
     */
    public static void injectTracker( final AccountSummaryWebFragment instance,
            final AndroidPermissionsProvider androidPermissionsProvider )
    {
        instance.androidPermissionsProvider = androidPermissionsProvider;
    }
}
