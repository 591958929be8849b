/*
 * Assembles the app's dependency graph as a Dagger module. Most bindings come from the long list
 * of included modules, and the static methods below fill in the rest. Those methods re-expose the
 * application context without its qualifier, bind the onboarding tracker and the core and
 * statement repository interfaces to concrete classes, create five module holder objects with no
 * arguments, and construct a handful of use cases from repositories and permissions. Dagger
 * resolves the whole graph at compile time, so no call order is involved. No method here carries a
 * scope annotation, so Dagger calls each provider again for every dependent that asks for its
 * type.
 */
package app.di;

import analytics.AnalyticsLogger;
import android.content.Context;
import app.auth.ApiExceptionMapper;
import app.core.DispatcherProvider;
import app.graphql.GraphQlClientProvider;
import app.mapper.ApiResponseMapper;
import app.usecases.GetPendingAuthorisationTransactionsUseCase;
import app.webview.WebViewEventListener;
import config.RemoteConfig;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.android.qualifiers.ApplicationContext;
import eventlog.EventLogger;
import permissions.UserPermissions;
import uk.co.alviro.android.ApiService;
import uk.co.alviro.creditcard.core.repo.ApplicantRepository;
import uk.co.alviro.creditcard.core.repo.ConfigRepository;
import uk.co.alviro.creditcard.core.repo.CoreRepository;
import uk.co.alviro.creditcard.core.repo.CoreRepositoryImpl;
import uk.co.alviro.creditcard.core.repo.CreditCardRepository;
import uk.co.alviro.creditcard.core.repo.SessionRepository;
import uk.co.alviro.creditcard.core.repo.StatementRepository;
import uk.co.alviro.creditcard.core.repo.data.local.LocalDataSource;
import uk.co.alviro.creditcard.credit_coach.usecase.WalletInterstitialUseCase;
import uk.co.alviro.creditcard.feature_statements.data.repository.StatementsRepositoryImpl;
import uk.co.alviro.creditcard.feature_welcome_portal.usecases.WelcomePermissionUseCase;
import uk.co.alviro.creditcard.shared_usecases.CanShowInstalmentsUseCase;
import uk.co.alviro.creditcard.shared_usecases.GetAccountFullDetailsUseCase;
import uk.co.alviro.creditcard.shared_usecases.GetMostRecentStatementBalanceUseCase;
import uk.co.alviro.creditcard.shared_usecases.UpdateServerTogglesUseCase;
import uk.co.alviro.ico_consent.events.AppsFlyerOnboardingEventTracker;
import uk.co.alviro.ico_consent.events.OnboardingEventTracker;

/**
 * The application-wide bindings. Each included factory class is one provider method of AppModule,
 * RepositoryModule, UseCaseModule, ThemeModule or ComponentModule and hands that call the module
 * instance supplied below; the analytics and loan modules come with their own factories.
 */
