/*
 * Holds the success and failure drawable ids of the instalment plan feature as constants; the
 * private constructor blocks instances.
 */
package uk.co.alviro.creditcard.feature_instalment_plans;

import com.newday.pulse.R;

/** Drawable resource ids used by this package. */
public final class InstalmentPlanResourceIdsThree {
  private InstalmentPlanResourceIdsThree() {}

  public static final int instalment_plan_fail = R.drawable.instalment_plan_fail;
  public static final int instalment_plan_success = R.drawable.instalment_plan_success;
}
