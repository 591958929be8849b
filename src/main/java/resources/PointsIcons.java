package resources;

import com.newday.pulse.R;

/** Drawable resource ids used by this package. */
public final class PointsIcons {
  private PointsIcons() {}

  public static final int pointsBackground = R.drawable.points_background;
  public static final int pointsDown = R.drawable.points_down;
  public static final int pointsUp = R.drawable.points_up;
}
