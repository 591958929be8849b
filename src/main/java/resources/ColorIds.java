/*
 * Holds colour ids for an arc's empty part, up and down arrows, a carousel indicator,
 * expandable_card_title, label and points text, and a plain grey.
 */
package resources;

import com.newday.pulse.R;

/** Colour resource ids used by this package. */
public final class ColorIds {
  private ColorIds() {}

  public static final int arcEmpty = R.color.arc_empty;
  public static final int arrowDown = R.color.arrow_down;
  public static final int arrowUp = R.color.arrow_up;
  public static final int carouselIndicator = R.color.carousel_indicator;
  public static final int expandable_card_title = R.color.expandable_card_title;
  public static final int grey = R.color.grey;
  public static final int labelText = R.color.label_text;
  public static final int pointsText = R.color.points_text;
}
