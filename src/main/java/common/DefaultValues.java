package common;

import com.newday.pulse.R;

/** String resource ids used by this package. */
public final class DefaultValues {
  private DefaultValues() {}

  public static final int defaultErrorAmountText = R.string.default_error_amount_text;
}
