/*
 * Subcomponent whose AndroidInjector fills the injected members of an FPTechIssueBaseFragment; the
 * nested Factory builds it from that fragment instance.
 */
package app.di;

import dagger.Subcomponent;
import uk.co.alviro.feature_faster_payments.fragments.FPTechIssueBaseFragment;

@Subcomponent
public interface FpFragmentInjector extends dagger.android.AndroidInjector<FPTechIssueBaseFragment> {
    @Subcomponent.Factory
    interface Factory extends dagger.android.AndroidInjector.Factory<FPTechIssueBaseFragment> {
    }
}
