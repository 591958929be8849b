package app.di;

import dagger.android.AndroidInjector;
import uk.co.alviro.feature_faster_payments.fragments.FPEnterCustomAmountFragment;

/**
 * Has no members of its own. Its inject method takes an FPEnterCustomAmountFragment.
 */
public interface FpEnterCustomAmountFragmentInjector extends AndroidInjector<FPEnterCustomAmountFragment> {}
