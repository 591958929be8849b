package app.di;

import dagger.android.AndroidInjector;
import uk.co.alviro.feature_faster_payments.fragments.FPConfirmPaymentFragment;

/**
 * Has no members of its own. Its inject method takes an FPConfirmPaymentFragment.
 */
public interface FpConfirmPaymentFragmentInjector extends AndroidInjector<FPConfirmPaymentFragment> {}
