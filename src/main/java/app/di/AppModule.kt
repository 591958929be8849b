/*
 * Builds the app's shared dependency graph for Dagger: each provider method constructs a concrete
 * object from its parameters, and its return type is the key that other classes inject. Many
 * bindings expose one implementation under an interface key, so the same class can be reached
 * through several types. BrandFeatureConfig feeds the network clients, the section factories and
 * the combined feature flags, and CombinedFeatureFlags in turn feeds the menu, AppState and the
 * post-login managers. No provider here carries a scope annotation, so Dagger calls the method
 * again for every injection, and each consumer gets its own instance.
 */
package app.di

import android.content.Context
import app.launch.ScreenRedirect
import app.adapters2.AppConfig
import app.adapters2.Checkable
import app.auth.ApiExceptionMapper
import app.auth.DeviceInfoSource
import app.auth.OrionStateListener
import app.auth.FingerprintKeyManager
import app.auth.PushMessageListener
import app.brand.BrandLogo
import chat.session.ChatSession
import app.config.BrandFeatureConfig
import app.config.CombinedFeatureFlags
import app.config.SharedPrefsFeatureToggleStore
import app.core.DefaultDispatcherProvider
import app.core.DispatcherProvider
import app.core.ResourceProvider
import app.creditcard.model.CardBrand
import app.eventbus.EventBus
import app.integrity.IntegrityChecker
import app.interest.InterestCalculator
import app.webview.WebViewEventListener
import app.mapper.ApiResponseMapper
import app.onboarding.navigation.FragmentFactory
import app.onboarding.navigation.StateNavigator
import app.onboarding.navigation.WebPageLauncher
import app.permissions.AndroidPermissionsProvider
import app.permissions.AndroidPermissionsProviderImpl
import config.FeatureToggles
import config.RemoteConfig
import app.permissions.UserEntitlements
import permissions.UserPermissions
import app.time.Clock
import app.time.SystemClock
import app.graphql.query.OpcQuery
import app.usecases.GetAccountCardTypeUseCase
import app.usecases.GetInterstitialNotificationUseCase
import app.usecases.GetPendingAuthorisationTransactionsUseCase
import app.usecases.IncrementLoginCountUseCase
import dagger.Module
import dagger.Provides
import eventlog.EventLogger
import analytics.AnalyticsLogger
import notification.NotificationHelper
import onboarding.OnboardingStateSource
import presentation.AppSession
import push.MarketingCloudPushProvider
import ui.rating.InAppRater
import ui.rating.RatingPrompter
import uk.co.alviro.android.ApiService
import uk.co.alviro.android.ConnectionClient
import uk.co.alviro.auth.AsyncAction
import uk.co.alviro.auth.SessionManager
import uk.co.alviro.auth.TokenContainer
import uk.co.alviro.auth.TokenRepository
import uk.co.alviro.bff_rest.BFFRestConnection
import uk.co.alviro.bff_rest.BFFRestConnectionClient
import uk.co.alviro.creditcard.app.AppLifecycleObserver
import uk.co.alviro.creditcard.app.MoreSectionFactory
import uk.co.alviro.creditcard.app.PulseProduct
import uk.co.alviro.creditcard.app.SectionFragmentFactory
import uk.co.alviro.creditcard.app.navigation.NewdayAppNavigatorImpl
import uk.co.alviro.creditcard.app.navigation.UnauthenticatedChatNavigator
import uk.co.alviro.creditcard.bip.AccountSummaryMapper
import uk.co.alviro.creditcard.bip.ServicingActivityNavigator
import uk.co.alviro.creditcard.bip.ServicingStateDispatcher
import uk.co.alviro.creditcard.core.NotificationManagerProvider
import uk.co.alviro.creditcard.core.repo.CoreRepositoryImpl
import uk.co.alviro.creditcard.core.repo.CreditCardRepository
import uk.co.alviro.creditcard.core.repo.AuthRepository
import uk.co.alviro.creditcard.core.repo.data.local.DatabaseImp
import uk.co.alviro.creditcard.core.repo.data.local.DownloadsWriter
import uk.co.alviro.creditcard.core.repo.data.local.LocalDataSource
import uk.co.alviro.creditcard.core.repo.data.local.PreferencesStore
import uk.co.alviro.creditcard.core.repo.data.local.SecureStorage
import uk.co.alviro.creditcard.core.ui.base.DialogPresenter
import uk.co.alviro.creditcard.core.utils.ClipboardSettings
import uk.co.alviro.creditcard.core.utils.IntentProvider
import uk.co.alviro.creditcard.credit_coach.usecase.AppFlagUseCase
import uk.co.alviro.creditcard.credit_coach.usecase.CanShowAlveRioInterstitialUseCase
import uk.co.alviro.creditcard.credit_coach.usecase.WalletInterstitialUseCase
import uk.co.alviro.creditcard.deeplink.BipDeeplinkTargetResolver
import uk.co.alviro.creditcard.gpay.usecase.CanShowGoogleWalletPromptUseCase
import uk.co.alviro.creditcard.library_api_acquisitions.AcquisitionApi
import uk.co.alviro.creditcard.library_api_acquisitions.AcquisitionConnectionClient
import uk.co.alviro.creditcard.model.AppState
import uk.co.alviro.creditcard.navigation.AppNavigator
import uk.co.alviro.creditcard.shared_usecases.AppStateUseCase
import uk.co.alviro.creditcard.shared_usecases.GetCustomerDetailsUseCase
import uk.co.alviro.creditcard.shared_usecases.UpdateServerTogglesUseCase
import uk.co.alviro.creditcard.ui.main.more.MoreMenuBuilder
import uk.co.alviro.creditcard.ui.webview.WebViewNavigator
import uk.co.alviro.creditcard.utils.AppInfoProvider
import uk.co.alviro.creditcard.utils.SplashIntentProvider
import uk.co.alviro.creditcard.utils.device_binding.DeviceBinder
import uk.co.alviro.creditcard.utils.interstitials.BipPostLoginManager
import uk.co.alviro.creditcard.utils.interstitials.PostLoginManager
import uk.co.alviro.creditcard.utils.jailbreak_detection.SafetyNetHelperImp
import uk.co.alviro.creditcard.app.navigation.FragmentFactory as AppFragmentFactory
import uk.co.alviro.creditcard.core.utils.ResourceProvider as CoreResourceProvider
import app.ui.support.WebPageLauncher as SupportWebPageLauncher
import uk.co.alviro.creditcard.feature_welcome_portal.usecases.WelcomePermissionUseCase as WelcomeUseCase

