package app.di;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import uk.co.alviro.creditcard.feature_authentication.fragments.LoginPSD2WarningFragment;

/**
 * Has no members of its own. Its inject method takes a LoginPSD2WarningFragment.
 */
@Subcomponent
public interface LoginPSD2WarningFragmentSubcomponent extends AndroidInjector<LoginPSD2WarningFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<LoginPSD2WarningFragment> {
    }
}
