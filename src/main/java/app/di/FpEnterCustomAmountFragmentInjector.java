/*
 * Subcomponent whose inject method fills in FPEnterCustomAmountFragment's dependencies, built for
 * each fragment by the nested Factory.
 */
package app.di;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import uk.co.alviro.feature_faster_payments.fragments.FPEnterCustomAmountFragment;

@Subcomponent
public interface FpEnterCustomAmountFragmentInjector extends AndroidInjector<FPEnterCustomAmountFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<FPEnterCustomAmountFragment> {
    }
}
