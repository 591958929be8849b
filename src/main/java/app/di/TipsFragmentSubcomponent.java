/*
 * Dagger-Android subcomponent that injects TipsFragment; the nested Factory takes the fragment and
 * builds its injector.
 */
package app.di;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import uk.co.alviro.creditcard.bip.fragment.TipsFragment;

@Subcomponent
public interface TipsFragmentSubcomponent extends AndroidInjector<TipsFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<TipsFragment> {
    }
}
