/*
 * Supplies the fully qualified class name of the enter-username view model as a fixed string key.
 */
package uk.co.alviro.creditcard.feature_authentication_compose.enter_username.ui;

public final class EnterUserNameViewModelKey {
  public static String getViewModelClassName() {
    return "uk.co.alviro.creditcard.feature_authentication_compose.enter_username.ui.EnterUserNameViewModel";
  }
}
