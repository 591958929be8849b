package app.di;

import dagger.android.AndroidInjector;
import uk.co.alviro.creditcard.credit_coach.recalculator.OldAlveRioCalculatorMonthlyPaymentFragment;

public interface OldMonthlyPaymentSubcomponent extends AndroidInjector<OldAlveRioCalculatorMonthlyPaymentFragment> {}
