/*
 * Static helpers that store an AppNavigator and a UserPermissions directly into a PayFragment's
 * navigator and userPermissions fields.
 */
package uk.co.alviro.creditcard.ui.main.pay;

import permissions.UserPermissions;

import uk.co.alviro.creditcard.navigation.AppNavigator;

public final class PayFragmentInjector {
  public static void injectNavigator(PayFragment target, AppNavigator navigator) {
    target.navigator = navigator;
  }

  public static void injectPaymentHandler(PayFragment target, UserPermissions paymentHandler) {
    target.userPermissions = paymentHandler;
  }
}
