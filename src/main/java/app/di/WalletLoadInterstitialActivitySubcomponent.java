package app.di;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import uk.co.alviro.creditcard.gpay.ui.WalletLoadInterstitialActivity;

/**
 * Has no members of its own. Its inject method takes a WalletLoadInterstitialActivity.
 */
@Subcomponent
public interface WalletLoadInterstitialActivitySubcomponent extends AndroidInjector<WalletLoadInterstitialActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<WalletLoadInterstitialActivity> {
    }
}
