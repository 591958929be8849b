/*
 * Subcomponent whose AndroidInjector fills the injected members of an FPPaymentSuccessFragment;
 * the nested Factory builds it from that fragment instance.
 */
package app.di;

import dagger.Subcomponent;
import uk.co.alviro.feature_faster_payments.fragments.FPPaymentSuccessFragment;

@Subcomponent
public interface FpPaymentSuccessInjector extends dagger.android.AndroidInjector<FPPaymentSuccessFragment> {
    @Subcomponent.Factory
    interface Factory extends dagger.android.AndroidInjector.Factory<FPPaymentSuccessFragment> {
    }
}
