package app.di;

import uk.co.alviro.feature_faster_payments.fragments.FPTechIssueBaseFragment;

/**
 * AndroidInjector that performs member injection for FPTechIssueBaseFragment instances.
 */
public interface FpFragmentInjector extends dagger.android.AndroidInjector<FPTechIssueBaseFragment> {}
