/*
 * Builds the chat feature's object graph by hand: each provide method takes its collaborators as
 * parameters and returns one newly constructed object. ChatProviderImpl sits on top as the
 * ChatSession and needs the ChatEngine, the start-chat and unread-count use cases and both
 * initialisers. EvdeDexChatEngine in turn needs the initializer, engagement monitoring and logout
 * use case built here, plus several mappers from no-argument providers. The module keeps no state,
 * so callers decide whether instances are shared, and must build each dependency before the
 * provider that consumes it.
 */
package app.chat.di

import android.content.Context
import app.adapters2.AppConfig
import config.RemoteConfig
import permissions.UserPermissions
import app.webview.WebViewEventListener
import chat.session.ChatSession
import raldabex.AppInfoFactory
import raldabex.CampaignListFactory
import raldabex.ConnectionConfigFactory
import raldabex.DefaultIntentFilterProvider
import raldabex.EngagementCampaignMapper
import raldabex.EngagementParamsFactory
import raldabex.IntentFilterProvider
import raldabex.SdkInitConfigFactory
import raldabex.WelcomeCampaignFactory
import uk.co.alviro.creditcard.chat.ChatEngine
import uk.co.alviro.creditcard.chat.ChatProviderImpl
import uk.co.alviro.creditcard.chat.EvdeDexChatEngine
import uk.co.alviro.creditcard.chat.usecase.AppIdProvider
import uk.co.alviro.creditcard.chat.usecase.AppIdProviderImpl
import uk.co.alviro.creditcard.chat.usecase.ApplicationId
import uk.co.alviro.creditcard.chat.usecase.ChatInitialiser
import uk.co.alviro.creditcard.chat.usecase.ChatPushNotificationHandler
import uk.co.alviro.creditcard.chat.usecase.DefaultChatInitialiser
import uk.co.alviro.creditcard.chat.usecase.GetChatAuthCodeUseCase
import uk.co.alviro.creditcard.chat.usecase.GetUnreadMessageCountUseCase
import uk.co.alviro.creditcard.chat.usecase.InitialiseUnauthChatUseCaseImpl
import uk.co.alviro.creditcard.chat.usecase.PushRegistrar
import uk.co.alviro.creditcard.chat.usecase.RefreshTokenAndReconnectUseCase
import uk.co.alviro.creditcard.chat.usecase.UnauthChatInitialiser
import uk.co.alviro.creditcard.chat.usecase.engine.ChatEngineLogoutUseCase
import uk.co.alviro.creditcard.chat.usecase.engine.ChatLogoutConfig
import uk.co.alviro.creditcard.chat.usecase.engine.EngagementMonitoring
import uk.co.alviro.creditcard.chat.usecase.engine.EvdeDexInitializer
import uk.co.alviro.creditcard.chat.usecase.startchat.GetAuthKeyUseCase
import uk.co.alviro.creditcard.chat.usecase.startchat.GetAuthKeyUseCase2
import uk.co.alviro.creditcard.chat.usecase.startchat.GetEngagementAuthUseCase
import uk.co.alviro.creditcard.chat.usecase.startchat.GetUserAccountDetailsUseCase
import uk.co.alviro.creditcard.chat.usecase.startchat.RegisterForPushUseCase
import uk.co.alviro.creditcard.chat.usecase.startchat.StartChatUseCase
import uk.co.alviro.creditcard.chat.usecase.startchat.StartConversation
import uk.co.alviro.creditcard.chat.usecase.startchat.StartConversationUseCase
import uk.co.alviro.creditcard.chat.usecase.startchat.SuspendingStartConversation
import uk.co.alviro.creditcard.core.NotificationManagerProvider
import uk.co.alviro.creditcard.core.repo.AuthRepository
import uk.co.alviro.creditcard.core.repo.CoreRepository

/**
 * Has no fields, so every call returns a fresh instance and nothing is cached between calls.
 */
public class ChatModule {

    /**
     * Returns ChatProviderImpl typed as ChatSession. It needs a ChatEngine, so provideChatEngine
     * has to run first.
     */
    public fun provideChatProvider(
        startChatUseCase: StartChatUseCase,
        evdeDexIntentMapper: IntentFilterProvider,
        permissionsProvider: UserPermissions,
        notificationManager: NotificationManagerProvider,
        remoteConfig: RemoteConfig,
        chatEngine: ChatEngine,
        context: Context,
        showChatNotificationUseCase: ChatPushNotificationHandler,
        refreshTokenAndReconnectUseCase: RefreshTokenAndReconnectUseCase,
        getUnreadMessageCountUseCase: GetUnreadMessageCountUseCase,
        initialiseAuthChatUseCase: ChatInitialiser,
        initialiseUnauthChatUseCase: UnauthChatInitialiser
    ): ChatSession {
        // The last two arguments are swapped relative to the parameter list: the unauthenticated
        // initialiser is passed before the authenticated one.
        return ChatProviderImpl(
            startChatUseCase,
            evdeDexIntentMapper,
            permissionsProvider,
            notificationManager,
            remoteConfig,
            chatEngine,
            context,
            showChatNotificationUseCase,
            refreshTokenAndReconnectUseCase,
            getUnreadMessageCountUseCase,
            initialiseUnauthChatUseCase,
            initialiseAuthChatUseCase
        )
    }

