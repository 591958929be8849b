package uk.co.alviro.creditcard.feature_statements;

/**
 * These are compile-time constants, so callers inline them and must be recompiled after any
 * change.
 */
public final class StatementsDrawables {
  public static final int resourceFirst = 2131230981;

  public static final int resourceSecond = 2131231020;

  public static final int resourceThird = 2131231085;

  public StatementsDrawables() {
  }
}
