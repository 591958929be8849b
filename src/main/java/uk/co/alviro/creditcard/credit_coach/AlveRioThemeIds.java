package uk.co.alviro.creditcard.credit_coach;

/**
 * This single compile-time constant is inlined by javac into its callers, so they need rebuilding
 * after a change.
 */
public final class AlveRioThemeIds {
  public static final int a = 2132148580;
}
