package commonresources;

import com.newday.pulse.R;

/** String resource ids used by this package. */
public final class StringRes {
  private StringRes() {}

  public static final int no_browser_error_message = R.string.no_browser_error_message;
  public static final int no_browser_error_title = R.string.no_browser_error_title;
}
