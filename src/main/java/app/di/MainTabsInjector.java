/*
 * Declares a dagger.android subcomponent that injects a MainTabsActivity's members; its nested
 * Factory creates one per instance.
 */
package app.di;

import dagger.Subcomponent;
import uk.co.alviro.creditcard.ui.main.MainTabsActivity;

@Subcomponent
public interface MainTabsInjector extends dagger.android.AndroidInjector<MainTabsActivity> {
    @Subcomponent.Factory
    interface Factory extends dagger.android.AndroidInjector.Factory<MainTabsActivity> {
    }
}
