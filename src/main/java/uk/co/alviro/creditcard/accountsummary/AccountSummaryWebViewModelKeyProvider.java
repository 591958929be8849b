package uk.co.alviro.creditcard.accountsummary;

import dagger.internal.c_2;
import keys.KeyProvider;

/**
 * Key provider for the ViewModel {@link uk.co.alviro.creditcard.accountsummary.AccountSummaryWebViewModel}.
 */
public final class AccountSummaryWebViewModelKeyProvider implements KeyProvider {
  /**
   * Built from the class-name string; any change to that string changes the key.
   */
  public static String getViewModelKey() {
    return c_2.e(AccountSummaryWebViewModelKey.getViewModelClassName());
  }
}
