/*
 * Aliases six R.drawable ids as constants. Five use upper snake case and toolbarUpIcon uses camel
 * case, but each simply equals its R.drawable field.
 */
package uk.co.alviro.creditcard.bip;

import com.newday.pulse.R;

/** Drawable resource ids used by this package. */
public final class BipDrawableResources {
  private BipDrawableResources() {}

  public static final int ACCOUNT_SUMMARY_ICON = R.drawable.account_summary_icon;
  public static final int DIRECT_DEBIT_ICON = R.drawable.direct_debit_icon;
  public static final int MAKING_PAYMENTS_ICON = R.drawable.making_payments_icon;
  public static final int MY_ACCOUNT_ICON = R.drawable.my_account_icon;
  public static final int SPENDING_CAPS_ICON = R.drawable.spending_caps_icon;
  public static final int toolbarUpIcon = R.drawable.toolbar_up_icon;
}
