package app.di;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import uk.co.alviro.creditcard.feature_authentication.fragments.LoginPSD2UsernameFragment;

/**
 * Has no members of its own. Its inject method takes a LoginPSD2UsernameFragment.
 */
@Subcomponent
public interface LoginPSD2UsernameFragmentSubcomponent extends AndroidInjector<LoginPSD2UsernameFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<LoginPSD2UsernameFragment> {
    }
}
