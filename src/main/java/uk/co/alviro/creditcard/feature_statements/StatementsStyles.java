package uk.co.alviro.creditcard.feature_statements;

/**
 * This is a compile-time constant, so callers inline it and must be recompiled after any change.
 */
public final class StatementsStyles {
  public static final int styleResourceId = 2132148581;

  public StatementsStyles() {
  }
}
