package resources;

import com.newday.pulse.R;

/** Layout resource ids used by this package. */
public final class Layouts {
  private Layouts() {}

  public static final int menu_item_button_single_line = R.layout.menu_item_button_single_line;
}
