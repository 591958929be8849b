/*
 * Subcomponent whose AndroidInjector fills the injected members of a DirectDebitFullFragment; the
 * nested Factory builds it from that fragment instance.
 */
package app.di;

import dagger.Subcomponent;

@Subcomponent
public interface DirectDebitModelInjector extends dagger.android.AndroidInjector<uk.co.alviro.creditcard.direct_debit.ui.DirectDebitFullFragment> {
    @Subcomponent.Factory
    interface Factory extends dagger.android.AndroidInjector.Factory<uk.co.alviro.creditcard.direct_debit.ui.DirectDebitFullFragment> {
    }
}
