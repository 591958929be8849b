package resources;

import com.newday.pulse.R;

/** Default resource ids of the app's custom widgets. */
public final class ViewDefaults {
  private ViewDefaults() {}

  public static final int digitBackground = R.drawable.abc_edit_text_material;
}
