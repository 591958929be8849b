package uk.co.alviro.creditcard.feature_instalment_plans;

import com.newday.pulse.R;

// Raw resource ids.
public final class InstalmentPlansResourceIdsOne {
  /**
   * The literal ids are compile-time constants that callers inline, so changing one means rebuilding every
   * caller.
   */
  public static final int idFirst = 2131099790;

  public static final int idSecond = R.color.progress_indicator;

  public static final int idThird = R.color.light_gray;
}
