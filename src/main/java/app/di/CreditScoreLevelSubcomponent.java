/*
 * Dagger-Android subcomponent that injects AlveRioCreditScoreLevelFragment; the nested Factory
 * takes the fragment instance and builds the injector that fills its fields.
 */
package app.di;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import uk.co.alviro.creditcard.credit_coach.summary.AlveRioCreditScoreLevelFragment;

@Subcomponent
public interface CreditScoreLevelSubcomponent extends AndroidInjector<AlveRioCreditScoreLevelFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<AlveRioCreditScoreLevelFragment> {
    }
}
