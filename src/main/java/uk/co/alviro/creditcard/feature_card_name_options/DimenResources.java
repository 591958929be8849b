/*
 * Re-exports dimension resource ids from the app's R class as named constants, so code in this
 * package reads them from one place; the private constructor blocks instances.
 */
package uk.co.alviro.creditcard.feature_card_name_options;

import com.newday.pulse.R;

/** Dimension resource ids used by this package. */
public final class DimenResources {
  private DimenResources() {}

  public static final int radioButtonVerticalPadding = R.dimen.radio_button_vertical_padding;
  public static final int screenPadding = R.dimen.screen_padding;
  public static final int spacerLarge = R.dimen.spacer_large;
  public static final int spacerMedium = R.dimen.spacer_medium;
  public static final int spacerSmall = R.dimen.spacer_small;
  public static final int statusCardTopPadding = R.dimen.status_card_top_padding;
  public static final int toolbarPadding = R.dimen.toolbar_padding;
}
