/*
 * Assigns the given theme to the activity's theme field; repeat calls overwrite it.
 */
package uk.co.alviro.creditcard.feature_authentication_compose.ui;

import uk.co.alviro.library_compose_widgets.theme.Theme;

public final class UnboundAuthenticationActivityThemeInjector {
  public static void setTheme(UnboundAuthenticationActivity instance, Theme theme) {
    instance.theme = theme;
  }
}
