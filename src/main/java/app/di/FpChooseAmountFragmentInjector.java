package app.di;

import dagger.android.AndroidInjector;
import uk.co.alviro.feature_faster_payments.fragments.FPChooseAmountFragment;

/**
 * Has no members of its own. Its inject method takes an FPChooseAmountFragment.
 */
public interface FpChooseAmountFragmentInjector extends AndroidInjector<FPChooseAmountFragment> {}
