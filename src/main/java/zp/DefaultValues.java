/*
 * Holds four string resource ids: a visible label and an accessibility content description for the
 * available amount and for the balance amount. The private constructor prevents instances.
 */
package zp;

import com.newday.pulse.R;

/** String resource ids used by this package. */
public final class DefaultValues {
  private DefaultValues() {}

  public static final int availableAmountContentDescription = R.string.available_amount_content_description;
  public static final int availableAmountLabel = R.string.available_amount_label;
  public static final int balanceAmountContentDescription = R.string.balance_amount_content_description;
  public static final int balanceAmountLabel = R.string.balance_amount_label;
}
