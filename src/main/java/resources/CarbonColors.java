package resources;

import com.newday.pulse.R;

/** Colour resource ids used by this package. */
public final class CarbonColors {
  private CarbonColors() {}

  public static final int linkText = R.color.link_text;
}
