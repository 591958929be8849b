package compose.res;

import com.newday.pulse.R;

/** String resource ids used by this package. */
public final class Strings {
  private Strings() {}

  public static final int learnMore = R.string.learn_more;
}
