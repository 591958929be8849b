package presentation;

import com.newday.pulse.R;

/** Drawable resource ids used by this package. */
public final class DrawableIds {
  private DrawableIds() {}

  public static final int ic_logo_maintenance = R.drawable.ic_logo_maintenance;
  public static final int ic_period = R.drawable.ic_period;
}
