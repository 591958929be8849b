/*
 * Registers eight screen view models with Hilt. The outer module stores a constructor call for
 * each one in the @HiltViewModelMap map under a string. KeyModule adds the matching strings to the
 * @HiltViewModelMap.KeySet set. When a screen requests one of these classes, Hilt's view-model
 * factory finds the class name in the key set and calls the provider stored under that name in the
 * map, inside a new view-model component. Dagger resolves every constructor argument by type, and
 * several of the use cases come from ViewModelUseCasesModule.
 */
package app.di;

import analytics.AnalyticsLogger;
import androidx.lifecycle.ViewModel;
import app.brand.BrandLogo;
import app.core.ResourceProvider;
import app.integrity.IntegrityChecker;
import app.integrity.VerifyIntegrity;
import app.permissions.AndroidPermissionsProvider;
import app.statement.usecase.FetchAllStatementTransactions;
import app.statement.usecase.FetchStatementTransactions;
import app.usecase.GetInstalmentPlanUseCase;
import app.usecase.GetInstalmentPlansUseCase;
import app.usecases.GetPendingAuthorisationTransactionsUseCase;
import app.webview.WebViewEventListener;
import config.RemoteConfig;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;
import permissions.UserPermissions;
import presentation.AppSession;
import uk.co.alviro.creditcard.accountsummary.AccountSummaryViewModel;
import uk.co.alviro.creditcard.accountsummary.AccountSummaryViewModelKeyProvider;
import uk.co.alviro.creditcard.accountsummary.AccountSummaryWebViewModel;
import uk.co.alviro.creditcard.accountsummary.AccountSummaryWebViewModelKeyProvider;
import uk.co.alviro.creditcard.feature_authentication_compose.usecase.VerifyUsernameUseCase;
import uk.co.alviro.creditcard.feature_authentication_compose.enter_passcode.ui.EnterPasscodeViewModel;
import uk.co.alviro.creditcard.feature_authentication_compose.enter_passcode.ui.EnterPasscodeViewModelKeyProvider;
import uk.co.alviro.creditcard.feature_authentication_compose.enter_username.ui.EnterUserNameViewModel;
import uk.co.alviro.creditcard.feature_authentication_compose.enter_username.ui.EnterUserNameViewModelKeyProvider;
import uk.co.alviro.creditcard.feature_authentication_compose.select_phone.ui.SelectPhoneViewModel;
import uk.co.alviro.creditcard.feature_authentication_compose.select_phone.ui.SelectPhoneViewModelKeyProvider;
import uk.co.alviro.creditcard.feature_authentication_compose.usecase.RequestOTPUseCase;
import uk.co.alviro.creditcard.feature_instalment_plans.InstalmentPlanViewModel;
import uk.co.alviro.creditcard.feature_instalment_plans.InstalmentPlanViewModelKeyProvider;
import uk.co.alviro.creditcard.feature_statements.StatementDetailsViewModel;
import uk.co.alviro.creditcard.feature_statements.StatementDetailsViewModelKey;
import uk.co.alviro.creditcard.feature_statements.StatementsViewModel;
import uk.co.alviro.creditcard.feature_statements.StatementsViewModelKey;
import uk.co.alviro.creditcard.feature_statements.usecases.FetchStatementByIdUseCase;
import uk.co.alviro.creditcard.feature_statements.usecases.FetchStatementDatesUseCase;
import uk.co.alviro.creditcard.feature_statements.usecases.FetchStatementsUseCase;
import uk.co.alviro.creditcard.feature_statements.usecases.HasStatementsUseCase;
import uk.co.alviro.creditcard.navigation.AppNavigator;
import uk.co.alviro.creditcard.shared_usecases.AppStateUseCase;
import uk.co.alviro.creditcard.shared_usecases.CanShowInstalmentsUseCase;
import uk.co.alviro.creditcard.shared_usecases.CheckStringFlagUseCase;
import uk.co.alviro.creditcard.shared_usecases.GetAccountUseCase;
import uk.co.alviro.creditcard.shared_usecases.GetCustomerDetailsUseCase;
import uk.co.alviro.creditcard.shared_usecases.GetTransactionsUseCase;
import uk.co.alviro.creditcard.shared_usecases.IsDirectDebitSetupUseCase;

/**
 * The view models of the screens whose Hilt base class hands out Hilt's default view-model factory
 * (account summary, statements, instalment plans and the compose login): the view-model component
 * gets each instance under its class name, the activity component the key that lets the factory
 * look it up, in the same form as SplashViewModelModule.
 */
@Module
public final class HiltViewModelsModule {
    /**
     * Private because Dagger calls only the static providers and never needs an instance.
     */
    private HiltViewModelsModule() {
    }

