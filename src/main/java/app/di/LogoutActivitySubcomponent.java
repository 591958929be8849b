package app.di;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import uk.co.alviro.creditcard.feature_authentication.logout.LogoutActivity;

/**
 * Has no members of its own. Its inject method takes a LogoutActivity.
 */
@Subcomponent
public interface LogoutActivitySubcomponent extends AndroidInjector<LogoutActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<LogoutActivity> {
    }
}
