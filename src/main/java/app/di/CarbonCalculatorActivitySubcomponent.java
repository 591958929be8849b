/*
 * Declares the dagger.android subcomponent whose injector fills the @Inject members of a
 * CarbonCalculatorActivity.
 */
package app.di;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import uk.co.alviro.creditcard.carbon_calculator.ui.CarbonCalculatorActivity;

@Subcomponent
public interface CarbonCalculatorActivitySubcomponent extends AndroidInjector<CarbonCalculatorActivity> {
    /**
     * create takes the activity and returns its injector.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<CarbonCalculatorActivity> {
    }
}
