/*
 * Holds the error dialog's title, message and button string ids for this package; the private
 * constructor blocks instances.
 */
package uk.co.alviro.creditcard.feature_instalment_plans;

import com.newday.pulse.R;

/** String resource ids used by this package. */
public final class Strings {
  private Strings() {}

  public static final int errorDialogButton = R.string.error_dialog_button;
  public static final int errorDialogMessage = R.string.error_dialog_message;
  public static final int errorDialogTitle = R.string.error_dialog_title;
}
