package strings;

import com.newday.pulse.R;

/** String resource ids used by this package. */
public final class StringRes {
  private StringRes() {}

  public static final int iconDescription = R.string.icon_description;
  public static final int noTitle = R.string.no_title;
  public static final int pdfUnavailableMessage = R.string.pdf_unavailable_message;
}
