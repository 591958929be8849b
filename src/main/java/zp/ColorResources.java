package zp;

import com.newday.pulse.R;

/** Colour resource ids used by this package. */
public final class ColorResources {
  private ColorResources() {}

  public static final int infoIconTint = R.color.info_icon_tint;
}
