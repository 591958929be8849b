/*
 * Holds two literal attribute ids as compile-time constants, inlined by callers.
 */
package uk.co.alviro.creditcard.feature_statements;

public final class StatementsAttrs {
  public static final int attrFirst = 2130772005;

  public static final int attrSecond = 2130772009;

  public StatementsAttrs() {
  }
}
