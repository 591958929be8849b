/*
 * Declares an abstract activity-level component type. It extends Hilt's activity component, the
 * activity view-model entry points and the fragment component builder entry point, and gathers the
 * injector interfaces for the listed feature activities.
 */
package uk.co.alviro.creditcard.app;

import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponent;
import uk.co.alviro.creditcard.bip.BipInjector;
import uk.co.alviro.creditcard.carbon_calculator.ui.CarbonCalculatorInjector;
import uk.co.alviro.creditcard.feature_authentication_compose.ui.UnboundAuthenticationActivityInjector;
import uk.co.alviro.creditcard.feature_instalment_plans.InstalmentPlansActivityInjector;
import uk.co.alviro.creditcard.loans.LoansInjector;
import uk.co.alviro.creditcard.ui.main.MainTabsActivityInjector;
import uk.co.alviro.creditcard.ui.splash.SplashActivityInjector;

/**
 * The class declares no members, so each injection method comes from these interfaces and must be
 * implemented by a concrete subclass.
 */
public abstract class AppFeatureContracts implements ActivityComponent, DefaultViewModelFactories.ActivityEntryPoint,
        HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint, FragmentComponentManager.FragmentComponentBuilderEntryPoint, GeneratedComponent, BipInjector,
        CarbonCalculatorInjector, UnboundAuthenticationActivityInjector,
        InstalmentPlansActivityInjector, LoansInjector, MainTabsActivityInjector,
        SplashActivityInjector {
}