/**
 * Dagger checks every key when the graph is generated. Two methods returning the same type would
 * clash, which is why related bindings here use distinct return types such as Checkable and
 * SectionFragmentFactory.
 */
@Module
class AppModule {
    /**
     * Binding CardBrand here decides which brand implementation BrandLogo wraps and, through it,
     * what both post-login managers receive.
     */
    @Provides
    fun provideBrandConfig(): CardBrand = PulseProduct()

    /**
     * The MoreSectionFactory built here is consumed by provideMoreMenuPresenter as its
     * brandConfiguration argument.
     */
    @Provides
    fun provideBrandConfiguration(
        userPermissions: CombinedFeatureFlags,
    ): MoreSectionFactory =
        MoreSectionFactory(
            userPermissions,
        )

    /**
     * BrandLogo is injected into both PostLoginManager and BipPostLoginManager, and each gets its
     * own instance built from a new CardBrand.
     */
    @Provides
    fun provideBrandLogoMapper(
        brandConfig: CardBrand,
    ): BrandLogo = BrandLogo(brandConfig)

    /**
     * AppInfoProvider is exposed only under the AppConfig key, which NotificationHelper requests.
     */
    @Provides
    fun provideBuildConfigInfoProvider(
        context: Context,
    ): AppConfig = AppInfoProvider(context)

    /**
     * Both URLs come from getEnvDetails() at construction time, so the client keeps the values the
     * config held then. Because provideTokenContainer and provideTokenRepository are unscoped,
     * this client receives its own TokenContainer and SessionManager, separate from those given to
     * the acquisition client.
     */
    @Provides
    fun provideConnectionClient(
        context: Context,
        tokenContainer: TokenContainer,
        remoteConfig: BrandFeatureConfig,
        tokenRepository: SessionManager,
    ): ConnectionClient =
        ConnectionClient(
            context,
            tokenContainer,
            remoteConfig.getEnvDetails().mobileAPIUrl,
            remoteConfig.getEnvDetails().webBaseURL,
            "2023.41.1",
            2011051857,
            "Pulse",
            remoteConfig.getConfigMap(),
            "examplebank",
            tokenRepository,
        )

