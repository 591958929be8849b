/*
 * Members-injection subcomponent for NewDayDeepLinkActivity, created through the nested Factory
 * with the activity instance bound.
 */
package app.di;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import uk.co.alviro.creditcard.deeplink.NewDayDeepLinkActivity;

@Subcomponent
public interface DeepLinkActivityInjector extends AndroidInjector<NewDayDeepLinkActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<NewDayDeepLinkActivity> {
    }
}
