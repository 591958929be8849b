/*
 * Writes the given navigator into the enter-code fragment's appNavigator field; the class holds no
 * state, so repeat calls overwrite.
 */
package uk.co.alviro.creditcard.feature_authentication.orion;

import uk.co.alviro.creditcard.navigation.AppNavigator;

public final class LoginPSD2EnterCodeFragmentOrionInjector {
  public static void setNavigator(LoginPSD2EnterCodeFragmentOrion instance, AppNavigator navigator) {
    instance.appNavigator = navigator;
  }
}
