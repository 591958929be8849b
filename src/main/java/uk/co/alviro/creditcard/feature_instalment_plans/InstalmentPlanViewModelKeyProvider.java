package uk.co.alviro.creditcard.feature_instalment_plans;

import dagger.internal.c_2;

import di.Factory;

public final class InstalmentPlanViewModelKeyProvider implements Factory {
  public static String getViewModelKey() {
    // The key is built from InstalmentPlanViewModelKey's string, so the two always change
    // together.
    return c_2.e(InstalmentPlanViewModelKey.getViewModelClassName());
  }
}
