package app.di;

import dagger.android.AndroidInjector;
import uk.co.alviro.creditcard.ui.going_paperless_interstitial.GoingPaperlessInterstitialActivity;

/**
 * Has no members of its own. Its inject method takes a GoingPaperlessInterstitialActivity.
 */
public interface GoingPaperlessActivityInjector extends AndroidInjector<GoingPaperlessInterstitialActivity> {}
