package uk.co.alviro.creditcard.direct_debit;

import com.newday.pulse.R;

/** View id resource ids used by this package: the edit menu's options (dd_edit_menu) for DDEditMenuFragment.onClick. */
public final class DirectDebitIds {
  private DirectDebitIds() {}

  public static final int BOOSTED = R.id.tv_boosted_payment_desc;
  public static final int DDG = R.id.ddg;
  public static final int FIXED_PAYMENT = R.id.tv_other_payment_desc;
  public static final int FULL_BALANCE = R.id.tv_full_payment_desc;
  public static final int REQUESTED = R.id.tv_minimum_payment_desc;
  public static final int SELECTED = R.id.selected;
}
