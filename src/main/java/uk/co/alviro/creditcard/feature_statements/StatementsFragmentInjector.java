/*
 * Writes the supplied navigator into the fragment's navigator field, replacing any earlier value,
 * with neither argument checked.
 */
package uk.co.alviro.creditcard.feature_statements;

import uk.co.alviro.creditcard.navigation.AppNavigator;

public final class StatementsFragmentInjector {
  public static void injectNavigator(StatementsFragment statementsFragment, AppNavigator navigator) {
    statementsFragment.navigator = navigator;
  }
}
