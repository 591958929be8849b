/*
 * Re-exports the MenuItemButtonDoubleLine styleable so custom view code in this package can read
 * its XML attributes.
 */
package presentation;

import com.newday.pulse.R;

/** Styleable resource ids used by this package. */
public final class StyleableRes {
  private StyleableRes() {}

  /**
   * Pass this array to obtainStyledAttributes. Each constant below is an index into the resulting
   * TypedArray, not a resource id, so it only makes sense together with this array.
   */
  public static final int[] MenuItemButtonDoubleLine = R.styleable.MenuItemButtonDoubleLine;
  public static final int MenuItemButtonDoubleLine_description = R.styleable.MenuItemButtonDoubleLine_description;
  public static final int MenuItemButtonDoubleLine_hideIcon = R.styleable.MenuItemButtonDoubleLine_hideIcon;
  public static final int MenuItemButtonDoubleLine_icon = R.styleable.MenuItemButtonDoubleLine_icon;
  public static final int MenuItemButtonDoubleLine_showInfo = R.styleable.MenuItemButtonDoubleLine_showInfo;
  public static final int MenuItemButtonDoubleLine_showNewLabel = R.styleable.MenuItemButtonDoubleLine_showNewLabel;
  public static final int MenuItemButtonDoubleLine_title = R.styleable.MenuItemButtonDoubleLine_title;
}
