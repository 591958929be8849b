package uk.co.alviro.creditcard.feature_instalment_plans;

import com.newday.pulse.R;

/** Drawable resource ids used by this package. */
public final class InstalmentPlanIconResources {
  private InstalmentPlanIconResources() {}

  public static final int activePlanIcon = R.drawable.active_plan_icon;
  public static final int inactivePlanIcon = R.drawable.inactive_plan_icon;
}
