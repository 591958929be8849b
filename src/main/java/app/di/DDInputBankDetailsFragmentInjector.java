package app.di;

import dagger.android.AndroidInjector;
import uk.co.alviro.creditcard.direct_debit.ui.DDInputBankDetailsFragment;

/**
 * Has no members of its own. Its inject method takes a DDInputBankDetailsFragment.
 */
public interface DDInputBankDetailsFragmentInjector extends AndroidInjector<DDInputBankDetailsFragment> {}
