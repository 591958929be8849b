/*
 * Dagger-Android subcomponent that injects FasterPaymentContinueDialog; the nested Factory takes
 * the dialog instance and creates the injector that fills its fields.
 */
package app.di;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import uk.co.alviro.creditcard.ui.main.pay.FasterPaymentContinueDialog;

@Subcomponent
public interface PayScreenSubcomponent extends AndroidInjector<FasterPaymentContinueDialog> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<FasterPaymentContinueDialog> {
    }
}
