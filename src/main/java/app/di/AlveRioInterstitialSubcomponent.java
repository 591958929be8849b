/*
 * Dagger-Android subcomponent for AlveRioInterstitialActivity; the nested Factory receives that
 * activity and builds the subcomponent that fills its injected fields.
 */
package app.di;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import uk.co.alviro.creditcard.credit_coach.AlveRioInterstitialActivity;

@Subcomponent
public interface AlveRioInterstitialSubcomponent extends AndroidInjector<AlveRioInterstitialActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<AlveRioInterstitialActivity> {
    }
}
