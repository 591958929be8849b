/*
 * Re-exports R.id values under package-local names, so code in this package can find views through
 * one holder that cannot be instantiated.
 */
package presentation;

import com.newday.pulse.R;

/** View id resource ids used by this package. */
public final class IdRes {
  private IdRes() {}

  public static final int closeButton = R.id.close_button;
  public static final int contentContainer = R.id.content_container;
  /**
   * The menu_item_* constants keep their resource names while the others are camel-cased, so
   * search both spellings when renaming.
   */
  public static final int menu_item_arrow = R.id.menu_item_arrow;
  public static final int menu_item_desc = R.id.menu_item_desc;
  public static final int menu_item_image = R.id.menu_item_image;
  public static final int menu_item_info = R.id.menu_item_info;
  public static final int menu_item_layout_double = R.id.menu_item_layout_double;
  public static final int menu_item_new_label = R.id.menu_item_new_label;
  public static final int menu_item_text = R.id.menu_item_text;
  public static final int titleText = R.id.title_text;
  public static final int webDialogFragment = R.id.web_dialog_fragment;
}
