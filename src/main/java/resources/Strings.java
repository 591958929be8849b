/*
 * Holds string ids for a button label, title, subtitle, info button description, username icon
 * description and loading placeholder. The simple name clashes with res.Strings.
 */
package resources;

import com.newday.pulse.R;

/** String resource ids used by this package. */
public final class Strings {
  private Strings() {}

  public static final int buttonText = R.string.button_text;
  public static final int info_button_description = R.string.info_button_description;
  /**
   * Same id as HeaderResources.subtitle.
   */
  public static final int subtitle = R.string.subtitle;
  public static final int title = R.string.title;
  public static final int usernameIconContentDescription = R.string.username_icon_content_description;
  public static final int usernameLoadingPlaceholder = R.string.username_loading_placeholder;
}
