package res;

import com.newday.pulse.R;

/** Plurals resource ids used by this package. */
public final class Plurals {
  private Plurals() {}

  public static final int hyperlinks_count = R.plurals.hyperlinks_count;
}
