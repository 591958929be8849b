package resources;

import com.newday.pulse.R;

/** Colour resource ids used by this package. */
public final class ColorResources {
  private ColorResources() {}

  public static final int colorB = R.color.color_b;
}
