package resources;

import com.newday.pulse.R;

/** View id resource ids used by this package. */
public final class ViewIds {
  private ViewIds() {}

  public static final int menu_item_arrow = R.id.menu_item_arrow;
  public static final int menu_item_image = R.id.menu_item_image;
  public static final int menu_item_layout_single = R.id.menu_item_layout_single;
  public static final int menu_item_text = R.id.menu_item_text;
}