    /**
     * Needs the outputs of provideInitialiseEvdeDexUseCase, provideFindEngagementUseCase and
     * provideChatEngineLogoutUseCase, plus five mapper or factory instances from the no-argument
     * providers below.
     */
    public fun provideChatEngine(
        context: Context,
        remoteConfig: RemoteConfig,
        getPushIdUseCase: AppIdProvider,
        logger: WebViewEventListener,
        authenticationParamsMapper: ConnectionConfigFactory,
        conversationViewParamsMapper: WelcomeCampaignFactory,
        monitoringParamsMapper: EngagementParamsFactory,
        monitoringIdentityMapper: CampaignListFactory,
        consumerProfileMapper: AppInfoFactory,
        registerPusherUseCase: PushRegistrar,
        buildConfigInfoProvider: AppConfig,
        findEngagementUseCase: EngagementMonitoring,
        chatEngineLogoutUseCase: ChatEngineLogoutUseCase,
        initialiseEvdeDexUseCase: EvdeDexInitializer
    ): ChatEngine {
        // The constructor order differs from the parameters: monitoringIdentityMapper comes before
        // monitoringParamsMapper, and initialiseEvdeDexUseCase before chatEngineLogoutUseCase.
        return EvdeDexChatEngine(
            context,
            remoteConfig,
            getPushIdUseCase,
            logger,
            authenticationParamsMapper,
            conversationViewParamsMapper,
            monitoringIdentityMapper,
            monitoringParamsMapper,
            consumerProfileMapper,
            registerPusherUseCase,
            buildConfigInfoProvider,
            findEngagementUseCase,
            initialiseEvdeDexUseCase,
            chatEngineLogoutUseCase
        )
    }

    /**
     * The push id source is backed by CoreRepository.
     */
    public fun provideGetPushIdUseCase(repository: CoreRepository): AppIdProvider {
        return AppIdProviderImpl(repository)
    }


    /**
     * Combines the SdkInitConfigFactory from provideInitEvdeDexPropertiesMapper with build config,
     * remote config, context and logger.
     */
    public fun provideInitialiseEvdeDexUseCase(
        initEvdeDexPropertiesMapper: SdkInitConfigFactory,
        buildConfigInfoProvider: AppConfig,
        remoteConfig: RemoteConfig,
        context: Context,
        logger: WebViewEventListener
    ): EvdeDexInitializer {
        // EvdeDexInitializer takes context and logger first, an order that differs from this
        // method's parameters.
        return EvdeDexInitializer(
            context,
            logger,
            buildConfigInfoProvider,
            initEvdeDexPropertiesMapper,
            remoteConfig
        )
    }

    /**
     * This factory and the other no-argument providers build their objects with empty
     * constructors, so nothing from the graph feeds into them.
     */
    public fun provideAuthenticationParamsMapper(): ConnectionConfigFactory {
        return ConnectionConfigFactory()
    }

    public fun provideConversationViewParamsMapper(): WelcomeCampaignFactory {
        return WelcomeCampaignFactory()
    }

    /**
     * Shares its GetChatAuthCodeUseCase dependency type with provideGetAuthKeyUseCase. Both obtain
     * auth codes through provideGetChatAuthCodeUseCase.
     */
    public fun provideRefreshTokenAndReconnectUseCase(
        getChatAuthCodeUseCase: GetChatAuthCodeUseCase,
        buildConfigInfoProvider: AppConfig
    ): RefreshTokenAndReconnectUseCase {
        return RefreshTokenAndReconnectUseCase(getChatAuthCodeUseCase, buildConfigInfoProvider)
    }

    /**
     * Returns GetAuthKeyUseCase exposed as GetAuthKeyUseCase2, so anything asking for
     * GetAuthKeyUseCase2 receives this implementation.
     */
    public fun provideGetAuthKeyUseCase(
        getChatAuthCodeUseCase: GetChatAuthCodeUseCase,
        buildConfigInfoProvider: AppConfig,
        getUserAccountDetailsUseCase: GetUserAccountDetailsUseCase
    ): GetAuthKeyUseCase2 {
        return GetAuthKeyUseCase(
            getChatAuthCodeUseCase,
            buildConfigInfoProvider,
            getUserAccountDetailsUseCase
        )
    }

    /**
     * This is the only provider here that reads from AuthRepository. Its result feeds the token
     * refresh and auth key use cases.
     */
    public fun provideGetChatAuthCodeUseCase(repository: AuthRepository): GetChatAuthCodeUseCase {
        return GetChatAuthCodeUseCase(repository)
    }

