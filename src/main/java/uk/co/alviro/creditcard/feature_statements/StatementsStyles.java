package uk.co.alviro.creditcard.feature_statements;

import com.newday.pulse.R;

/**
 * This is a compile-time constant, so callers inline it and must be recompiled after any change.
 */
public final class StatementsStyles {
  public static final int styleResourceId = R.style.Core_PaymentCard_SuccessMessageDialog_NoTitle;

  public StatementsStyles() {
  }
}
