package app.di;

import dagger.android.AndroidInjector;
import uk.co.alviro.creditcard.psd2_spend_auth.SpendAuthActivity;

public interface SpendAuthSubcomponent extends AndroidInjector<SpendAuthActivity> {}
