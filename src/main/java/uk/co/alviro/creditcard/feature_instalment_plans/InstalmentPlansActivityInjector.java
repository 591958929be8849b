/*
 * The activity's component is cast to this interface to inject an InstalmentPlansActivity.
 */
package uk.co.alviro.creditcard.feature_instalment_plans;

public interface InstalmentPlansActivityInjector {
  void injectInstalmentPlansActivity(InstalmentPlansActivity instalmentPlansActivity);
}
