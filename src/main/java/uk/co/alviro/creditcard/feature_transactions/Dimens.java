package uk.co.alviro.creditcard.feature_transactions;

import com.newday.pulse.R;

/** Dimension resource ids used by this package. */
public final class Dimens {
  private Dimens() {}

  public static final int link_height = R.dimen.link_height;
  public static final int spacing_large = R.dimen.spacing_large;
  public static final int spacing_small = R.dimen.spacing_small;
}
