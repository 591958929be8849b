package app.di;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import uk.co.alviro.creditcard.feature_authentication.fragments.LoginPSD2StoreCardPasswordFragment;

/**
 * Has no members of its own. Its inject method takes a LoginPSD2StoreCardPasswordFragment.
 */
@Subcomponent
public interface LoginPSD2StoreCardPasswordFragmentSubcomponent extends AndroidInjector<LoginPSD2StoreCardPasswordFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<LoginPSD2StoreCardPasswordFragment> {
    }
}
