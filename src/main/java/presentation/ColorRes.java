/*
 * Re-exports six R.color ids under package-local names. MidGray is capitalised while the rest
 * mirror their resource names, and the private constructor blocks instantiation.
 */
package presentation;

import com.newday.pulse.R;

/** Colour resource ids used by this package. */
public final class ColorRes {
  private ColorRes() {}

  public static final int MidGray = R.color.mid_gray;
  public static final int card_art_loading = R.color.card_art_loading;
  public static final int disabled_text = R.color.disabled_text;
  public static final int read = R.color.read;
  public static final int status_bar = R.color.status_bar;
  public static final int unread = R.color.unread;
}
