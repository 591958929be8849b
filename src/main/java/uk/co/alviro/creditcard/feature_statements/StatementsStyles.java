/*
 * Exposes one style resource id from R.style as a public int constant.
 */
package uk.co.alviro.creditcard.feature_statements;

import com.newday.pulse.R;

public final class StatementsStyles {
  public static final int styleResourceId = R.style.Core_PaymentCard_SuccessMessageDialog_NoTitle;

  public StatementsStyles() {
  }
}
