/*
 * Dagger generates the implementation of this interface and of its nested Factory; the
 * subcomponent declares no scope.
 */
package app.di;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import uk.co.alviro.creditcard.feature_transactions.TransactionsListComposeFragment;

/**
 * AndroidInjector that performs member injection for TransactionsListComposeFragment instances.
 */
@Subcomponent
public interface TransactionsListComposeFragmentSubcomponent extends AndroidInjector<TransactionsListComposeFragment> {
    /**
     * create receives the fragment instance to inject and returns a new injector for it.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<TransactionsListComposeFragment> {
    }
}
