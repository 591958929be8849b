/*
 * Declares a dagger.android subcomponent that injects a PaymentsActivity's members; its nested
 * Factory creates one per instance.
 */
package app.di;

import dagger.Subcomponent;
import uk.co.alviro.creditcard.payments.PaymentsActivity;

@Subcomponent
public interface PaymentsInjector extends dagger.android.AndroidInjector<PaymentsActivity> {
    @Subcomponent.Factory
    interface Factory extends dagger.android.AndroidInjector.Factory<PaymentsActivity> {
    }
}
