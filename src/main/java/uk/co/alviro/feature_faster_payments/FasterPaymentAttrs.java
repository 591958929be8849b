/*
 * Four int constants set in a static initializer. They are therefore not compile-time constants,
 * and callers read them at run time.
 */
package uk.co.alviro.feature_faster_payments;

public final class FasterPaymentAttrs {
  public static final int attrFirst;

  public static final int attrFourth;

  public static final int attrSecond;

  public static final int attrThird;

  static {
    attrFirst = 2130772005;
    attrSecond = 2130772006;
    attrThird = 2130772008;
    attrFourth = 2130772009;
  }
}
