/*
 * Subcomponent that injects FPChooseAmountFragment; the nested Factory takes the fragment instance
 * and returns its injector.
 */
package app.di;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import uk.co.alviro.feature_faster_payments.fragments.FPChooseAmountFragment;

@Subcomponent
public interface FpChooseAmountFragmentInjector extends AndroidInjector<FPChooseAmountFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<FPChooseAmountFragment> {
    }
}
