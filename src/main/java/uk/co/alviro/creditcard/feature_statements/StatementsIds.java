package uk.co.alviro.creditcard.feature_statements;

import com.newday.pulse.R;

/**
 * The literal ids are compile-time constants, so callers inline them and must be recompiled after any
 * change.
 */
public final class StatementsIds {
  public static final int resourceFirst = R.dimen.content_padding;

  public static final int resourceSecond = 2131165838;

  public static final int resourceThird = 2131166221;

  public StatementsIds() {
  }
}
