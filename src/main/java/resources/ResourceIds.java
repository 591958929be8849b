package resources;

import com.newday.pulse.R;

/** View id resource ids used by this package. */
public final class ResourceIds {
  private ResourceIds() {}

  public static final int SNACKBAR_TEXT = R.id.snackbar_text;
  public static final int bottomSheet = R.id.design_bottom_sheet;
}
