package app.di;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import uk.co.alviro.creditcard.feature_authentication.fragments.LoginPSD2EnterCodeFragment;

/**
 * Has no members of its own. Its inject method takes a LoginPSD2EnterCodeFragment.
 */
@Subcomponent
public interface LoginPSD2EnterCodeFragmentSubcomponent extends AndroidInjector<LoginPSD2EnterCodeFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<LoginPSD2EnterCodeFragment> {
    }
}
