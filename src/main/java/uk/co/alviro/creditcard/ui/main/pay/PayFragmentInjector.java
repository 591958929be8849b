package uk.co.alviro.creditcard.ui.main.pay;

import permissions.UserPermissions;

import uk.co.alviro.creditcard.navigation.AppNavigator;

public final class PayFragmentInjector {
  public static void injectNavigator(PayFragment target, AppNavigator navigator) {
    target.navigator = navigator;
  }

  /**
   * The UserPermissions argument is stored in viewModelFactory3.
   */
  public static void injectPaymentHandler(PayFragment target, UserPermissions paymentHandler) {
    target.viewModelFactory3 = paymentHandler;
  }
}
