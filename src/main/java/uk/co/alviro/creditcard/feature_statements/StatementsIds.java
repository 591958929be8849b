package uk.co.alviro.creditcard.feature_statements;

/**
 * These are compile-time constants, so callers inline them and must be recompiled after any
 * change.
 */
public final class StatementsIds {
  public static final int resourceFirst = 2131165831;

  public static final int resourceSecond = 2131165838;

  public static final int resourceThird = 2131166221;

  public StatementsIds() {
  }
}
