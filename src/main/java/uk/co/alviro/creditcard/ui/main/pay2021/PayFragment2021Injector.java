/*
 * Static helpers for PayFragment2021 that store the AppNavigator in navigator and the
 * UserPermissions in configProvider, with no checks.
 */
package uk.co.alviro.creditcard.ui.main.pay2021;

import permissions.UserPermissions;

import uk.co.alviro.creditcard.navigation.AppNavigator;

public final class PayFragment2021Injector {
  public static void injectNavigator(PayFragment2021 target, AppNavigator navigator) {
    target.navigator = navigator;
  }

  public static void injectPaymentHandler(PayFragment2021 target, UserPermissions paymentHandler) {
    target.configProvider = paymentHandler;
  }
}
