/*
 * Static helpers that fill PaymentCalculatorFragment fields. Both navigator methods take an
 * AppNavigator but write different fields: injectNavigator sets appNavigator, and injectRouter
 * sets navigator.
 */
package uk.co.alviro.creditcard.ui.orion.payment;

import permissions.UserPermissions;

import uk.co.alviro.creditcard.navigation.AppNavigator;

public final class PaymentCalculatorFragmentInjector {
  public static void injectNavigator(PaymentCalculatorFragment target, AppNavigator navigator) {
    target.appNavigator = navigator;
  }

  public static void injectRouter(PaymentCalculatorFragment target, AppNavigator router) {
    target.navigator = router;
  }

  public static void injectPaymentHandler(PaymentCalculatorFragment target,
      UserPermissions paymentHandler) {
    target.permissionsProvider = paymentHandler;
  }
}
