package app.di;

import dagger.android.AndroidInjector;
import uk.co.alviro.creditcard.direct_debit.ui.DdBoostedFragment;

/**
 * Has no members of its own. Its inject method takes a DdBoostedFragment.
 */
public interface DirectDebitInjector extends AndroidInjector<DdBoostedFragment> {}
