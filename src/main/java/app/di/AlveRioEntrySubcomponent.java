package app.di;

import dagger.android.AndroidInjector;
import uk.co.alviro.creditcard.credit_coach.AlveRioEntryActivity;

public interface AlveRioEntrySubcomponent extends AndroidInjector<AlveRioEntryActivity> {}
