package uk.co.alviro.creditcard.accountsummary;

/**
 * Resource id used by the account summary module.
 */
public final class AccountSummaryStyleIds {
  /**
   * A static final int is inlined into the classes that reference it.
   */
  public static final int styleId = 2132148581;
}
