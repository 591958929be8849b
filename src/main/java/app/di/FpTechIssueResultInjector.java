/*
 * Subcomponent whose AndroidInjector fills the injected members of an FPTechIssueResultFragment;
 * the nested Factory builds it from that fragment instance.
 */
package app.di;

import dagger.Subcomponent;
import uk.co.alviro.feature_faster_payments.fragments.FPTechIssueResultFragment;

@Subcomponent
public interface FpTechIssueResultInjector extends dagger.android.AndroidInjector<FPTechIssueResultFragment> {
    @Subcomponent.Factory
    interface Factory extends dagger.android.AndroidInjector.Factory<FPTechIssueResultFragment> {
    }
}
