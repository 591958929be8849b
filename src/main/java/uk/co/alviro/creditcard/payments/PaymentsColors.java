/*
 * Exposes the app's colour resource ids for buttons, indicators and palette tones as static int
 * constants, referenced by the payments package instead of R.
 */
package uk.co.alviro.creditcard.payments;

import com.newday.pulse.R;

/** Colour resource ids used by this package. */
public final class PaymentsColors {
  private PaymentsColors() {}

  public static final int buttonDisabledText = R.color.button_disabled_text;
  public static final int buttonText = R.color.button_text;
  public static final int greenDark = R.color.green_dark;
  public static final int loadingIndicator = R.color.loading_indicator;
  public static final int pinkLight = R.color.pink_light;
  public static final int progressIndicator = R.color.progress_indicator;
  public static final int sage = R.color.sage;
}
