/*
 * Fills two fields of a FasterPaymentContinueDialog: the AppNavigator goes into navigator, and the
 * CombinedFeatureFlags into tracker.
 */
package uk.co.alviro.creditcard.ui.main.pay;

import app.config.CombinedFeatureFlags;

import uk.co.alviro.creditcard.navigation.AppNavigator;

public final class PayScreenInjector {
  public static void injectNavigator(FasterPaymentContinueDialog target, AppNavigator navigator) {
    target.navigator = navigator;
  }

  public static void injectPayHandler(FasterPaymentContinueDialog target,
      CombinedFeatureFlags payHandler) {
    target.tracker = payHandler;
  }
}
