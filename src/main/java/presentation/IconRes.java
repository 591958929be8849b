package presentation;

import com.newday.pulse.R;

/** Drawable resource ids used by this package. */
public final class IconRes {
  private IconRes() {}

  public static final int envelope = R.drawable.envelope;
  public static final int warning = R.drawable.warning;
}
