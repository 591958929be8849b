package app.di;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import uk.co.alviro.creditcard.feature_authentication.fragments.LoginPSD2PasscodeFragment;

/**
 * Has no members of its own. Its inject method takes a LoginPSD2PasscodeFragment.
 */
@Subcomponent
public interface LoginPSD2PasscodeFragmentSubcomponent extends AndroidInjector<LoginPSD2PasscodeFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<LoginPSD2PasscodeFragment> {
    }
}
