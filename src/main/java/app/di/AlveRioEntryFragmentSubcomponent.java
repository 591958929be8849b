/*
 * Dagger-Android subcomponent that injects AlveRioEntryFragment; the nested Factory takes the
 * fragment instance and returns its member injector.
 */
package app.di;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import uk.co.alviro.creditcard.credit_coach.summary.AlveRioEntryFragment;

@Subcomponent
public interface AlveRioEntryFragmentSubcomponent extends AndroidInjector<AlveRioEntryFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<AlveRioEntryFragment> {
    }
}
