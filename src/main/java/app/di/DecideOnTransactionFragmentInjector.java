package app.di;

import dagger.android.AndroidInjector;
import uk.co.alviro.creditcard.psd2_spend_auth.fragments.DecideOnTransactionFragment;

/**
 * Declares nothing of its own. Its inject method takes a DecideOnTransactionFragment.
 */
public interface DecideOnTransactionFragmentInjector extends AndroidInjector<DecideOnTransactionFragment> {}
