package zp;

import com.newday.pulse.R;

/** Drawable resource ids used by this package. */
public final class DrawableResources {
  private DrawableResources() {}

  public static final int infoIcon = R.drawable.info_icon;
}
