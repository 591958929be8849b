/*
 * Writes the given navigator straight into the username fragment's appNavigator field; a later
 * call replaces the earlier value.
 */
package uk.co.alviro.creditcard.feature_authentication.fragments;

import uk.co.alviro.creditcard.navigation.AppNavigator;

public final class LoginPSD2UsernameFragmentInjector {
  public static void setNavigator(LoginPSD2UsernameFragment instance, AppNavigator navigator) {
    instance.appNavigator = navigator;
  }
}
