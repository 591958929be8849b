package app.di;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import uk.co.alviro.feature_faster_payments.fragments.FPResultFragment;

/**
 * Has no members of its own. Its inject method takes an FPResultFragment.
 */
@Subcomponent
public interface FPResultFragmentSubcomponent extends AndroidInjector<FPResultFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<FPResultFragment> {
    }
}