    @Provides
    @IntoMap
    @StringKey("uk.co.alviro.creditcard.accountsummary.AccountSummaryViewModel")
    @HiltViewModelMap
    static ViewModel provideAccountSummaryViewModel(ResourceProvider resourcesHelper,
            FetchAllStatementTransactions getUnStatementedTransactionsUseCase,
            FetchStatementDatesUseCase getStatementDatesUseCase,
            FetchStatementTransactions getTransactionsForOccurrenceUseCase,
            FetchStatementByIdUseCase getStatementDetailsUseCase, GetAccountUseCase getAccountDetailsUseCase,
            AppStateUseCase accountSummaryBannerAnimationUseCase,
            GetTransactionsUseCase getBannersNotificationUseCase,
            CheckStringFlagUseCase dismissNotificationUseCase,
            IsDirectDebitSetupUseCase isDirectDebitSetupUseCase,
            GetPendingAuthorisationTransactionsUseCase pendingAuthorisationTransactionsUseCase,
            UserPermissions permissionsProvider, AnalyticsLogger analytics,
            GetCustomerDetailsUseCase getCacheAccountDetailsUseCase, BrandLogo brandLogoMapper,
            CanShowInstalmentsUseCase canShowInstalmentsUseCase, WebViewEventListener logger,
            AppNavigator navigator, RemoteConfig remoteConfig,
            AndroidPermissionsProvider androidPermissionsProvider) {
        // There is no scope annotation, so each factory call builds a new instance; reuse across
        // configuration changes comes from the ViewModelStore that keeps it. Arguments must follow
        // the constructor's order, while Dagger matches the parameters above by type alone.
        return new AccountSummaryViewModel(resourcesHelper, getUnStatementedTransactionsUseCase,
                getStatementDatesUseCase, getTransactionsForOccurrenceUseCase, getStatementDetailsUseCase,
                getAccountDetailsUseCase, accountSummaryBannerAnimationUseCase, getBannersNotificationUseCase,
                dismissNotificationUseCase, isDirectDebitSetupUseCase,
                pendingAuthorisationTransactionsUseCase, permissionsProvider, analytics,
                getCacheAccountDetailsUseCase, brandLogoMapper, canShowInstalmentsUseCase, logger, navigator,
                remoteConfig, androidPermissionsProvider);
    }

    /**
     * This entry has its own key, AccountSummaryWebViewModel's class name, separate from the
     * summary screen's entry, and needs only three dependencies.
     */
    @Provides
    @IntoMap
    @StringKey("uk.co.alviro.creditcard.accountsummary.AccountSummaryWebViewModel")
    @HiltViewModelMap
    static ViewModel provideAccountSummaryWebViewModel(RemoteConfig remoteConfig, UserPermissions permissions,
            AnalyticsLogger analytics) {
        return new AccountSummaryWebViewModel(remoteConfig, permissions, analytics);
    }

    /**
     * FetchStatementsUseCase and HasStatementsUseCase come from ViewModelUseCasesModule, which
     * builds each one on a StatementRepository.
     */
    @Provides
    @IntoMap
    @StringKey("uk.co.alviro.creditcard.feature_statements.StatementsViewModel")
    @HiltViewModelMap
    static ViewModel provideStatementsViewModel(FetchStatementDatesUseCase getStatementDatesUseCase,
            ResourceProvider resourcesHelper, WebViewEventListener logger, AnalyticsLogger analytics,
            UserPermissions permissionsProvider, FetchStatementsUseCase getArchivedStatementDatesUseCase,
            HasStatementsUseCase hasArchivedStatementsUseCase, AppNavigator navigator) {
        return new StatementsViewModel(getStatementDatesUseCase, resourcesHelper, logger, analytics,
                permissionsProvider, getArchivedStatementDatesUseCase, hasArchivedStatementsUseCase,
                navigator);
    }

    /**
     * FetchStatementByIdUseCase is injected here and also into AccountSummaryViewModel; its
     * binding's scope decides whether the two receive the same instance.
     */
    @Provides
    @IntoMap
    @StringKey("uk.co.alviro.creditcard.feature_statements.StatementDetailsViewModel")
    @HiltViewModelMap
    static ViewModel provideStatementDetailsViewModel(FetchStatementByIdUseCase getStatementDetailsUseCase,
            AnalyticsLogger analytics, AppNavigator navigator) {
        return new StatementDetailsViewModel(getStatementDetailsUseCase, analytics, navigator);
    }

    /**
     * Both instalment use cases come from ViewModelUseCasesModule, and each wraps its own
     * InstalmentPlanRepository, because that repository binding is unscoped.
     */
    @Provides
    @IntoMap
    @StringKey("uk.co.alviro.creditcard.feature_instalment_plans.InstalmentPlanViewModel")
    @HiltViewModelMap
    static ViewModel provideInstalmentPlanViewModel(GetInstalmentPlansUseCase getInstalmentPlansUseCase,
            GetInstalmentPlanUseCase canceledInstalmentPlansUseCase, WebViewEventListener logger,
            AppNavigator appNavigator, RemoteConfig remoteConfig, AnalyticsLogger analytics) {
        return new InstalmentPlanViewModel(getInstalmentPlansUseCase, canceledInstalmentPlansUseCase, logger,
                appNavigator, remoteConfig, analytics);
    }