    /**
     * Depends on the ChatEngine and is later passed into provideGetEngagementAuthUseCase. The
     * engine must therefore exist before either of them.
     */
    public fun provideStartConversationUseCase(
        chatEngine: ChatEngine,
        notificationManagerProvider: NotificationManagerProvider,
        registerForPushUseCase: RegisterForPushUseCase,
        buildConfigInfoProvider: AppConfig
    ): StartConversation {
        return StartConversationUseCase(
            chatEngine,
            notificationManagerProvider,
            registerForPushUseCase,
            buildConfigInfoProvider
        )
    }

    /**
     * Uses the same ChatEngine as the session, gated by UserPermissions.
     */
    public fun provideGetUnreadMessageCountUseCase(
        permissionsProvider: UserPermissions,
        chatEngine: ChatEngine,
        buildConfigInfoProvider: AppConfig
    ): GetUnreadMessageCountUseCase {
        // Here ApplicationId wraps buildConfigInfoProvider.locale, whereas
        // provideChatEngineLogoutUseCase wraps context.packageName in the same type.
        return GetUnreadMessageCountUseCase(
            permissionsProvider,
            chatEngine,
            ApplicationId(buildConfigInfoProvider.locale)
        )
    }

    /**
     * The notification handler is built on the unread-count use case, so the unread-count use case
     * must be provided first.
     */
    public fun provideShowChatNotificationUseCase(
        getUnreadMessageCountUseCase: GetUnreadMessageCountUseCase
    ): ChatPushNotificationHandler {
        return ChatPushNotificationHandler(getUnreadMessageCountUseCase)
    }


    /**
     * Binds the IntentFilterProvider interface to its default implementation.
     */
    public fun provideEvdeDexIntentMapper(): IntentFilterProvider {
        return DefaultIntentFilterProvider()
    }

    /**
     * Binds the ChatInitialiser interface to DefaultChatInitialiser.
     */
    public fun provideInitialiseAuthChatUseCase(): ChatInitialiser {
        return DefaultChatInitialiser()
    }

    /**
     * Binds the UnauthChatInitialiser interface to InitialiseUnauthChatUseCaseImpl.
     */
    public fun provideInitialiseUnauthChatUseCase(): UnauthChatInitialiser {
        return InitialiseUnauthChatUseCaseImpl()
    }


    /**
     * PushRegistrar is constructed directly, with no interface between it and the chat engine.
     */
    public fun provideRegisterPusherUseCase(): PushRegistrar {
        return PushRegistrar()
    }

    public fun provideInitEvdeDexPropertiesMapper(): SdkInitConfigFactory {
        return SdkInitConfigFactory()
    }

    /**
     * Two methods here use this factory, provideChatEngine and provideFindEngagementUseCase.
     */
    public fun provideMonitoringIdentityMapper(): CampaignListFactory {
        return CampaignListFactory()
    }

    /**
     * Of the shown methods, only provideFindEngagementUseCase consumes this mapper.
     */
    public fun provideCampaignInfoMapper(): EngagementCampaignMapper {
        return EngagementCampaignMapper()
    }

    public fun provideMonitoringParamsMapper(): EngagementParamsFactory {
        return EngagementParamsFactory()
    }

    public fun provideConsumerProfileMapper(): AppInfoFactory {
        return AppInfoFactory()
    }

    /**
     * Collects the campaign list, engagement params and campaign mapper objects into a single
     * EngagementMonitoring for the chat engine.
     */
    public fun provideFindEngagementUseCase(
        buildConfigInfoProvider: AppConfig,
        context: Context,
        monitoringIdentityMapper: CampaignListFactory,
        monitoringParamsMapper: EngagementParamsFactory,
        campaignInfoMapper: EngagementCampaignMapper
    ): EngagementMonitoring {
        // Context is passed first, ahead of buildConfigInfoProvider, which reverses their order in
        // this method's parameters.
        return EngagementMonitoring(
            context,
            buildConfigInfoProvider,
            monitoringIdentityMapper,
            monitoringParamsMapper,
            campaignInfoMapper
        )
    }

    /**
     * Returns GetEngagementAuthUseCase typed as SuspendingStartConversation. It takes both the
     * engine and the StartConversation built by provideStartConversationUseCase.
     */
    public fun provideGetEngagementAuthUseCase(
        chatEngine: ChatEngine,
        startConversationUseCase: StartConversation
    ): SuspendingStartConversation {
        return GetEngagementAuthUseCase(chatEngine, startConversationUseCase)
    }

    /**
     * ChatLogoutConfig is assembled from three values: the brand id from the remote config's env
     * details, the app package name wrapped as ApplicationId, and a fixed true.
     */
    public fun provideChatEngineLogoutUseCase(
        remoteConfigProvider: RemoteConfig,
        buildConfigInfoProvider: AppConfig,
        context: Context
    ): ChatEngineLogoutUseCase {
        // The brand id is read once here, so later remote config changes do not reach this
        // instance.
        return ChatEngineLogoutUseCase(
            ChatLogoutConfig(
                remoteConfigProvider.getEnvDetails().chatBrandId,
                ApplicationId(context.packageName),
                true
            ),
            context
        )
    }

}
