package uk.co.alviro.creditcard.accountsummary;

/**
 * Provides the fully qualified class name of {@link uk.co.alviro.creditcard.accountsummary.AccountSummaryWebViewModel}.
 */
public final class AccountSummaryWebViewModelKey {
  /**
   * Keep this literal in step with the class's real package and name.
   */
  public static String getViewModelClassName() {
    return "uk.co.alviro.creditcard.accountsummary.AccountSummaryWebViewModel";
  }
}
