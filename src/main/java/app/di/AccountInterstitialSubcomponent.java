/*
 * Dagger-Android subcomponent that injects an AccountInterstitialActivity; its nested Factory
 * takes the activity and builds the injector for it.
 */
package app.di;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import uk.co.alviro.creditcard.ui.interstitial.AccountInterstitialActivity;

@Subcomponent
public interface AccountInterstitialSubcomponent extends AndroidInjector<AccountInterstitialActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<AccountInterstitialActivity> {
    }
}