    /**
     * The key string carries the compose package, matching the compose EnterUserNameViewModel
     * imported here.
     */
    @Provides
    @IntoMap
    @StringKey("uk.co.alviro.creditcard.feature_authentication_compose.enter_username.ui.EnterUserNameViewModel")
    @HiltViewModelMap
    static ViewModel provideEnterUserNameViewModel(AnalyticsLogger analytics,
            ResourceProvider resourcesHelper, VerifyUsernameUseCase verifyUsernameUseCase,
            VerifyIntegrity integrityHelper, UserPermissions permissions, IntegrityChecker safetyNetHelper,
            RemoteConfig remoteConfig, AppNavigator navigator) {
        // verifyUsernameUseCase is the compose VerifyUsernameUseCase built in
        // ViewModelUseCasesModule, and integrityHelper is the IntegrityVerifier that module
        // returns for VerifyIntegrity.
        return new EnterUserNameViewModel(analytics, resourcesHelper, verifyUsernameUseCase, integrityHelper,
                permissions, safetyNetHelper, remoteConfig, navigator);
    }

    /**
     * Takes no use case, only AnalyticsLogger, AppNavigator, AppSession and RemoteConfig.
     */
    @Provides
    @IntoMap
    @StringKey("uk.co.alviro.creditcard.feature_authentication_compose.enter_passcode.ui.EnterPasscodeViewModel")
    @HiltViewModelMap
    static ViewModel provideEnterPasscodeViewModel(AnalyticsLogger analytics, AppNavigator navigator,
            AppSession appState, RemoteConfig remoteConfig) {
        return new EnterPasscodeViewModel(analytics, navigator, appState, remoteConfig);
    }

    /**
     * RequestOTPUseCase is built on AuthRepository in ViewModelUseCasesModule.
     */
    @Provides
    @IntoMap
    @StringKey("uk.co.alviro.creditcard.feature_authentication_compose.select_phone.ui.SelectPhoneViewModel")
    @HiltViewModelMap
    static ViewModel provideSelectPhoneViewModel(AnalyticsLogger analytics, AppNavigator navigator,
            RequestOTPUseCase requestOTPUseCase) {
        return new SelectPhoneViewModel(analytics, navigator, requestOTPUseCase);
    }

    /**
     * Being nested does not include this module anywhere; its keys take effect only where a
     * component or module lists it.
     */
    @Module
    public static final class KeyModule {
        private KeyModule() {
        }

        @Provides
        @IntoSet
        @HiltViewModelMap.KeySet
        static String provideAccountSummaryKey() {
            // The string is read from AccountSummaryViewModelKeyProvider rather than written here,
            // and it has to equal the @StringKey literal on provideAccountSummaryViewModel.
            return AccountSummaryViewModelKeyProvider.getViewModelKey();
        }

        @Provides
        @IntoSet
        @HiltViewModelMap.KeySet
        static String provideAccountSummaryWebKey() {
            // Pairs with provideAccountSummaryWebViewModel's key.
            return AccountSummaryWebViewModelKeyProvider.getViewModelKey();
        }

        @Provides
        @IntoSet
        @HiltViewModelMap.KeySet
        static String provideStatementsKey() {
            // StatementsViewModelKey exposes viewModelKey() rather than getViewModelKey(), unlike
            // most key classes here; this key pairs with provideStatementsViewModel.
            return StatementsViewModelKey.viewModelKey();
        }

        @Provides
        @IntoSet
        @HiltViewModelMap.KeySet
        static String provideStatementDetailsKey() {
            // Pairs with provideStatementDetailsViewModel.
            return StatementDetailsViewModelKey.viewModelKey();
        }

        @Provides
        @IntoSet
        @HiltViewModelMap.KeySet
        static String provideInstalmentPlanKey() {
            // Pairs with provideInstalmentPlanViewModel.
            return InstalmentPlanViewModelKeyProvider.getViewModelKey();
        }

        @Provides
        @IntoSet
        @HiltViewModelMap.KeySet
        static String provideEnterUserNameKey() {
            // Pairs with provideEnterUserNameViewModel.
            return EnterUserNameViewModelKeyProvider.getViewModelKey();
        }

        @Provides
        @IntoSet
        @HiltViewModelMap.KeySet
        static String provideEnterPasscodeKey() {
            // Pairs with provideEnterPasscodeViewModel.
            return EnterPasscodeViewModelKeyProvider.getViewModelKey();
        }

        @Provides
        @IntoSet
        @HiltViewModelMap.KeySet
        static String provideSelectPhoneKey() {
            // Pairs with provideSelectPhoneViewModel.
            return SelectPhoneViewModelKeyProvider.getViewModelKey();
        }
    }
}
