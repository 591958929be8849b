package uk.co.alviro.creditcard.credit_coach;

import com.newday.pulse.R;

/** String resource ids used by this package. */
public final class Strings {
  private Strings() {}

  public static final int errorDialogTitle = R.string.error_dialog_title;
  public static final int repaymentCalculatorTitle = R.string.repayment_calculator_title;
}
