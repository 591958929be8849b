package uk.co.alviro.creditcard.feature_welcome_portal;

import com.newday.pulse.R;

/** Drawable resource ids used by this package. */
public final class DrawableRes {
  private DrawableRes() {}

  public static final int logo = R.drawable.logo;
  public static final int setUpComplete = R.drawable.set_up_complete;
}
