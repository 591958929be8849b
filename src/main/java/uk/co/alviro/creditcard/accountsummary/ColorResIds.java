/*
 * Copies six R.color ids into camel-case constants that code such as NoTransactionItem passes to
 * colorResource. Background and backgroundColor are two separate resources.
 */
package uk.co.alviro.creditcard.accountsummary;

import com.newday.pulse.R;

/** Colour resource ids used by this package. */
public final class ColorResIds {
  private ColorResIds() {}

  public static final int background = R.color.background;
  public static final int backgroundColor = R.color.background_color;
  public static final int defaultErrorText = R.color.default_error_text;
  public static final int divider = R.color.divider;
  public static final int errorText = R.color.error_text;
  public static final int noConnectionText = R.color.no_connection_text;
}
