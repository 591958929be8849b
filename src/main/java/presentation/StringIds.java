/*
 * Re-exports the R.string ids for the maintenance texts and the period image description. The
 * values are ids to resolve through getString, not the text itself.
 */
package presentation;

import com.newday.pulse.R;

/** String resource ids used by this package. */
public final class StringIds {
  private StringIds() {}

  public static final int imageMaintenance = R.string.image_maintenance;
  public static final int messageMaintenance = R.string.message_maintenance;
  public static final int periodImageDescription = R.string.period_image_description;
  public static final int titleMaintenance = R.string.title_maintenance;
}
