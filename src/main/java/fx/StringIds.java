package fx;

import com.newday.pulse.R;

/** String resource ids used by this package. */
public final class StringIds {
  private StringIds() {}

  public static final int trans_item_def_value = R.string.trans_item_def_value;
}
