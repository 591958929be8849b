/*
 * Dagger generates the implementation of this interface and of its nested Factory; the
 * subcomponent declares no scope.
 */
package app.di;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import uk.co.alviro.creditcard.feature_transactions.TransactionDetailsFragment;

/**
 * AndroidInjector that performs member injection for TransactionDetailsFragment instances.
 */
@Subcomponent
public interface TransactionDetailsFragmentSubcomponent extends AndroidInjector<TransactionDetailsFragment> {
    /**
     * create takes the fragment and returns its injector.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<TransactionDetailsFragment> {
    }
}
