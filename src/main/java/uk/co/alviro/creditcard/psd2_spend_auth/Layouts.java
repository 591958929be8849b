package uk.co.alviro.creditcard.psd2_spend_auth;

import com.newday.pulse.R;

/** Layout resource ids used by this package. */
public final class Layouts {
  private Layouts() {}

  public static final int psd2TransactionOutcome = R.layout.psd2_transaction_outcome;
}
