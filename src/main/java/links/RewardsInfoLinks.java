package links;

import com.newday.pulse.R;

/** Title string resource ids of the rewards information pages. */
public final class RewardsInfoLinks {
  private RewardsInfoLinks() {}

  public static final int howToEarnPoints = R.string.rewards_how_to_earn_points;
  public static final int howToConvertPoints = R.string.rewards_how_to_convert_points;
  public static final int yourDigitalVouchers = R.string.rewards_your_digital_vouchers;
}
