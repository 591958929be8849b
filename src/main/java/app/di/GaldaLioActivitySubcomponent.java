package app.di;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import uk.co.alviro.creditcard.feature_welcome_portal.GaldaLioActivity;

/**
 * Has no members of its own. Its inject method takes a GaldaLioActivity.
 */
@Subcomponent
public interface GaldaLioActivitySubcomponent extends AndroidInjector<GaldaLioActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<GaldaLioActivity> {
    }
}
