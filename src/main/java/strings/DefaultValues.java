/*
 * Holds string ids for available-to-spend and balance, each as a label plus a content description,
 * and a credit limit text. It shares its simple name with resources.DefaultValues.
 */
package strings;

import com.newday.pulse.R;

/** String resource ids used by this package. */
public final class DefaultValues {
  private DefaultValues() {}

  public static final int availableToSpendContentDescription = R.string.available_to_spend_content_description;
  public static final int availableToSpendLabel = R.string.available_to_spend_label;
  public static final int balanceContentDescription = R.string.balance_content_description;
  public static final int balanceLabel = R.string.balance_label;
  public static final int creditLimitText = R.string.credit_limit_text;
}
