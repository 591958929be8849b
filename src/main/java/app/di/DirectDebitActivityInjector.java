package app.di;

import dagger.android.AndroidInjector;
import uk.co.alviro.creditcard.direct_debit.ui.DirectDebitActivity;

/**
 * Has no members of its own. Its inject method takes a DirectDebitActivity.
 */
public interface DirectDebitActivityInjector extends AndroidInjector<DirectDebitActivity> {}
