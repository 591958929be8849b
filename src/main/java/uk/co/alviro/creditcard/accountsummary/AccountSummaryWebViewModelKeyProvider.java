/*
 * Returns the AccountSummaryWebViewModel class name as a view-model key, passed through Dagger's
 * checkNotNullFromProvides, which rejects a null value.
 */
package uk.co.alviro.creditcard.accountsummary;

import dagger.internal.Preconditions;

/**
 * Key provider for the ViewModel {@link uk.co.alviro.creditcard.accountsummary.AccountSummaryWebViewModel}.
 */
public final class AccountSummaryWebViewModelKeyProvider {
  public static String getViewModelKey() {
    return Preconditions.checkNotNullFromProvides(AccountSummaryWebViewModelKey.getViewModelClassName());
  }
}
