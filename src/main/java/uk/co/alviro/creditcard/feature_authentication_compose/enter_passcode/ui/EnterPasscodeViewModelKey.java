/*
 * Supplies the fully qualified class name of the enter-passcode view model as a fixed string key.
 */
package uk.co.alviro.creditcard.feature_authentication_compose.enter_passcode.ui;

public final class EnterPasscodeViewModelKey {
  public static String getViewModelClassName() {
    return "uk.co.alviro.creditcard.feature_authentication_compose.enter_passcode.ui.EnterPasscodeViewModel";
  }
}
