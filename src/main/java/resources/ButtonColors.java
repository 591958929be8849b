package resources;

import com.newday.pulse.R;

/** Colour resource ids used by this package. */
public final class ButtonColors {
  private ButtonColors() {}

  public static final int monthPickerButtonTextColor = R.color.primary;
}
