/*
 * Subcomponent whose AndroidInjector fills the injected members of a DdFixedPlusFragment; the
 * nested Factory builds it from that fragment instance.
 */
package app.di;

import dagger.Subcomponent;

@Subcomponent
public interface DirectDebitFormInjector extends dagger.android.AndroidInjector<uk.co.alviro.creditcard.direct_debit.ui.DdFixedPlusFragment> {
    @Subcomponent.Factory
    interface Factory extends dagger.android.AndroidInjector.Factory<uk.co.alviro.creditcard.direct_debit.ui.DdFixedPlusFragment> {
    }
}
