package uk.co.alviro.creditcard.feature_instalment_plans;

import com.newday.pulse.R;

/** Colour resource ids used by this package. */
public final class InstalmentPlanResourceIdsOne {
  private InstalmentPlanResourceIdsOne() {}

  public static final int status_title_colour = R.color.status_title_colour;
}
