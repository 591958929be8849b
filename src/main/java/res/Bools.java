package res;

import com.newday.pulse.R;

/** Boolean resource ids used by this package. */
public final class Bools {
  private Bools() {}

  public static final int hide_timer = R.bool.hide_timer;
  public static final int use_default_copy_text = R.bool.use_default_copy_text;
}
