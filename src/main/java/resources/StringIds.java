/*
 * Holds string ids for a score display: min and max score text, a points change, a default
 * last-updated date, and descriptions of the score alone, with a change, or as an increase or
 * decrease.
 */
package resources;

import com.newday.pulse.R;

/** String resource ids used by this package. */
public final class StringIds {
  private StringIds() {}

  public static final int defaultLastUpdatedDate = R.string.default_last_updated_date;
  public static final int maxScoreText = R.string.max_score_text;
  public static final int minScoreText = R.string.min_score_text;
  public static final int pointsChange = R.string.points_change;
  public static final int pointsDecreaseDescription = R.string.points_decrease_description;
  public static final int pointsIncreaseDescription = R.string.points_increase_description;
  public static final int scoreDescription = R.string.score_description;
  public static final int scoreWithChangeDescription = R.string.score_with_change_description;
}
