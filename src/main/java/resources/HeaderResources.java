/*
 * Holds the action_icon, app_icon and header_icon string ids and a subtitle. subtitle shares its
 * id with resources.Strings.subtitle.
 */
package resources;

import com.newday.pulse.R;

/** String resource ids used by this package. */
public final class HeaderResources {
  private HeaderResources() {}

  public static final int actionIcon = R.string.action_icon;
  public static final int appIcon = R.string.app_icon;
  public static final int headerIcon = R.string.header_icon;
  public static final int subtitle = R.string.subtitle;
}
