/*
 * Members-injection subcomponent for FasterPaymentResultActivity; the nested Factory creates it
 * with that activity instance bound.
 */
package app.di;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import uk.co.alviro.feature_faster_payments.result.FasterPaymentResultActivity;

@Subcomponent
public interface FasterPaymentResultActivityInjector extends AndroidInjector<FasterPaymentResultActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<FasterPaymentResultActivity> {
    }
}
