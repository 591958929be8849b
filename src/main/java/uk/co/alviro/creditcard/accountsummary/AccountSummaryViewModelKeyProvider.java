package uk.co.alviro.creditcard.accountsummary;

import dagger.internal.c_2;
import keys.KeyProvider;

/**
 * Key provider for the ViewModel {@link uk.co.alviro.creditcard.accountsummary.AccountSummaryViewModel}.
 */
public final class AccountSummaryViewModelKeyProvider implements KeyProvider {
  /**
   * Derived from the class-name string, so changing that string changes the key.
   */
  public static String getViewModelKey() {
    return c_2.e(AccountSummaryViewModelKey.getViewModelClassName());
  }
}
