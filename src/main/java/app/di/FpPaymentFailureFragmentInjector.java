/*
 * Subcomponent that injects FPPaymentFailureFragment, created by its nested Factory from the
 * fragment instance passed in.
 */
package app.di;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import uk.co.alviro.feature_faster_payments.fragments.FPPaymentFailureFragment;

@Subcomponent
public interface FpPaymentFailureFragmentInjector extends AndroidInjector<FPPaymentFailureFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<FPPaymentFailureFragment> {
    }
}
