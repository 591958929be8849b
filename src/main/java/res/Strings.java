package res;

import com.newday.pulse.R;

/** String resource ids used by this package. */
public final class Strings {
  private Strings() {}

  public static final int lp_accessibility_agent = R.string.lp_accessibility_agent;
}
