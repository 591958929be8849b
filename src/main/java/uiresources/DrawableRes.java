/*
 * Copies five card art drawable ids from R into constants; the private constructor keeps the class
 * from being instantiated.
 */
package uiresources;

import com.newday.pulse.R;

/** Drawable resource ids used by this package. */
public final class DrawableRes {
  private DrawableRes() {}

  public static final int card_art_background = R.drawable.card_art_background;
  public static final int card_art_closed = R.drawable.card_art_closed;
  public static final int card_art_default = R.drawable.card_art_default;
  public static final int card_art_error = R.drawable.card_art_error;
  public static final int card_art_frozen = R.drawable.card_art_frozen;
}
