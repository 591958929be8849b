package uk.co.alviro.creditcard.direct_debit;

import com.newday.pulse.R;

/** Colour resource ids used by this package. */
public final class DirectDebitColors {
  private DirectDebitColors() {}

  public static final int sand = R.color.sand;
}
