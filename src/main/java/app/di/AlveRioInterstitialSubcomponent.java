package app.di;

import dagger.android.AndroidInjector;
import uk.co.alviro.creditcard.credit_coach.AlveRioInterstitialActivity;

public interface AlveRioInterstitialSubcomponent extends AndroidInjector<AlveRioInterstitialActivity> {}
