package uk.co.alviro.creditcard.direct_debit;

import com.newday.pulse.R;

/** View id resource ids used by this package. */
public final class DirectDebitIds {
  private DirectDebitIds() {}

  public static final int BOOSTED = R.id.boosted;
  public static final int DDG = R.id.ddg;
  public static final int FIXED_PAYMENT = R.id.fixed_payment;
  public static final int FULL_BALANCE = R.id.full_balance;
  public static final int REQUESTED = R.id.requested;
  public static final int SELECTED = R.id.selected;
}
