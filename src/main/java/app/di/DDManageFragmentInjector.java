package app.di;

import dagger.android.AndroidInjector;
import uk.co.alviro.creditcard.direct_debit.ui.DDManageFragment;

/**
 * Has no members of its own. Its inject method takes a DDManageFragment.
 */
public interface DDManageFragmentInjector extends AndroidInjector<DDManageFragment> {}
