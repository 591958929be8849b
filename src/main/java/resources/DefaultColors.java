package resources;

import com.newday.pulse.R;

/** Colour resource ids used by this package. */
public final class DefaultColors {
  private DefaultColors() {}

  public static final int BUTTON_TEXT = R.color.button_text;
}
