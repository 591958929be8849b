package uk.co.alviro.creditcard.accountsummary;

/**
 * Provides the fully qualified class name of {@link uk.co.alviro.creditcard.accountsummary.AccountSummaryViewModel}.
 */
public final class AccountSummaryViewModelKey {
  /**
   * This literal must stay equal to the class's full name if that class is renamed or moved.
   */
  public static String getViewModelClassName() {
    return "uk.co.alviro.creditcard.accountsummary.AccountSummaryViewModel";
  }
}
