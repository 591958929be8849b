package palette;

import com.newday.pulse.R;

/** Colour resource ids used by this package. */
public final class PaletteColors {
  private PaletteColors() {}

  public static final int link = R.color.link;
}
