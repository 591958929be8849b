package uk.co.alviro.creditcard.accountsummary;

/**
 * Resource ids used by the account summary module.
 */
public final class AccountSummaryDrawableIds {
  /**
   * Compile-time int constants, inlined wherever they are referenced.
   */
  public static final int drawableFirst = 2131230876;

  public static final int drawableSecond = 2131231065;

  public static final int drawableThird = 2131231181;
}
