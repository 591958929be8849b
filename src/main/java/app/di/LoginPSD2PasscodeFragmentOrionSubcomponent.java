package app.di;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import uk.co.alviro.creditcard.feature_authentication.orion.LoginPSD2PasscodeFragmentOrion;

/**
 * Has no members of its own. Its inject method takes a LoginPSD2PasscodeFragmentOrion.
 */
@Subcomponent
public interface LoginPSD2PasscodeFragmentOrionSubcomponent extends AndroidInjector<LoginPSD2PasscodeFragmentOrion> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<LoginPSD2PasscodeFragmentOrion> {
    }
}
