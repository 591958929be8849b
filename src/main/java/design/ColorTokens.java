package design;

import com.newday.pulse.R;

/** Colour resource ids used by this package. */
public final class ColorTokens {
  private ColorTokens() {}

  public static final int container = R.color.container;
  public static final int contentColor = R.color.content_color;
  public static final int disabledContentColor = R.color.disabled_content_color;
}
