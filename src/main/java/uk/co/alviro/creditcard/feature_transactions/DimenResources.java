/*
 * Exposes three dimension resource ids under local names. The values are ids, resolved to sizes
 * through resources.
 */
package uk.co.alviro.creditcard.feature_transactions;

import com.newday.pulse.R;

/** Dimension resource ids used by this package. */
public final class DimenResources {
  private DimenResources() {}

  public static final int logoSize = R.dimen.logo_size;
  public static final int paddingRegular = R.dimen.padding_regular;
  public static final int paddingSmall = R.dimen.padding_small;
}
