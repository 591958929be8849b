/*
 * Dagger-Android subcomponent that injects ClosureActivity; the nested Factory takes the activity
 * and returns the injector for it.
 */
package app.di;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import uk.co.alviro.creditcard.feature_start_up.closure.ClosureActivity;

@Subcomponent
public interface ClosureSubcomponent extends AndroidInjector<ClosureActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ClosureActivity> {
    }
}