@Module(
        includes = {
                app.di.analytics.AnalyticsModuleFactories.class,
                ViewModelUseCasesModule.class,
                AuthUseCaseModuleFactories.class,
                GooglePayModuleFactories.class,
                app.di.loan.PersonalLoanModuleFactories.class,
                app.chat.di.ChatBindingsModule.class,
                app.inbox.di.InboxBindingsModule.class,
                AccountRepoProvider.class,
                AccountsRepositoryProvider.class,
                AcquisitionClientProvider.class,
                AcquisitionRepoFactory.class,
                AcquisitionUseCaseProvider.class,
                ActivityScopedProvider.class,
                AlveRioGoalUseCaseProvider.class,
                AlveRioRepoFactory.class,
                AlveRioScoreProvider.class,
                AlveRioUseCaseFactory.class,
                AlveRioUseCaseProvider.class,
                ApiExceptionMapperFactory.class,
                ApiResponseMapperFactory.class,
                AppNavigatorProvider.class,
                AppStateUseCaseFactory.class,
                AuthRepositoryFactory.class,
                AuthServiceProvider.class,
                BiometricLoginAvailabilityUseCaseFactory.class,
                BipServiceFactory.class,
                BipUseCaseFactory.class,
                BrandFeatureConfigFactory.class,
                CalculateInterestUseCaseFactory.class,
                CanShowAlveRioInterstitialUseCaseFactory.class,
                CardActivatorFactory.class,
                CardRegistrationProvider.class,
                CardRepoFactory.class,
                CardRepositoryFactory.class,
                ChatRepositoryFactory.class,
                CheckDirectDebitUseCaseFactory.class,
                CheckableFactory.class,
                ConfigRepositoryFactory.class,
                ConnectionClientFactory.class,
                ContextBoundProvider.class,
                CoreRepoFactory.class,
                CoreUtilsProvider.class,
                CurrencyProvider.class,
                DataRepoProvider.class,
                DeeplinkRouterProvider.class,
                DirectDebitRepoFactory.class,
                DispatcherProviderFactory.class,
                DownloadsWriterFactory.class,
                EnableAppUseCaseFactory.class,
                EventLoggerFactory.class,
                FeatureToggleStoreFactory.class,
                FeatureTogglesFactory.class,
                GetAccountSummaryProvider.class,
                GetSpendCapUseCaseFactory.class,
                GetWebAuthHeadersUseCaseFactory.class,
                GetWebFirstStepAuthHeadersUseCaseFactory.class,
                GraphqlClientProvider.class,
                HasPendingTaskUseCaseFactory.class,
                InAppRaterFactory.class,
                InboxAttachmentUseCaseFactory.class,
                IncrementLoginCountUseCaseFactory.class,
                IsDirectDebitSetupUseCaseFactory.class,
                IsEligibleUseCaseFactory.class,
                LocalStoreProvider.class,
                MoreMenuFactory.class,
                NotificationManagerProviderFactory.class,
                OpcQueryProvider.class,
                PaymentRepoProvider.class,
                PostLoginManagerFactory.class,
                PreferenceRepoProvider.class,
                PreferencesStoreFactory.class,
                ProvideAlveRioDataUseCaseFactory.class,
                ProvideAlveRioEligibilityUseCaseFactory.class,
                ProvideAlveRioUseCaseFactory.class,
                ProvideAndroidPermissionsProviderFactory.class,
                ProvideAppConfigFactory.class,
                ProvideAppFactory.class,
                ProvideAppLifecycleObserverFactory.class,
                ProvideAppStateFactory.class,
                ProvideAsyncActionFactory.class,
                ProvideAuthFactory.class,
                ProvideBaseFactory.class,
                ProvideBffRestFactory.class,
                ProvideBipPostLoginManagerFactory.class,
                ProvideBrandLogoFactory.class,
                ProvideCardBrandFactory.class,
                ProvideClockFactory.class,
                ProvideCombinedFeatureFlagsFactory.class,
                ProvideConnectionClientFactory.class,
                ProvideCoreUtilsFactory.class,
                ProvideDirectDebitFactory.class,
                ProvideFetchBytesUseCaseFactory.class,
                ProvideFetchSessionUseCaseFactory.class,
                ProvideFetchStatementByIdUseCaseFactory.class,
                ProvideFetchStatementDatesUseCaseFactory.class,
                ProvideFingerprintKeyManagerFactory.class,
                ProvideGetAccountSummaryUseCaseFactory.class,
                ProvideGetDirectDebitUseCaseFactory.class,
                ProvideGetInterstitialNotificationUseCaseFactory.class,
                ProvideGetPayOnlineAmountsUseCaseFactory.class,
                ProvideGetPayOnlineTransactionsUseCaseFactory.class,
                ProvideGetTransactionsUseCaseFactory.class,
                ProvideGetWelcomeContentUseCaseFactory.class,
                ProvideLocalDataFactory.class,
                ProvideLocalDataSourceFactory.class,
                ProvideMarketingPreferencesFactory.class,
                ProvideOnboardingStateSourceFactory.class,
                ProvideOrionStateListenerFactory.class,
                ProvideRatingPrompterFactory.class,
                ProvideRepoFactory.class,
                ProvideScreenRedirectFactory.class,
                ProvideSessionFactory.class,
                ProvideSessionManagerFactory.class,
                ProvideSharedUseCaseFactory.class,
                ProvideStateFactory.class,
                ProvideStateNavigatorFactory.class,
                ProvideStoreFactory.class,
                ProvideThemeFactory.class,
                ProvideTimelineFactory.class,
                ProvideUnauthenticatedChatNavigatorFactory.class,
                ProvideUserEntitlementsFactory.class,
                ProvideValidateDirectDebitUseCaseFactory.class,
                PushMessageListenerFactory.class,
                ResetAppUseCaseFactory.class,
                SavePdfToFileUseCaseFactory.class,
                SectionFragmentFactoryFactory.class,
                SetMarketingPreferencesProvider.class,
                SetSpendCapProvider.class,
                SharedEligibilityProvider.class,
                SharedRulesProvider.class,
                SharedUseCaseFactory.class,
                SharedUseCaseProvider.class,
                StatementProvider.class,
                TransactionHistoryProvider.class,
                WebPageLauncherFactory.class
        }
)
public final class AppBindingsModule {
    // The constructor is private because every provider here is static. Dagger can call static
    // providers without ever creating the module, so no instance is needed.
    private AppBindingsModule() {
    }

    /**
     * The providers take the application context without a qualifier.
     */
    @Provides
    static Context context(@ApplicationContext Context context) {
        // The same object passes straight through, so a request for a plain Context receives the
        // Hilt application context. If any included module also bound an unqualified Context,
        // Dagger would reject the graph at compile time as a duplicate binding.
        return context;
    }

