/*
 * Holds drawable ids for the collapsed and expanded indicators and for the info and preview icons.
 * Each field is named exactly as its resource.
 */
package resources;

import com.newday.pulse.R;

/** Drawable resource ids used by this package. */
public final class Drawables {
  private Drawables() {}

  public static final int collapsed_indicator = R.drawable.collapsed_indicator;
  public static final int expanded_indicator = R.drawable.expanded_indicator;
  public static final int ic_info = R.drawable.ic_info;
  public static final int ic_preview = R.drawable.ic_preview;
}
