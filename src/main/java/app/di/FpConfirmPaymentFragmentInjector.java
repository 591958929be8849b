/*
 * Members-injection subcomponent for FPConfirmPaymentFragment, created through the nested Factory
 * with that fragment instance bound.
 */
package app.di;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import uk.co.alviro.feature_faster_payments.fragments.FPConfirmPaymentFragment;

@Subcomponent
public interface FpConfirmPaymentFragmentInjector extends AndroidInjector<FPConfirmPaymentFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<FPConfirmPaymentFragment> {
    }
}
