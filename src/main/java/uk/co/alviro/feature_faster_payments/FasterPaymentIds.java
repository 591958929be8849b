/*
 * Three int constants set in a static initializer, so callers read them at run time rather than
 * inlining them.
 */
package uk.co.alviro.feature_faster_payments;

public final class FasterPaymentIds {
  public static final int resourceFirst;

  public static final int resourceSecond;

  public static final int resourceThird;

  static {
    resourceFirst = 2131100624;
    resourceSecond = 2131100625;
    resourceThird = 2131100707;
  }
}