    /**
     * The application injects the tracker by its interface; the AppsFlyer tracker is the only one.
     */
    @Provides
    static OnboardingEventTracker onboardingEventTracker(LocalDataSource database,
            UserPermissions permissionsProvider, AnalyticsLogger appsFlyer) {
        // The local data source, the permissions and the analytics logger all come from elsewhere
        // in the graph. Because the method is unscoped, each class that injects
        // OnboardingEventTracker gets its own AppsFlyerOnboardingEventTracker rather than a shared
        // one.
        return new AppsFlyerOnboardingEventTracker(database, permissionsProvider, appsFlyer);
    }

    // This method and the four after it each build their holder with a no-argument constructor.
    // With no scope, every dependent receives a fresh object, so any state one holder keeps is not
    // seen by another dependent.
    @Provides
    static AppModule appModule() {
        return new AppModule();
    }

    // Like the provider above, this returns a new RepositoryModule for each dependent.
    @Provides
    static RepositoryModule repositoryModule() {
        return new RepositoryModule();
    }

    // Like the providers above, this returns a new UseCaseModule for each dependent.
    @Provides
    static UseCaseModule useCaseModule() {
        return new UseCaseModule();
    }

    // Like the providers above, this returns a new ThemeModule for each dependent.
    @Provides
    static ThemeModule themeModule() {
        return new ThemeModule();
    }

    // Like the providers above, this returns a new ComponentModule for each dependent.
    @Provides
    static ComponentModule componentModule() {
        return new ComponentModule();
    }

    /**
     * Some providers take the repository by its class, others by its interface; both get the one
     * that createBffRepository builds.
     */
    @Provides
    static CoreRepository coreRepository(CoreRepositoryImpl repository) {
        // The repository is returned as-is, with no wrapping. A request for CoreRepository
        // therefore receives exactly what Dagger supplies for CoreRepositoryImpl at that point.
        // Without this method, any class that injects the interface would leave CoreRepository
        // unbound and fail the build.
        return repository;
    }

    /**
     * The use cases and the repository below are taken by AppState, the post-login managers and the
     * statement use cases, and no module of the app builds them.
     */
    @Provides
    static GetPendingAuthorisationTransactionsUseCase getPendingAuthorisationTransactionsUseCase(
            CreditCardRepository repository) {
        // The use case is built only from the credit card repository, which is resolved from the
        // included modules. A new one is created for each injection.
        return new GetPendingAuthorisationTransactionsUseCase(repository);
    }

    @Provides
    static UpdateServerTogglesUseCase updateServerTogglesUseCase(ConfigRepository featureRepository,
            RemoteConfig remoteConfig) {
        // This combines the feature config repository with the remote config source. Both are
        // looked up in the graph, not created here.
        return new UpdateServerTogglesUseCase(featureRepository, remoteConfig);
    }

    @Provides
    static WalletInterstitialUseCase walletInterstitialUseCase(SessionRepository walletRepository,
            UserPermissions permissionsProvider) {
        // The use case receives the SessionRepository and the user permissions in that order,
        // matching its constructor.
        return new WalletInterstitialUseCase(walletRepository, permissionsProvider);
    }

    @Provides
    static WelcomePermissionUseCase welcomePermissionUseCase(ApplicantRepository welcomeRepository,
            UserPermissions permissions) {
        // The use case is built from the applicant repository and the user permissions. Both are
        // resolved from the included modules.
        return new WelcomePermissionUseCase(welcomeRepository, permissions);
    }

    @Provides
    static StatementRepository statementRepository(ApiService connectionClient, ApiResponseMapper modelMapper,
            LocalDataSource database, ApiExceptionMapper exceptionManager, AnalyticsLogger analytics,
            EventLogger eventLogger, WebViewEventListener logger, DispatcherProvider dispatchers,
            GraphQlClientProvider graphQLClientProvider, UserPermissions permissionProvider) {
        // The StatementRepository interface is bound to StatementsRepositoryImpl by passing all
        // ten collaborators positionally, in the same order as this method's parameters. Adding or
        // reordering a constructor parameter means changing both lists. Because the provider is
        // unscoped, each dependent gets its own repository instance.
        return new StatementsRepositoryImpl(connectionClient, modelMapper, database, exceptionManager, analytics,
                eventLogger, logger, dispatchers, graphQLClientProvider, permissionProvider);
    }

    @Provides
    static CanShowInstalmentsUseCase canShowInstalmentsUseCase(GetAccountFullDetailsUseCase accountFullDetailsUseCase,
            UserPermissions userPermissions) {
        // GetAccountFullDetailsUseCase is not provided in this file, so Dagger must find it among
        // the included modules. If it is missing, the graph fails to compile rather than failing
        // at runtime.
        return new CanShowInstalmentsUseCase(accountFullDetailsUseCase, userPermissions);
    }

    @Provides
    static GetMostRecentStatementBalanceUseCase getMostRecentStatementBalanceUseCase(
            StatementRepository statementsRepository) {
        // The repository argument comes from the statementRepository provider above. So this use
        // case is always handed a newly built StatementsRepositoryImpl, not one shared with other
        // dependents.
        return new GetMostRecentStatementBalanceUseCase(statementsRepository);
    }
}
