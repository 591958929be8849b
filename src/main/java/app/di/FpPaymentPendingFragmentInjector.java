/*
 * Members-injection subcomponent for FPPaymentPendingFragment; its nested Factory builds one with
 * the fragment bound as an instance.
 */
package app.di;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import uk.co.alviro.feature_faster_payments.fragments.FPPaymentPendingFragment;

@Subcomponent
public interface FpPaymentPendingFragmentInjector extends AndroidInjector<FPPaymentPendingFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<FPPaymentPendingFragment> {
    }
}
