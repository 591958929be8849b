package compose.res;

import com.newday.pulse.R;

/** Colour resource ids used by this package. */
public final class Colors {
  private Colors() {}

  public static final int learnMoreLink = R.color.learn_more_link;
}
