package app.di;

import uk.co.alviro.feature_faster_payments.fragments.FPTechIssueResultFragment;

/**
 * AndroidInjector that performs member injection for FPTechIssueResultFragment instances.
 */
public interface FpTechIssueResultInjector extends dagger.android.AndroidInjector<FPTechIssueResultFragment> {}
