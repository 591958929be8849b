package app.di;

import dagger.android.AndroidInjector;
import uk.co.alviro.creditcard.credit_coach.recalculator.OldAlveRioRepaymentCalculatorActivity;

/**
 * Has no members of its own. Its inject method takes an OldAlveRioRepaymentCalculatorActivity.
 */
public interface OldAlveRioActivityInjector extends AndroidInjector<OldAlveRioRepaymentCalculatorActivity> {}
