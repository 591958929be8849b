package uk.co.alviro.creditcard.feature_instalment_plans;

import com.newday.pulse.R;

// Resource ids.
public final class InstalmentPlansResourceIdsTwo {
  /**
   * These are compile-time constants that callers inline, so changing one means rebuilding every
   * caller.
   */
  public static final int idFirst = 2131165831;

  public static final int idSecond = R.dimen.content_padding;

  public static final int idThird = R.dimen.content_padding;

  public static final int itemPadding = idSecond;

  public static final int itemPaddingTop = idThird;
}
