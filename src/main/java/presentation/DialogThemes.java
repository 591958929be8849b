package presentation;

import com.newday.pulse.R;

/** Style resource ids used by this package. */
public final class DialogThemes {
  private DialogThemes() {}

  public static final int errorDialog = R.style.error_dialog;
  public static final int fullScreen = R.style.full_screen;
  public static final int infoCardTheme = R.style.info_card_theme;
}
