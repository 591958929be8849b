/*
 * Static helpers that fill three ViewCardFragment fields directly: the FingerprintKeyManager goes
 * into biometricComponent, the AppNavigator into navigator, and the UserPermissions into
 * userPermissions.
 */
package uk.co.alviro.creditcard.ui.orion.view_card;

import app.auth.FingerprintKeyManager;

import permissions.UserPermissions;

import uk.co.alviro.creditcard.navigation.AppNavigator;

public final class ViewCardFragmentInjector {
  public static void injectCardHandler(ViewCardFragment target,
      FingerprintKeyManager cardHandler) {
    target.biometricComponent = cardHandler;
  }

  public static void injectNavigator(ViewCardFragment target, AppNavigator navigator) {
    target.navigator = navigator;
  }

  public static void injectPaymentHandler(ViewCardFragment target,
      UserPermissions paymentHandler) {
    target.userPermissions = paymentHandler;
  }
}
