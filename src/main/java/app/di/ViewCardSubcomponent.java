/*
 * Dagger-Android subcomponent that injects ViewCardFragment; the nested Factory receives the
 * fragment and returns the injector for it.
 */
package app.di;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import uk.co.alviro.creditcard.ui.orion.view_card.ViewCardFragment;

@Subcomponent
public interface ViewCardSubcomponent extends AndroidInjector<ViewCardFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ViewCardFragment> {
    }
}
