/*
 * Subcomponent whose AndroidInjector fills the injected members of a DirectDebitSelectFragment;
 * the nested Factory builds it from that fragment instance.
 */
package app.di;

import dagger.Subcomponent;

@Subcomponent
public interface DirectDebitStepInjector extends dagger.android.AndroidInjector<uk.co.alviro.creditcard.direct_debit.ui.DirectDebitSelectFragment> {
    @Subcomponent.Factory
    interface Factory extends dagger.android.AndroidInjector.Factory<uk.co.alviro.creditcard.direct_debit.ui.DirectDebitSelectFragment> {
    }
}
