/*
 * Dagger-Android subcomponent for PaymentCalculatorFragment; the nested Factory receives the
 * fragment instance and builds the subcomponent that injects its members.
 */
package app.di;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import uk.co.alviro.creditcard.ui.orion.payment.PaymentCalculatorFragment;

@Subcomponent
public interface PaymentCalculatorSubcomponent extends AndroidInjector<PaymentCalculatorFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<PaymentCalculatorFragment> {
    }
}
