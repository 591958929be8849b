package app.di;

import uk.co.alviro.feature_faster_payments.fragments.FPTechIssuePaymentFragment;

/**
 * AndroidInjector that performs member injection for FPTechIssuePaymentFragment instances.
 */
public interface FpTechIssuePaymentInjector extends dagger.android.AndroidInjector<FPTechIssuePaymentFragment> {}
