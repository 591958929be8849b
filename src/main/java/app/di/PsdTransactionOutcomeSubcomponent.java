/*
 * Dagger-Android subcomponent that injects PSD2TransactionOutcomeFragment; the nested Factory
 * takes the fragment instance and builds the injector that fills its fields.
 */
package app.di;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import uk.co.alviro.creditcard.psd2_spend_auth.fragments.PSD2TransactionOutcomeFragment;

@Subcomponent
public interface PsdTransactionOutcomeSubcomponent extends AndroidInjector<PSD2TransactionOutcomeFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<PSD2TransactionOutcomeFragment> {
    }
}
