package res;

import com.newday.pulse.R;

/** Drawable resource ids used by this package. */
public final class DrawableRes {
  private DrawableRes() {}

  public static final int appcloseLogo = R.drawable.appclose_logo;
}
