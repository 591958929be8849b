/*
 * Dagger-Android subcomponent for OldAlveRioCalculatorMonthlyPaymentFragment; the nested Factory
 * receives the fragment instance and creates the subcomponent that fills its injected fields.
 */
package app.di;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import uk.co.alviro.creditcard.credit_coach.recalculator.OldAlveRioCalculatorMonthlyPaymentFragment;

@Subcomponent
public interface OldMonthlyPaymentSubcomponent extends AndroidInjector<OldAlveRioCalculatorMonthlyPaymentFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<OldAlveRioCalculatorMonthlyPaymentFragment> {
    }
}