    /**
     * ApiService aliases ConnectionClient. Since ConnectionClient is unscoped, the object injected
     * as ApiService is a different ConnectionClient from one injected directly or as AsyncAction.
     */
    @Provides
    fun provideConnectionClientInterface(connectionClient: ConnectionClient): ApiService = connectionClient

    /**
     * The cast widens the inferred return type, so the binding key is DispatcherProvider rather
     * than DefaultDispatcherProvider.
     */
    @Provides
    fun provideTimeHelper() = DefaultDispatcherProvider() as DispatcherProvider

    /**
     * Builds a SectionFragmentFactory of its own for the Checkable key. It is a different object
     * from the one bound at the next provider, so state held in one is not seen by the other.
     */
    @Provides
    fun provideEnvironmentConfigurationProvider(
        remoteConfig: BrandFeatureConfig,
    ): Checkable = SectionFragmentFactory(remoteConfig)

    /**
     * This concrete-key instance is what provideMoreMenuPresenter and provideFragmentFactory
     * receive.
     */
    @Provides
    fun provideEnvironmentConfiguration(
        remoteConfig: BrandFeatureConfig,
    ): SectionFragmentFactory = SectionFragmentFactory(remoteConfig)

    /**
     * EventLogger combines SecureStorage and analytics, and each injection gets a new
     * SecureStorage built by provideSecureStorage.
     */
    @Provides
    fun provideSecureSessionStore(
        secureStorage: SecureStorage,
        analytics: AnalyticsLogger,
    ): EventLogger =
        EventLogger(
            secureStorage = secureStorage,
            analytics = analytics,
        )

    /**
     * The return type is inferred, so the key is DownloadsWriter, which is what provideDatabase
     * asks for.
     */
    @Provides
    fun provideExternalStorage(
        context: Context,
    ) = DownloadsWriter(context)

    /**
     * The concrete key is what provideUserPermissions needs, and it is kept apart from the
     * FeatureToggles key below.
     */
    @Provides
    fun provideFeatureToggles(
        context: Context,
    ): SharedPrefsFeatureToggleStore = SharedPrefsFeatureToggleStore(context)

    /**
     * Same class as above under the FeatureToggles key. Each injection makes a new store, and
     * provideTokenRepository reads its biometrics flag.
     */
    @Provides
    fun provideFeatureToggleProvider(
        context: Context,
    ): FeatureToggles = SharedPrefsFeatureToggleStore(context)

    /**
     * Combines brand, environment, permission and remote-config sources, passed by name so the
     * argument order does not matter.
     */
    @Provides
    fun provideMoreMenuPresenter(
        userPermissions: CombinedFeatureFlags,
        remoteConfig: BrandFeatureConfig,
        environmentConfiguration: SectionFragmentFactory,
        brandConfiguration: MoreSectionFactory,
    ): MoreMenuBuilder =
        MoreMenuBuilder(
            brandConfiguration = brandConfiguration,
            environmentConfiguration = environmentConfiguration,
            userPermissions = userPermissions,
            remoteConfig = remoteConfig,
        )

    /**
     * The arguments are positional, so their order must match the NewdayAppNavigatorImpl
     * constructor. Both post-login managers are built per injection along with a new AppState.
     */
    @Provides
    fun provideAppNavigator(
        appState: AppState,
        acquisitionActivityProvider: ScreenRedirect,
        analytics: AnalyticsLogger,
        brandNavigator: UnauthenticatedChatNavigator,
        postLoginManager: PostLoginManager,
        bipPostLoginManager: BipPostLoginManager,
        permissions: UserPermissions,
    ): AppNavigator =
        NewdayAppNavigatorImpl(
            appState,
            acquisitionActivityProvider,
            analytics,
            brandNavigator,
            postLoginManager,
            bipPostLoginManager,
            permissions,
        )

