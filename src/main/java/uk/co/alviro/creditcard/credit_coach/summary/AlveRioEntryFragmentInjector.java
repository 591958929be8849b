/*
 * Writes three dependencies straight into fields of an AlveRioEntryFragment. Each static setter
 * assigns one field and does nothing else, so those fields must be reachable from this package.
 */
package uk.co.alviro.creditcard.credit_coach.summary;

import permissions.UserPermissions;

import uk.co.alviro.creditcard.core.ui.base.DialogPresenter;
import uk.co.alviro.creditcard.navigation.AppNavigator;

public final class AlveRioEntryFragmentInjector {
  /**
   * No view model is set here; the only effect is storing the DialogPresenter in
   * baseWebviewFragmentLauncher.
   */
  public static void setViewModel(AlveRioEntryFragment instance,
      DialogPresenter baseWebviewFragmentLauncher) {
    instance.baseWebviewFragmentLauncher = baseWebviewFragmentLauncher;
  }

  public static void setNavigator(AlveRioEntryFragment instance, AppNavigator navigator) {
    instance.navigator = navigator;
  }

  /**
   * Nothing is checked, so passing null clears the field.
   */
  public static void setSummaryDependency(AlveRioEntryFragment instance,
      UserPermissions viewModelFactory2) {
    instance.viewModelFactory2 = viewModelFactory2;
  }
}
