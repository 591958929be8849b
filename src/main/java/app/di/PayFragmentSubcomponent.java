/*
 * Dagger-Android subcomponent that injects PayFragment; the nested Factory takes the fragment and
 * builds its injector.
 */
package app.di;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import uk.co.alviro.creditcard.ui.main.pay.PayFragment;

@Subcomponent
public interface PayFragmentSubcomponent extends AndroidInjector<PayFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<PayFragment> {
    }
}
