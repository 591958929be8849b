package app.di;

import dagger.android.AndroidInjector;
import uk.co.alviro.creditcard.credit_coach.summary.AlveRioEntryFragment;

public interface AlveRioEntryFragmentSubcomponent extends AndroidInjector<AlveRioEntryFragment> {}
