/*
 * Subcomponent whose AndroidInjector fills the injected members of a DirectDebitSuccessFragment;
 * the nested Factory builds it from that fragment instance.
 */
package app.di;

import dagger.Subcomponent;

@Subcomponent
public interface DirectDebitInjector2 extends dagger.android.AndroidInjector<uk.co.alviro.creditcard.direct_debit.ui.DirectDebitSuccessFragment> {
    @Subcomponent.Factory
    interface Factory extends dagger.android.AndroidInjector.Factory<uk.co.alviro.creditcard.direct_debit.ui.DirectDebitSuccessFragment> {
    }
}