    @Provides
    fun provideOpcQuery(): OpcQuery = OpcQuery()

    /**
     * The key is inferred as BipDeeplinkTargetResolver, with no interface in between.
     */
    @Provides
    fun provideBipDeeplinkTargetResolver() = BipDeeplinkTargetResolver()

    /**
     * FragmentFactory resolves to the aliased app-level FragmentFactory, built from the concrete
     * SectionFragmentFactory binding.
     */
    @Provides
    fun provideFragmentFactory(
        environmentConfiguration: SectionFragmentFactory,
    ): FragmentFactory = AppFragmentFactory(environmentConfiguration)

    /**
     * The key is inferred as the concrete InterestCalculator.
     */
    @Provides
    fun provideInterestCalculator() = InterestCalculator()

    /**
     * Exposes the CombinedFeatureFlags from provideUserPermissions under the UserPermissions key,
     * which the navigator and both post-login managers consume.
     */
    @Provides
    fun providePermissionsProvider(userPermissions: CombinedFeatureFlags): UserPermissions =
        userPermissions

    @Provides
    fun provideSecureSettings(
        secureStorage: SecureStorage,
    ): ClipboardSettings = ClipboardSettings(secureStorage = secureStorage)

    /**
     * Aliases BrandFeatureConfig as RemoteConfig, so consumers of RemoteConfig see a new
     * BrandFeatureConfig per injection.
     */
    @Provides
    fun provideRemoteConfigProvider(
        remoteConfig: BrandFeatureConfig,
    ): RemoteConfig {
        return remoteConfig
    }

    /**
     * SecureStorage needs analytics and the context. It feeds EventLogger, ClipboardSettings and
     * DatabaseImp.
     */
    @Provides
    fun provideSecureStorage(
        context: Context,
        analytics: AnalyticsLogger,
    ): SecureStorage =
        SecureStorage(
            appContext = context,
            analytics = analytics,
        )

    /**
     * ServicingStateDispatcher takes no dependencies and is exposed only as OrionStateListener.
     */
    @Provides
    fun provideBipFeature(): OrionStateListener {
        return ServicingStateDispatcher()
    }

    /**
     * ServicingActivityNavigator is exposed only as StateNavigator.
     */
    @Provides
    fun provideBipRepository(): StateNavigator {
        return ServicingActivityNavigator()
    }

    /**
     * The Clock key resolves to SystemClock. SafetyNetHelperImp reads it once.
     */
    @Provides
    fun provideTimestampProvider(): Clock = SystemClock()

    /**
     * RatingPrompter gets the InAppRater from provideInAppRater, built with the same analytics
     * binding.
     */
    @Provides
    fun provideInAppRatingManager(
        prefsStorage: PreferencesStore,
        inAppRater: InAppRater,
        analytics: AnalyticsLogger,
    ): RatingPrompter =
        RatingPrompter(
            prefsStorage = prefsStorage,
            inAppRater = inAppRater,
            analytics = analytics,
        )

    /**
     * Each injection creates a new TokenContainer, so the two network clients below do not share
     * one.
     */
    @Provides
    fun provideTokenContainer(): TokenContainer = TokenContainer()

    /**
     * Despite the method name, this binds FingerprintKeyManager, built from the web-view listener
     * and analytics.
     */
    @Provides
    fun provideEventTracker(
        logger: WebViewEventListener,
        analytics: AnalyticsLogger,
    ): FingerprintKeyManager =
        FingerprintKeyManager(
            logger = logger,
            analytics = analytics,
        )

    /**
     * AsyncAction is another alias for ConnectionClient and, being unscoped, yields a separate
     * client instance.
     */
    @Provides
    fun provideAuthTokenProvider(connectionClient: ConnectionClient): AsyncAction {
        return connectionClient
    }

