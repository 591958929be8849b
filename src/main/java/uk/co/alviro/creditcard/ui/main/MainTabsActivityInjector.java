/*
 * HiltMainTabsActivity.inject casts the generated component to this interface.
 */
package uk.co.alviro.creditcard.ui.main;

public interface MainTabsActivityInjector {
  void inject(MainTabsActivity mainTabsActivity);
}
