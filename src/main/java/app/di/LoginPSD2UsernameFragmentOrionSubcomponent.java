package app.di;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import uk.co.alviro.creditcard.feature_authentication.orion.LoginPSD2UsernameFragmentOrion;

/**
 * Has no members of its own. Its inject method takes a LoginPSD2UsernameFragmentOrion.
 */
@Subcomponent
public interface LoginPSD2UsernameFragmentOrionSubcomponent extends AndroidInjector<LoginPSD2UsernameFragmentOrion> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<LoginPSD2UsernameFragmentOrion> {
    }
}
