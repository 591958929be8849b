package app.di;

import dagger.android.AndroidInjector;
import uk.co.alviro.creditcard.feature_start_up.closure.ClosureActivity;

public interface ClosureSubcomponent extends AndroidInjector<ClosureActivity> {}
