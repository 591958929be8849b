package app.di;

import dagger.android.AndroidInjector;
import uk.co.alviro.creditcard.credit_coach.AlveRioActivity;

public interface AlveRioActivitySubcomponent extends AndroidInjector<AlveRioActivity> {}
