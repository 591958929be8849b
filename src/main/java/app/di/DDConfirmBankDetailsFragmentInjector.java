package app.di;

import dagger.android.AndroidInjector;
import uk.co.alviro.creditcard.direct_debit.ui.DDConfirmBankDetailsFragment;

/**
 * Has no members of its own. Its inject method takes a DDConfirmBankDetailsFragment.
 */
public interface DDConfirmBankDetailsFragmentInjector extends AndroidInjector<DDConfirmBankDetailsFragment> {}
