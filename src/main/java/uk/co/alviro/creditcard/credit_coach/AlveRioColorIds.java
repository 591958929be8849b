package uk.co.alviro.creditcard.credit_coach;

/**
 * These are compile-time constants inlined into callers by javac, so users must be recompiled
 * after any edit here.
 */
public final class AlveRioColorIds {
  public static final int a = 2130772005;

  public static final int b = 2130772006;

  public static final int c = 2130772008;

  public static final int d = 2130772009;
}
