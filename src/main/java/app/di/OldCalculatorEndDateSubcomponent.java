package app.di;

import dagger.android.AndroidInjector;
import uk.co.alviro.creditcard.credit_coach.recalculator.OldAlveRioCalculatorEndDateFragment;

public interface OldCalculatorEndDateSubcomponent extends AndroidInjector<OldAlveRioCalculatorEndDateFragment> {}
