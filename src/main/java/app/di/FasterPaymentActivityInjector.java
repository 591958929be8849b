/*
 * Subcomponent whose inject method supplies FasterPaymentActivity's dependencies, built by the
 * nested Factory for each activity.
 */
package app.di;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import uk.co.alviro.feature_faster_payments.FasterPaymentActivity;

@Subcomponent
public interface FasterPaymentActivityInjector extends AndroidInjector<FasterPaymentActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<FasterPaymentActivity> {
    }
}
