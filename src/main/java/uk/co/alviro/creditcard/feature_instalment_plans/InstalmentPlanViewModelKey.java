/*
 * Supplies the fully qualified class name of the instalment plan view model as a string key.
 */
package uk.co.alviro.creditcard.feature_instalment_plans;

public final class InstalmentPlanViewModelKey {
  public static String getViewModelClassName() {
    return "uk.co.alviro.creditcard.feature_instalment_plans.InstalmentPlanViewModel";
  }
}
