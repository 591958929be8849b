/*
 * Dagger-Android subcomponent that injects TipDetailFragment; the nested Factory takes the
 * fragment and creates the injector for it.
 */
package app.di;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import uk.co.alviro.creditcard.bip.fragment.TipDetailFragment;

@Subcomponent
public interface BipFragmentSubcomponent extends AndroidInjector<TipDetailFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<TipDetailFragment> {
    }
}
