/*
 * Subcomponent whose inject method supplies DdBoostedFragment's dependencies, created through the
 * nested Factory.
 */
package app.di;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import uk.co.alviro.creditcard.direct_debit.ui.DdBoostedFragment;

@Subcomponent
public interface DirectDebitInjector extends AndroidInjector<DdBoostedFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<DdBoostedFragment> {
    }
}
