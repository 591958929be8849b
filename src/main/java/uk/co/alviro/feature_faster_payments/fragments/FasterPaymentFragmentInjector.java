/*
 * Stores the AppNavigator in the navigator field of an FPTechIssueBaseFragment, which is the type
 * this helper targets.
 */
package uk.co.alviro.feature_faster_payments.fragments;

import uk.co.alviro.creditcard.navigation.AppNavigator;

public final class FasterPaymentFragmentInjector {
  public static void injectNavigator(FPTechIssueBaseFragment target, AppNavigator navigator) {
    target.navigator = navigator;
  }
}
