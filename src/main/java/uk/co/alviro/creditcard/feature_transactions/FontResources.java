package uk.co.alviro.creditcard.feature_transactions;

import com.newday.pulse.R;

/** Font resource ids used by this package. */
public final class FontResources {
  private FontResources() {}

  public static final int transactionFont = R.font.transaction_font;
}
