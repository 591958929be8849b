package app.di;

import dagger.android.AndroidInjector;
import uk.co.alviro.creditcard.direct_debit.ui.DDEditMenuFragment;

/**
 * Has no members of its own. Its inject method takes a DDEditMenuFragment.
 */
public interface DDEditMenuFragmentInjector extends AndroidInjector<DDEditMenuFragment> {}
