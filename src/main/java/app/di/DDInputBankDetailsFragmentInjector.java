/*
 * Injects dependencies into a DDInputBankDetailsFragment; the nested Factory builds the
 * subcomponent with that fragment bound as an instance.
 */
package app.di;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import uk.co.alviro.creditcard.direct_debit.ui.DDInputBankDetailsFragment;

@Subcomponent
public interface DDInputBankDetailsFragmentInjector extends AndroidInjector<DDInputBankDetailsFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<DDInputBankDetailsFragment> {
    }
}
