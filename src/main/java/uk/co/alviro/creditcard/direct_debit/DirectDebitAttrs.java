/*
 * Holds four int constants whose names repeat their own hex values; as compile-time constants they
 * are copied into every class that reads them.
 */
package uk.co.alviro.creditcard.direct_debit;

public final class DirectDebitAttrs {
  public static final int attr_7f010025 = 0x7f010025;

  public static final int attr_7f010026 = 0x7f010026;

  public static final int attr_7f010028 = 0x7f010028;

  public static final int attr_7f010029 = 0x7f010029;
}
