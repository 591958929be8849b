/*
 * Subcomponent that field-injects a DDConfirmBankDetailsFragment; its Factory receives the
 * fragment instance and returns the injector for it.
 */
package app.di;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import uk.co.alviro.creditcard.direct_debit.ui.DDConfirmBankDetailsFragment;

@Subcomponent
public interface DDConfirmBankDetailsFragmentInjector extends AndroidInjector<DDConfirmBankDetailsFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<DDConfirmBankDetailsFragment> {
    }
}
