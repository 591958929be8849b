/*
 * Static setter that stores the given Theme in the theme field of an AccountSummaryComposeFragment
 * instance.
 */
package uk.co.alviro.creditcard.accountsummary;

import uk.co.alviro.library_compose_widgets.theme.Theme;

public final class AccountSummaryComposeFragmentInjector
{
    public static void injectTheme( final AccountSummaryComposeFragment instance,
            final Theme theme )
    {
        instance.theme = theme;
    }
}
