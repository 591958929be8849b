/*
 * Subcomponent that injects GoingPaperlessInterstitialActivity using the parent component's
 * bindings; the nested Factory creates it with the activity instance bound.
 */
package app.di;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import uk.co.alviro.creditcard.ui.going_paperless_interstitial.GoingPaperlessInterstitialActivity;

@Subcomponent
public interface GoingPaperlessActivityInjector extends AndroidInjector<GoingPaperlessInterstitialActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<GoingPaperlessInterstitialActivity> {
    }
}