    /**
     * The arguments are positional and must follow the BipPostLoginManager constructor order. It
     * takes a smaller set of use cases than PostLoginManager.
     */
    @Provides
    fun provideBipPostLoginManager(
        permissionsProvider: UserPermissions,
        brandLogoMapper: BrandLogo,
        getPendingAuthorisationTransactionsUseCase: GetPendingAuthorisationTransactionsUseCase,
        cacheAccountDetailsUseCase: GetCustomerDetailsUseCase,
        incrementLoginCountUseCase: IncrementLoginCountUseCase,
        shouldShowAlveRioInterstitialUseCase: WalletInterstitialUseCase,
        logger: WebViewEventListener,
    ): BipPostLoginManager =
        BipPostLoginManager(
            permissionsProvider,
            brandLogoMapper,
            getPendingAuthorisationTransactionsUseCase,
            cacheAccountDetailsUseCase,
            incrementLoginCountUseCase,
            shouldShowAlveRioInterstitialUseCase,
            logger,
        )

    /**
     * Each injection builds a new TokenRepository, and ConnectionClient,
     * AcquisitionConnectionClient and the rest each hold their own.
     */
    @Provides
    fun provideTokenRepository(
        context: Context,
        featureToggles: FeatureToggles,
    ): SessionManager {
        // getIsBiometricsEnabled() is read once, here. Toggling the flag later does not change a
        // TokenRepository that has already been built.
        return TokenRepository(
            context = context,
            biometricsEnabled = featureToggles.getIsBiometricsEnabled(),
        )
    }

    /**
     * UnauthenticatedChatNavigator is bound as its own concrete type and passed to the app
     * navigator.
     */
    @Provides
    fun provideBrandNavigator(): UnauthenticatedChatNavigator = UnauthenticatedChatNavigator()

    /**
     * Each UserEntitlements instance goes into the CombinedFeatureFlags built at
     * provideUserPermissions.
     */
    @Provides
    fun provideUserEntitlements(): UserEntitlements = UserEntitlements()

    /**
     * DatabaseImp combines preferences, downloads and secure storage behind the LocalDataSource
     * interface.
     */
    @Provides
    fun provideDatabase(
        prefsStorage: PreferencesStore,
        externalStorage: DownloadsWriter,
        secureStorage: SecureStorage,
    ): LocalDataSource {
        // Named arguments keep the three store parameters from being swapped.
        return DatabaseImp(
            prefsStorage = prefsStorage,
            externalStorage = externalStorage,
            secureStorage = secureStorage,
        )
    }

    /**
     * Requests the concrete SharedPrefsFeatureToggleStore key, not FeatureToggles, so this
     * resolves through provideFeatureToggles.
     */
    @Provides
    fun provideUserPermissions(
        remoteConfig: BrandFeatureConfig,
        featureToggles: SharedPrefsFeatureToggleStore,
        userEntitlements: UserEntitlements,
    ): CombinedFeatureFlags {
        // The flags object merges remote config, entitlements and local toggles. It is later
        // exposed again under the UserPermissions key.
        return CombinedFeatureFlags(
            remoteConfig = remoteConfig,
            userEntitlements = userEntitlements,
            featureToggles = featureToggles,
        )
    }

    /**
     * AppSession resolves through provideAppStateReader, so DeviceBinder receives a newly built
     * AppState.
     */
    @Provides
    fun provideDeviceBinder(
        authRepository: AuthRepository,
        appRepository: CoreRepositoryImpl,
        appState: AppSession,
        context: Context,
        logger: WebViewEventListener,
    ): DeviceInfoSource {
        // The configuration is read from the injected Context's resources when the binder is
        // constructed.
        return DeviceBinder(
            appRepository = appRepository,
            authRepository = authRepository,
            appState = appState,
            configuration = context.resources.configuration,
            logger = logger,
        )
    }

    /**
     * The aliased SupportWebPageLauncher is bound under the onboarding WebPageLauncher key, and
     * the import alias avoids a name clash between the two launcher types.
     */
    @Provides
    fun provideNetworkCache(): WebPageLauncher = SupportWebPageLauncher()

    @Provides
    fun provideInAppRater(analytics: AnalyticsLogger): InAppRater = InAppRater(analytics = analytics)

    /**
     * The push provider receives its own AppState instance built by provideAppState.
     */
    @Provides
    fun provideAppEventSource(
        context: Context,
        appState: AppState,
    ): PushMessageListener =
        MarketingCloudPushProvider(
            context = context,
            appState = appState,
        )

