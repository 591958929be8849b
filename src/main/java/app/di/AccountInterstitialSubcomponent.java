package app.di;

import dagger.android.AndroidInjector;
import uk.co.alviro.creditcard.ui.interstitial.AccountInterstitialActivity;

public interface AccountInterstitialSubcomponent extends AndroidInjector<AccountInterstitialActivity> {}
