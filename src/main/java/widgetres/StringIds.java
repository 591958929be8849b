/*
 * Copies five string resource ids from R into constants for this package's code. The private
 * constructor keeps this a holder that is never instantiated.
 */
package widgetres;

import com.newday.pulse.R;

/** String resource ids used by this package. */
public final class StringIds {
  private StringIds() {}

  public static final int biometricsText0 = R.string.biometrics_text0;
  public static final int biometricsText1 = R.string.biometrics_text1;
  public static final int biometricsText2 = R.string.biometrics_text2;
  public static final int ellipsis = R.string.ellipsis;
  public static final int spinnerHidden = R.string.spinner_hidden;
}
