package resources;

import com.newday.pulse.R;

/** Drawable resource ids used by this package. */
public final class Icons {
  private Icons() {}

  public static final int CheckFilled = R.drawable.check_filled;
}
