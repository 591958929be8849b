package app.di;

import dagger.android.AndroidInjector;
import uk.co.alviro.feature_faster_payments.fragments.FPPaymentFailureFragment;

/**
 * Has no members of its own. Its inject method takes an FPPaymentFailureFragment.
 */
public interface FpPaymentFailureFragmentInjector extends AndroidInjector<FPPaymentFailureFragment> {}
