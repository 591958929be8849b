package uk.co.alviro.creditcard.feature_card_name_options;

import com.newday.pulse.R;

/** Colour resource ids used by this package. */
public final class ColorResources {
  private ColorResources() {}

  public static final int divider = R.color.divider;
  public static final int radioButtonSelected = R.color.radio_button_selected;
}
