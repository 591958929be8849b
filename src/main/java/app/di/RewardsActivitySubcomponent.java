/*
 * Dagger-Android subcomponent that injects RewardsActivity; the nested Factory takes the activity
 * and builds its injector.
 */
package app.di;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import uk.co.alviro.creditcard.rewards.ui.RewardsActivity;

@Subcomponent
public interface RewardsActivitySubcomponent extends AndroidInjector<RewardsActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<RewardsActivity> {
    }
}
