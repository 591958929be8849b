/*
 * Returns the instalment plan view model key, using Dagger's Preconditions so a null value fails
 * at once.
 */
package uk.co.alviro.creditcard.feature_instalment_plans;

import dagger.internal.Preconditions;


public final class InstalmentPlanViewModelKeyProvider {
  public static String getViewModelKey() {
    return Preconditions.checkNotNullFromProvides(InstalmentPlanViewModelKey.getViewModelClassName());
  }
}
