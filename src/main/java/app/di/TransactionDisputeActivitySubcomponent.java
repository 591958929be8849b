package app.di;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import uk.co.alviro.creditcard.feature_transactions.dispute.TransactionDisputeActivity;

/**
 * Has no members of its own. Its inject method takes a TransactionDisputeActivity.
 */
@Subcomponent
public interface TransactionDisputeActivitySubcomponent extends AndroidInjector<TransactionDisputeActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<TransactionDisputeActivity> {
    }
}
