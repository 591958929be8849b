/*
 * Subcomponent that injects DecideOnTransactionFragment's fields using the parent's bindings; its
 * Factory creates one from the fragment instance.
 */
package app.di;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import uk.co.alviro.creditcard.psd2_spend_auth.fragments.DecideOnTransactionFragment;

@Subcomponent
public interface DecideOnTransactionFragmentInjector extends AndroidInjector<DecideOnTransactionFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<DecideOnTransactionFragment> {
    }
}
