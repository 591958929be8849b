package uk.co.alviro.creditcard.accountsummary;

/**
 * Resource ids used by the account summary module.
 */
public final class AccountSummaryAttrIds {
  /**
   * Compile-time constants; callers hold copies of these values from build time.
   */
  public static final int attrFirst = 2130771980;

  public static final int attrSecond = 2130772006;

  public static final int attrThird = 2130772039;
}
