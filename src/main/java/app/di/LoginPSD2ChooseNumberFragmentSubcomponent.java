package app.di;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import uk.co.alviro.creditcard.feature_authentication.fragments.LoginPSD2ChooseNumberFragment;

/**
 * Has no members of its own. Its inject method takes a LoginPSD2ChooseNumberFragment.
 */
@Subcomponent
public interface LoginPSD2ChooseNumberFragmentSubcomponent extends AndroidInjector<LoginPSD2ChooseNumberFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<LoginPSD2ChooseNumberFragment> {
    }
}
