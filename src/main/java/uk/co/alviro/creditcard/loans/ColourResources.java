package uk.co.alviro.creditcard.loans;

import com.newday.pulse.R;

/** Colour resource ids used by this package. */
public final class ColourResources {
  private ColourResources() {}

  public static final int bodyText = R.color.body_text;
  public static final int titleText = R.color.title_text;
}
