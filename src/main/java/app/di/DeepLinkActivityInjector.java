package app.di;

import dagger.android.AndroidInjector;
import uk.co.alviro.creditcard.deeplink.NewDayDeepLinkActivity;

/**
 * Declares nothing beyond AndroidInjector. Its inject method takes a NewDayDeepLinkActivity.
 */
public interface DeepLinkActivityInjector extends AndroidInjector<NewDayDeepLinkActivity> {}
