package app.di;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import uk.co.alviro.creditcard.feature_authentication.old.LoginPSD2Activity;

/**
 * Has no members of its own. Its inject method takes a LoginPSD2Activity.
 */
@Subcomponent
public interface LoginPSD2ActivitySubcomponent extends AndroidInjector<LoginPSD2Activity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<LoginPSD2Activity> {
    }
}
