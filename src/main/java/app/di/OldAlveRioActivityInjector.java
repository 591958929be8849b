package app.di;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import uk.co.alviro.creditcard.credit_coach.recalculator.OldAlveRioRepaymentCalculatorActivity;

/**
 * Has no members of its own. Its inject method takes an OldAlveRioRepaymentCalculatorActivity.
 */
@Subcomponent
public interface OldAlveRioActivityInjector extends AndroidInjector<OldAlveRioRepaymentCalculatorActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<OldAlveRioRepaymentCalculatorActivity> {
    }
}
