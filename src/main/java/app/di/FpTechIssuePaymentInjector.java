/*
 * Subcomponent whose AndroidInjector fills the injected members of an FPTechIssuePaymentFragment;
 * the nested Factory builds it from that fragment instance each time.
 */
package app.di;

import dagger.Subcomponent;
import uk.co.alviro.feature_faster_payments.fragments.FPTechIssuePaymentFragment;

@Subcomponent
public interface FpTechIssuePaymentInjector extends dagger.android.AndroidInjector<FPTechIssuePaymentFragment> {
    @Subcomponent.Factory
    interface Factory extends dagger.android.AndroidInjector.Factory<FPTechIssuePaymentFragment> {
    }
}