    /**
     * Despite the method name, the key is ApiResponseMapper with a no-argument constructor.
     */
    @Provides
    fun provideInterstitialQueue(): ApiResponseMapper = ApiResponseMapper()

    @Provides
    fun provideRouteConfig(): ApiExceptionMapper {
        // EventBus is used as a value, so it is a Kotlin object (or a companion object), and every
        // mapper built here shares that single instance.
        return ApiExceptionMapper(eventBus = EventBus)
    }

    /**
     * NotificationHelper is exposed as NotificationManagerProvider and built from the AppConfig
     * and IntentProvider bindings.
     */
    @Provides
    fun provideNotificationManagerProvider(
        buildConfigInfoProvider: AppConfig,
        utilityInterface: IntentProvider,
    ): NotificationManagerProvider =
        NotificationHelper(
            buildConfigInfoProvider = buildConfigInfoProvider,
            utilityInterface = utilityInterface,
        )

    @Provides
    fun provideBipFlowState(): AccountSummaryMapper {
        // Each injection of AccountSummaryMapper gets a new one.
        return AccountSummaryMapper()
    }

    /**
     * The key is the inferred PostLoginManager, which provideAppNavigator requests. The positional
     * arguments must match the constructor order.
     */
    @Provides
    fun providePostLoginManager(
        shouldShowGaldaLioModuleUseCase: WelcomeUseCase,
        canShowGoogleWalletPromptUseCase: CanShowGoogleWalletPromptUseCase,
        canShowAlveRioInterstitialUseCase: CanShowAlveRioInterstitialUseCase,
        getInterstitialNotificationUseCase: GetInterstitialNotificationUseCase,
        getPendingAuthorisationTransactionsUseCase: GetPendingAuthorisationTransactionsUseCase,
        cacheAccountDetailsUseCase: GetCustomerDetailsUseCase,
        permissionsProvider: UserPermissions,
        incrementLoginCountUseCase: IncrementLoginCountUseCase,
        brandLogoMapper: BrandLogo,
        logger: WebViewEventListener,
    ) = PostLoginManager(
        shouldShowGaldaLioModuleUseCase,
        canShowGoogleWalletPromptUseCase,
        canShowAlveRioInterstitialUseCase,
        getInterstitialNotificationUseCase,
        getPendingAuthorisationTransactionsUseCase,
        cacheAccountDetailsUseCase,
        permissionsProvider,
        incrementLoginCountUseCase,
        brandLogoMapper,
        logger,
    ) as PostLoginManager

    /**
     * The PreferencesStore key feeds DatabaseImp, RatingPrompter and SafetyNetHelperImp.
     */
    @Provides
    fun providePrefsStorage(
        context: Context,
    ): PreferencesStore = PreferencesStore(context)

    /**
     * The key is inferred as BrandFeatureConfig. Nearly every config-dependent binding here takes
     * this type, and each gets a new instance built from the context and a fixed brand string.
     */
    @Provides
    fun provideRemoteConfig(
        context: Context,
    ) = BrandFeatureConfig(context, "Pulse")

    /**
     * The import alias lets the core ResourceProvider implementation be bound under the app.core
     * ResourceProvider key.
     */
    @Provides
    fun provideDeviceUtilities(
        context: Context,
        analytics: AnalyticsLogger,
    ): ResourceProvider =
        CoreResourceProvider(
            appContext = context,
            analytics = analytics,
        )

    /**
     * timestampProvider.now() is evaluated once, here, so the helper holds that single time value
     * rather than the Clock.
     */
    @Provides
    fun provideSafetyNetHelper(
        context: Context,
        timestampProvider: Clock,
        prefsStorage: PreferencesStore,
        analytics: AnalyticsLogger,
    ): IntegrityChecker =
        SafetyNetHelperImp(
            context = context,
            timestamp = timestampProvider.now(),
            prefsStorage = prefsStorage,
            analytics = analytics,
        )

    /**
     * IntentProvider resolves to SplashIntentProvider, which NotificationHelper consumes.
     */
    @Provides
    fun provideIntentProvider(): IntentProvider = SplashIntentProvider()

