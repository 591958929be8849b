package uk.co.alviro.creditcard.feature_instalment_plans;

import com.newday.pulse.R;

// Raw resource ids.
public final class InstalmentPlansResourceIdsThree {
  /**
   * The literal ids are compile-time constants that callers inline, so changing one means rebuilding every
   * caller.
   */
  public static final int idFirst = 2131231032;

  public static final int idSecond = 2131231062;

  public static final int idThird = R.drawable.active_plan_icon;
}
