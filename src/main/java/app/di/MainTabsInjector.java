package app.di;

import uk.co.alviro.creditcard.ui.main.MainTabsActivity;

/**
 * AndroidInjector that performs member injection for MainTabsActivity instances.
 */
public interface MainTabsInjector extends dagger.android.AndroidInjector<MainTabsActivity> {}