    /**
     * The positional order differs from ConnectionClient: here the brand name comes before the
     * version string and the number. Only the acquisition API URL is taken from the environment details.
     */
    @Provides
    fun provideAcquisitionConnectionClient(
        context: Context,
        remoteConfig: BrandFeatureConfig,
        tokenContainer: TokenContainer,
        tokenRepository: SessionManager,
    ): AcquisitionConnectionClient =
        AcquisitionConnectionClient(
            context,
            remoteConfig.getEnvDetails().acquisitionAPIUrl,
            "Pulse",
            "2023.41.1",
            2011051857,
            remoteConfig.getConfigMap(),
            tokenRepository,
            tokenContainer,
        )

    /**
     * AcquisitionApi aliases AcquisitionConnectionClient, and being unscoped, each request builds
     * a new client.
     */
    @Provides
    fun provideAcquisitionConnectionClientInterface(acquisitionConnectionClient: AcquisitionConnectionClient): AcquisitionApi {
        return acquisitionConnectionClient
    }

    /**
     * The cast makes AndroidPermissionsProvider the binding key instead of the Impl class.
     */
    @Provides
    fun provideEntitlementsProvider() = AndroidPermissionsProviderImpl() as AndroidPermissionsProvider

    /**
     * Because provideAppState is unscoped, this observer's AppState is a different instance from
     * the one the navigator or push provider receives.
     */
    @Provides
    fun provideAppLifecycleObserver(appState: AppState) = AppLifecycleObserver(appState)

    /**
     * AppState gathers repositories, chat, analytics and several use cases. It is later re-exposed
     * as AppSession.
     */
    @Provides
    fun provideAppState(
        userPermissions: CombinedFeatureFlags,
        authRepository: AuthRepository,
        appRepository: CoreRepositoryImpl,
        accountRepository: CreditCardRepository,
        chatManager: ChatSession,
        analytics: AnalyticsLogger,
        logger: WebViewEventListener,
        acquisitionStateProvider: OnboardingStateSource,
        accountSummaryBannerAnimationUseCase: AppStateUseCase,
        alveRioBannerAnimationUseCase: AppFlagUseCase,
        updateServerTogglesUseCase: UpdateServerTogglesUseCase,
        getPendingAuthorisationTransactionsUseCase: GetPendingAuthorisationTransactionsUseCase,
        getAccountCardTypeUseCase: GetAccountCardTypeUseCase,
    ) = AppState(
        userPermissions = userPermissions,
        authRepository = authRepository,
        appRepository = appRepository,
        accountRepository = accountRepository,
        chatProvider = chatManager,
        analytics = analytics,
        logger = logger,
        acquisitionStateProvider = acquisitionStateProvider,
        accountSummaryBannerAnimationUseCase = accountSummaryBannerAnimationUseCase,
        alveRioBannerAnimationUseCase = alveRioBannerAnimationUseCase,
        updateServerTogglesUseCase = updateServerTogglesUseCase,
        getPendingAuthorisationTransactionsUseCase = getPendingAuthorisationTransactionsUseCase,
        getAccountCardTypeUseCase = getAccountCardTypeUseCase,
    )

    /**
     * Exposes AppState under the read-side AppSession key used by DeviceBinder.
     */
    @Provides
    fun provideAppStateReader(appState: AppState): AppSession {
        return appState
    }

    /**
     * WebViewNavigator is bound as the DialogPresenter.
     */
    @Provides
    fun provideWebViewPresenter(): DialogPresenter {
        return WebViewNavigator()
    }

    /**
     * The BFF client takes its base URL first and the context second, unlike ConnectionClient, and
     * it also receives an ApiService, which is another newly built ConnectionClient.
     */
    @Provides
    fun provideBffRestConnectionClient(
        context: Context,
        remoteConfig: BrandFeatureConfig,
        connectionClientInterface: ApiService,
    ): BFFRestConnection {
        // The config map is read at construction, like the other clients, so later remote-config
        // changes do not reach an existing instance.
        return BFFRestConnectionClient(
            remoteConfig.getEnvDetails().bffRestAPIBaseURL,
            context,
            "Pulse",
            "2023.41.1",
            2011051857,
            "examplebank",
            connectionClientInterface,
            remoteConfig.getConfigMap(),
        )
    }
}
