package uk.co.alviro.creditcard.feature_statements;

import com.newday.pulse.R;

/**
 * The literal ids are compile-time constants, so callers inline them and must be recompiled after any
 * change.
 */
public final class StatementsDrawables {
  public static final int resourceFirst = 2131230981;

  public static final int resourceSecond = R.drawable.ic_chevron_right;

  public static final int resourceThird = R.drawable.toolbar_icon;

  public StatementsDrawables() {
  }
}
