package app.di;

import dagger.android.AndroidInjector;
import uk.co.alviro.creditcard.credit_coach.recalculator.AlveRioRepaymentCalculatorActivity;

public interface RepaymentCalculatorSubcomponent extends AndroidInjector<AlveRioRepaymentCalculatorActivity> {}
