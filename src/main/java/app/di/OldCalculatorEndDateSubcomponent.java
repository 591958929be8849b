/*
 * Dagger-Android subcomponent that injects OldAlveRioCalculatorEndDateFragment; the nested Factory
 * is handed the fragment and creates the subcomponent that fills its injected fields.
 */
package app.di;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import uk.co.alviro.creditcard.credit_coach.recalculator.OldAlveRioCalculatorEndDateFragment;

@Subcomponent
public interface OldCalculatorEndDateSubcomponent extends AndroidInjector<OldAlveRioCalculatorEndDateFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<OldAlveRioCalculatorEndDateFragment> {
    }
}
