/*
 * Sets the Theme field on an AlveRioRepaymentCalculatorActivity, replacing any earlier value
 * without checks.
 */
package uk.co.alviro.creditcard.credit_coach.recalculator;

import uk.co.alviro.library_compose_widgets.theme.Theme;

public final class AlveRioRepaymentCalculatorInjector {
  public static void setTheme(AlveRioRepaymentCalculatorActivity instance, Theme theme) {
    instance.theme = theme;
  }
}
