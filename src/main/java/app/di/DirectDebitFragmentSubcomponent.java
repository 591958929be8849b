/*
 * Dagger-Android subcomponent for DirectDebitRequestedFragment; the nested Factory receives that
 * fragment and returns the subcomponent that injects its members.
 */
package app.di;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import uk.co.alviro.creditcard.direct_debit.ui.DirectDebitRequestedFragment;

@Subcomponent
public interface DirectDebitFragmentSubcomponent extends AndroidInjector<DirectDebitRequestedFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<DirectDebitRequestedFragment> {
    }
}
