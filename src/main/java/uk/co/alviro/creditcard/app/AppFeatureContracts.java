package uk.co.alviro.creditcard.app;

import kg.a_2;
import uk.co.alviro.creditcard.bip.BipInjector;
import uk.co.alviro.creditcard.carbon_calculator.ui.CarbonCalculatorInjector;
import uk.co.alviro.creditcard.feature_authentication_compose.ui.AuthenticationActivityInjector;
import uk.co.alviro.creditcard.feature_instalment_plans.InstalmentPlansActivityInjector;
import uk.co.alviro.creditcard.loans.LoansInjector;
import uk.co.alviro.creditcard.ui.main.MainTabsActivityInjector;
import uk.co.alviro.creditcard.ui.splash.SplashActivityInjector;

/**
 * Abstract and memberless, so a concrete subclass must implement every listed injector interface
 * and one object serves all these features.
 */
public abstract class AppFeatureContracts implements a_2, og.a_2.a_3,
        og.e_2, dagger.hilt.android.internal.managers.f_2.a_2, rg.a_2, BipInjector,
        CarbonCalculatorInjector, AuthenticationActivityInjector,
        InstalmentPlansActivityInjector, LoansInjector, MainTabsActivityInjector,
        SplashActivityInjector {
}
