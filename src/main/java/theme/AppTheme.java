package theme;

import com.newday.pulse.R;

/** Colour resource ids of the shared buttons. */
public final class AppTheme {
  private AppTheme() {}

  public static final int buttonBackground = R.color.primary;
  public static final int buttonContent = R.color.button_content;
}
