package uk.co.alviro.creditcard.accountsummary;

/**
 * Injects the members of {@link uk.co.alviro.creditcard.accountsummary.AccountSummaryFragment}.
 */
public interface AccountSummaryFragmentInjector {
  /**
   * Injects members into {@code instance}.
   */
  void inject(final AccountSummaryFragment instance);
}
