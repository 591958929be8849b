/*
 * Exposes colour resource ids under short local names. Each value is an id that must be resolved
 * through resources, and the private constructor prevents instantiation.
 */
package uk.co.alviro.creditcard.feature_statements;

import com.newday.pulse.R;

/** Colour resource ids used by this package. */
public final class StatementsColors {
  private StatementsColors() {}

  public static final int divider = R.color.divider;
  public static final int iconTint = R.color.icon_tint;
  public static final int surface = R.color.surface;
  public static final int toolbarIcon = R.color.toolbar_icon;
  public static final int yearText = R.color.year_text;
}
