package rewards;

import com.newday.pulse.R;

/** Drawable resource ids used by this package. */
public final class RewardsState {
  private RewardsState() {}

  public static final int infoIcon = R.drawable.info_icon;
}
