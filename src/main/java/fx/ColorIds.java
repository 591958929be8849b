/*
 * Re-exports five R.color ids for transaction text and keeps their resource names. Resolve each
 * one through a context to get the actual colour value.
 */
package fx;

import com.newday.pulse.R;

/** Colour resource ids used by this package. */
public final class ColorIds {
  private ColorIds() {}

  public static final int credit_text = R.color.credit_text;
  public static final int default_text = R.color.default_text;
  public static final int description_text = R.color.description_text;
  public static final int group_title_text = R.color.group_title_text;
  public static final int pending_text = R.color.pending_text;
}
