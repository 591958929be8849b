/*
 * Dagger-Android subcomponent for AlveRioRepaymentCalculatorActivity; the nested Factory receives
 * that activity and builds the subcomponent that injects its members.
 */
package app.di;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import uk.co.alviro.creditcard.credit_coach.recalculator.AlveRioRepaymentCalculatorActivity;

@Subcomponent
public interface RepaymentCalculatorSubcomponent extends AndroidInjector<AlveRioRepaymentCalculatorActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<AlveRioRepaymentCalculatorActivity> {
    }
}
