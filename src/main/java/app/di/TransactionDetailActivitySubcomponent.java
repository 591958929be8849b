package app.di;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import uk.co.alviro.creditcard.feature_transactions.TransactionDetailActivity;

/**
 * Has no members of its own. Its inject method takes a TransactionDetailActivity.
 */
@Subcomponent
public interface TransactionDetailActivitySubcomponent extends AndroidInjector<TransactionDetailActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<TransactionDetailActivity> {
    }
}
