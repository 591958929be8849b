package app.di;

import uk.co.alviro.feature_faster_payments.fragments.FPPaymentSuccessFragment;

/**
 * AndroidInjector that performs member injection for FPPaymentSuccessFragment instances.
 */
public interface FpPaymentSuccessInjector extends dagger.android.AndroidInjector<FPPaymentSuccessFragment> {}
