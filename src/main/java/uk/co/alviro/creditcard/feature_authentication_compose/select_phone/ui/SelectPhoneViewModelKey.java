/*
 * Supplies the fully qualified class name of the select-phone view model as a fixed string key.
 */
package uk.co.alviro.creditcard.feature_authentication_compose.select_phone.ui;

public final class SelectPhoneViewModelKey {
  public static String getViewModelClassName() {
    return "uk.co.alviro.creditcard.feature_authentication_compose.select_phone.ui.SelectPhoneViewModel";
  }
}
