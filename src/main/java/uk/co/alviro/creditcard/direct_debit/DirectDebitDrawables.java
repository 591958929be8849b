package uk.co.alviro.creditcard.direct_debit;

/**
 * Callers inline these constant values; recompile them after any change here.
 */
public final class DirectDebitDrawables {
  public static final int drawable_7f080125 = 0x7f080125;

  public static final int drawable_7f080174 = 0x7f080174;

  public static final int drawable_7f0801a6 = 0x7f0801a6;
}
