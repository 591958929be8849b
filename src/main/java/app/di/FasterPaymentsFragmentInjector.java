/*
 * Subcomponent that injects FasterPaymentsFragment, created through its nested Factory from the
 * fragment instance it receives.
 */
package app.di;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import uk.co.alviro.feature_faster_payments.fragments.FasterPaymentsFragment;

@Subcomponent
public interface FasterPaymentsFragmentInjector extends AndroidInjector<FasterPaymentsFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<FasterPaymentsFragment> {
    }
}
