package app.di;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import uk.co.alviro.creditcard.syrebex.TorroTraActivity;

/**
 * Has no members of its own. Its inject method takes a TorroTraActivity.
 */
@Subcomponent
public interface TorroTraActivitySubcomponent extends AndroidInjector<TorroTraActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<TorroTraActivity> {
    }
}
