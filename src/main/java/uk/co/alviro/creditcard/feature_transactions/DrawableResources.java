/*
 * Exposes drawable resource ids from the shared R class under local names, so this package can use
 * them without importing R. Each field holds only an id; the drawable is loaded through resources.
 * The private constructor stops instantiation.
 */
package uk.co.alviro.creditcard.feature_transactions;

import com.newday.pulse.R;

/** Drawable resource ids used by this package. */
public final class DrawableResources {
  private DrawableResources() {}

  public static final int carbonIcon = R.drawable.carbon_icon;
  public static final int creditIcon = R.drawable.credit_icon;
  public static final int defaultIcon = R.drawable.default_icon;
  public static final int feeIcon = R.drawable.fee_icon;
  public static final int filterIcon = R.drawable.filter_icon;
  public static final int icon = R.drawable.icon;
  public static final int infoIcon = R.drawable.info_icon;
  public static final int merchantAddressIcon = R.drawable.merchant_address_icon;
  public static final int merchantLogo = R.drawable.merchant_logo;
  public static final int negativeAmountIcon = R.drawable.negative_amount_icon;
  public static final int pendingIcon = R.drawable.pending_icon;
  public static final int transactionIcon = R.drawable.transaction_icon;
}
