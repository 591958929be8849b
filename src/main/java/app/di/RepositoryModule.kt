/*
 * Builds each repository by taking its collaborators as parameters and passing them, in the same
 * order, to one implementation constructor, which it returns under the type callers should see.
 * The module has no fields, so every call creates a new object, and sharing one instance is left
 * to whoever calls these factories. Some factories need the output of others.
 * createGlobalFailureHandler supplies the handler for createGraphQLClientProvider, whose provider
 * is required by the auth, AlveRio, wallet, inbox and direct debit factories.
 * createDirectDebitRepository also needs the CreditCardRepository from createAccountRepository, so
 * the failure handler, GraphQL provider and account repository must be built first.
 */
package app.di

import app.auth.ApiExceptionMapper
import config.RemoteConfig
import app.core.DispatcherProvider
import app.eventbus.EventBus
import app.graphql.GraphQlClientProvider
import app.graphql.query.OpcQuery
import app.mapper.ApiResponseMapper
import app.permissions.UserEntitlements
import permissions.UserPermissions
import analytics.AnalyticsLogger
import eventlog.EventLogger
import graphql.GraphQLClientManager
import graphql.GraphQLErrorReporter
import app.webview.WebViewEventListener as ExceptionLogger
import okhttp3.Headers.Companion.headersOf
import uk.co.alviro.android.ApiService
import uk.co.alviro.auth.AsyncAction
import uk.co.alviro.auth.TokenContainer
import uk.co.alviro.bff_rest.BFFRestConnection
import uk.co.alviro.creditcard.core.repo.AccountRepositoryImpl
import uk.co.alviro.creditcard.core.repo.AccountsRepository
import uk.co.alviro.creditcard.core.repo.ApplicantRepository
import uk.co.alviro.creditcard.core.repo.AuthRepository
import uk.co.alviro.creditcard.core.repo.AuthRepositoryImp
import uk.co.alviro.creditcard.core.repo.CardRepository
import uk.co.alviro.creditcard.core.repo.CardsRepositoryImpl
import uk.co.alviro.creditcard.core.repo.ChatRepository
import uk.co.alviro.creditcard.core.repo.ConfigRepository
import uk.co.alviro.creditcard.core.repo.CoreRepository
import uk.co.alviro.creditcard.core.repo.CoreRepositoryImpl
import uk.co.alviro.creditcard.core.repo.CreditCardRepository
import uk.co.alviro.creditcard.core.repo.FasterPaymentsRepositoryImpl
import uk.co.alviro.creditcard.core.repo.FeatureRepositoryImpl
import uk.co.alviro.creditcard.core.repo.InboxRepository
import uk.co.alviro.creditcard.core.repo.InboxRepositoryImpl
import uk.co.alviro.creditcard.core.repo.NativePaymentsRepositoryImpl
import uk.co.alviro.creditcard.core.repo.NotificationRepositoryImpl
import uk.co.alviro.creditcard.core.repo.PaymentRepository
import uk.co.alviro.creditcard.core.repo.PreferenceRepositoryImpl
import uk.co.alviro.creditcard.core.repo.SessionRepository
import uk.co.alviro.creditcard.core.repo.StatementsPreferenceRepository
import uk.co.alviro.creditcard.core.repo.WalletRepositoryImpl
import uk.co.alviro.creditcard.core.repo.GaldaLioRepositoryImpl
import uk.co.alviro.creditcard.core.repo.data.local.LocalDataSource
import uk.co.alviro.creditcard.credit_coach.repo.AlveRioRepository
import uk.co.alviro.creditcard.credit_coach.repo.AlveRioRepositoryImpl
import uk.co.alviro.creditcard.direct_debit.DirectDebitRepository
import uk.co.alviro.creditcard.direct_debit.DirectDebitRepositoryImpl
import uk.co.alviro.creditcard.library_api_acquisitions.AcquisitionApi
import uk.co.alviro.graphql.GlobalFailureHandler

/**
 * Every `logger` parameter below is typed ExceptionLogger, an import alias for
 * app.webview.WebViewEventListener, so the class itself never appears under that name in the
 * signatures. Most factories also take the same exception mapper, analytics logger, event logger
 * and dispatcher provider.
 */
class RepositoryModule {

    /**
     * Returns AccountRepositoryImpl as CreditCardRepository, written fully qualified here but the
     * same type as the import. This is the only factory that receives UserEntitlements, and its
     * result is the CreditCardRepository that createDirectDebitRepository expects.
     */
    fun createAccountRepository(
        connectionClient: ApiService,
        modelMapper: ApiResponseMapper,
        database: LocalDataSource,
        userEntitlements: UserEntitlements,
        exceptionManager: ApiExceptionMapper,
        analytics: AnalyticsLogger,
        eventLogger: EventLogger,
        logger: ExceptionLogger,
        dispatchers: DispatcherProvider
    ): uk.co.alviro.creditcard.core.repo.CreditCardRepository =
        AccountRepositoryImpl(
            connectionClient,
            modelMapper,
            database,
            userEntitlements,
            exceptionManager,
            analytics,
            eventLogger,
            logger,
            dispatchers,
        )

    /**
     * Unlike the other factories, this one declares the concrete CoreRepositoryImpl as its return
     * type, so callers can reach members beyond any interface. It is the only factory that pairs
     * the local store with three remote clients (ApiService, AcquisitionApi and
     * BFFRestConnection), and it takes the database first rather than the connection.
     */
    fun createBffRepository(
        database: LocalDataSource,
        connectionClient: ApiService,
        acquisitionConnectionClient : AcquisitionApi,
        bffRestConnectionClientInterface : BFFRestConnection,
        exceptionManager: ApiExceptionMapper,
        analytics: AnalyticsLogger,
        eventLogger: EventLogger,
        logger: ExceptionLogger,
        dispatchers: DispatcherProvider
    ): CoreRepositoryImpl =
        CoreRepositoryImpl(
            database,
            connectionClient,
            acquisitionConnectionClient,
            bffRestConnectionClientInterface,
            exceptionManager,
            analytics,
            eventLogger,
            logger,
            dispatchers
        )

    /**
     * Receives both the ApiService and the AcquisitionApi clients plus a GraphQlClientProvider, so
     * the provider from createGraphQLClientProvider must exist before this call. UserPermissions
     * comes before the provider here, matching the order of the AuthRepositoryImp constructor.
     */
    fun createAuthRepository(
        connectionClient: ApiService,
        acquisitionConnectionClient: AcquisitionApi,
        modelMapper: ApiResponseMapper,
        database: LocalDataSource,
        exceptionManager: ApiExceptionMapper,
        analytics: AnalyticsLogger,
        eventLogger: EventLogger,
        logger: ExceptionLogger,
        dispatchers: DispatcherProvider,
        userPermissions: UserPermissions,
        graphQLClientProvider: GraphQlClientProvider
    ): AuthRepository =
        AuthRepositoryImp(
            connectionClient,
            acquisitionConnectionClient,
            modelMapper,
            database,
            exceptionManager,
            analytics,
            eventLogger,
            logger,
            dispatchers,
            userPermissions,
            graphQLClientProvider
        )

    /**
     * Takes the same collaborators as createNotificationRepository and
     * createFasterPaymentsRepository: REST client, mapper, local store and the shared error,
     * analytics and logging objects. The implementation reaches callers only as CardRepository.
     */
    fun createCardsRepository(
        connectionClient: ApiService,
        modelMapper: ApiResponseMapper,
        database: LocalDataSource,
        exceptionManager: ApiExceptionMapper,
        analytics: AnalyticsLogger,
        eventLogger: EventLogger,
        logger: ExceptionLogger,
        dispatchers: DispatcherProvider    ): uk.co.alviro.creditcard.core.repo.CardRepository =
        CardsRepositoryImpl(
            connectionClient,
            modelMapper,
            database,
            exceptionManager,
            analytics,
            eventLogger,
            logger,
            dispatchers
        )

    /**
     * Takes the same GraphQL provider and UserPermissions as createAuthRepository, but in the
     * opposite order (provider first). Arguments are positional, so a new parameter must be placed
     * according to AlveRioRepositoryImpl's constructor, not copied from a neighbouring factory.
     */
    fun createAlveRioRepository(
        connectionClient: ApiService,
        modelMapper: ApiResponseMapper,
        database: LocalDataSource,
        exceptionManager: ApiExceptionMapper,
        analytics: AnalyticsLogger,
        eventLogger: EventLogger,
        logger: ExceptionLogger,
        dispatchers: DispatcherProvider,
        graphQLClientProvider: GraphQlClientProvider,
        userPermissions: UserPermissions
    ): AlveRioRepository =
        AlveRioRepositoryImpl(
            connectionClient,
            modelMapper,
            database,
            exceptionManager,
            analytics,
            eventLogger,
            logger,
            dispatchers,
            graphQLClientProvider,
            userPermissions
        )

    /**
     * No LocalDataSource is passed, so this implementation works only from the REST client and
     * mapper. The parameter named newDayAnalytics has the same AnalyticsLogger type that the other
     * factories receive as analytics.
     */
    fun createNativePaymentsRepository(
        connectionClient: ApiService,
        modelMapper: ApiResponseMapper,
        exceptionManager: ApiExceptionMapper,
        newDayAnalytics: AnalyticsLogger,
        eventLogger: EventLogger,
        logger: ExceptionLogger,
        dispatchers: DispatcherProvider
    ): PaymentRepository =
        NativePaymentsRepositoryImpl(
            connectionClient,
            modelMapper,
            exceptionManager,
            newDayAnalytics,
            eventLogger,
            logger,
            dispatchers
        )

    /**
     * The implementation is NotificationRepositoryImpl, but callers receive it typed as
     * AccountsRepository, so only that interface's members are reachable without a cast.
     */
    fun createNotificationRepository(
        connectionClient: ApiService,
        modelMapper: ApiResponseMapper,
        database: LocalDataSource,
        exceptionManager: ApiExceptionMapper,
        analytics: AnalyticsLogger,
        eventLogger: EventLogger,
        logger: ExceptionLogger,
        dispatchers: DispatcherProvider
    ): AccountsRepository =
        NotificationRepositoryImpl(
            connectionClient,
            modelMapper,
            database,
            exceptionManager,
            analytics,
            eventLogger,
            logger,
            dispatchers
        )

    /**
     * No local store is passed; PreferenceRepositoryImpl is exposed to callers as
     * StatementsPreferenceRepository.
     */
    fun createPreferenceRepository(
        connectionClient: ApiService,
        modelMapper: ApiResponseMapper,
        exceptionManager: ApiExceptionMapper,
        analytics: AnalyticsLogger,
        eventLogger: EventLogger,
        logger: ExceptionLogger,
        dispatchers: DispatcherProvider
    ): StatementsPreferenceRepository =
        PreferenceRepositoryImpl(
            connectionClient,
            modelMapper,
            exceptionManager,
            analytics,
            eventLogger,
            logger,
            dispatchers
        )

    /**
     * Callers that depend on ChatRepository receive this FasterPaymentsRepositoryImpl, built from
     * the REST client, mapper and local store.
     */
    fun createFasterPaymentsRepository(
        connectionClient: ApiService,
        modelMapper: ApiResponseMapper,
        database: LocalDataSource,
        exceptionManager: ApiExceptionMapper,
        analytics: AnalyticsLogger,
        eventLogger: EventLogger,
        logger: ExceptionLogger,
        dispatchers: DispatcherProvider
    ): ChatRepository =
        FasterPaymentsRepositoryImpl(
            connectionClient,
            modelMapper,
            database,
            exceptionManager,
            analytics,
            eventLogger,
            logger,
            dispatchers
        )

    /**
     * The only factory whose sole data client is BFFRestConnection, with no ApiService, mapper or
     * local store. The result is typed ConfigRepository.
     */
    fun createFeatureRepository(
        bffRestConnectionClientInterface : BFFRestConnection,
        exceptionManager: ApiExceptionMapper,
        analytics: AnalyticsLogger,
        eventLogger: EventLogger,
        logger: ExceptionLogger,
        dispatchers: DispatcherProvider
    ): ConfigRepository =
        FeatureRepositoryImpl(
            bffRestConnectionClientInterface,
            exceptionManager,
            analytics,
            eventLogger,
            logger,
            dispatchers
        )

    /**
     * GaldaLioRepositoryImpl is returned as ApplicantRepository and gets the REST client and
     * mapper but no local store.
     */
    fun createGaldaLioRepository(
        connectionClient : ApiService,
        modelMapper: ApiResponseMapper,
        exceptionManager: ApiExceptionMapper,
        analytics: AnalyticsLogger,
        eventLogger: EventLogger,
        logger: ExceptionLogger,
        dispatchers: DispatcherProvider
    ): ApplicantRepository =
        GaldaLioRepositoryImpl(
            connectionClient,
            modelMapper,
            exceptionManager,
            analytics,
            eventLogger,
            logger,
            dispatchers
        )

    /**
     * No REST client is passed, so data reaches WalletRepositoryImpl only through the GraphQL
     * provider, the OpcQuery and the local store. RemoteConfig and UserPermissions are passed as
     * well, and the result is typed SessionRepository.
     */
    fun createWalletRepository(
        database: LocalDataSource,
        exceptionManager: ApiExceptionMapper,
        analytics: AnalyticsLogger,
        eventLogger: EventLogger,
        logger: ExceptionLogger,
        dispatchers: DispatcherProvider,
        remoteConfigProvider: RemoteConfig,
        permissions: UserPermissions,
        graphQLClientProvider: GraphQlClientProvider,
        opcQuery: OpcQuery
    ): SessionRepository =
        WalletRepositoryImpl(
            database,
            exceptionManager,
            analytics,
            eventLogger,
            logger,
            dispatchers,
            remoteConfigProvider,
            permissions,
            graphQLClientProvider,
            opcQuery
        )

    /**
     * The base URL is read from getEnvDetails().bffURL once, during this call, and the manager
     * receives that value rather than the RemoteConfig, so it cannot pick up a later change.
     * headersOf takes alternating names and values and rejects an odd count, so headers must be
     * added in pairs. Headers.Builder.addAll appends instead of replacing, so if
     * getMigratedDomainsHeaders also sent X-App-Version, both values would be sent. The version is
     * a literal here.
     */
    fun createGraphQLClientProvider(
        remoteConfig: RemoteConfig,
        tokenContainer: TokenContainer,
        refreshHandler: AsyncAction,
        errorHandler: GlobalFailureHandler,
    ): GraphQlClientProvider =
        GraphQLClientManager(
            remoteConfig.getEnvDetails().bffURL,
            // App identification headers, followed by the headers supplied by the remote config
            headersOf(
                "X-App-Brand", "Pulse",
                "X-App-Platform", "Android",
                "X-App-Version", "2023.41.1"
            ).newBuilder().addAll(remoteConfig.getMigratedDomainsHeaders()).build(),
            tokenContainer,
            refreshHandler,
            errorHandler
        )

    /**
     * Gets both the ApiService and the GraphQL provider, which is passed second, ahead of the
     * mapper, matching InboxRepositoryImpl's parameter order.
     */
    fun createInboxRepository(
        connectionClient : ApiService,
        graphQLClientProvider: GraphQlClientProvider,
        modelMapper: ApiResponseMapper,
        exceptionManager: ApiExceptionMapper,
        analytics: AnalyticsLogger,
        eventLogger: EventLogger,
        logger: ExceptionLogger,
        dispatchers: DispatcherProvider
    ): InboxRepository =
        InboxRepositoryImpl(
            connectionClient,
            graphQLClientProvider,
            modelMapper,
            exceptionManager,
            analytics,
            eventLogger,
            logger,
            dispatchers
        )

    /**
     * Passes the EventBus object itself rather than constructing one, so every reporter made here
     * posts to the same bus. Each call still creates a new GraphQLErrorReporter.
     */
    fun createGlobalFailureHandler(): GlobalFailureHandler = GraphQLErrorReporter(EventBus)

    /**
     * Depends on the output of two other factories: the GraphQL provider and a
     * CreditCardRepository such as the one createAccountRepository returns, so both must be built
     * first. No mapper or local store is passed.
     */
    fun createDirectDebitRepository(
        connectionClient: ApiService,
        exceptionManager: ApiExceptionMapper,
        analytics: AnalyticsLogger,
        eventLogger: EventLogger,
        logger: ExceptionLogger,
        dispatchers: DispatcherProvider,
        graphQLClientProvider: GraphQlClientProvider,
        userPermissions : UserPermissions,
        accountRepository: CreditCardRepository
    ): DirectDebitRepository  =
        DirectDebitRepositoryImpl(
            connectionClient,
            exceptionManager,
            analytics,
            eventLogger,
            logger,
            dispatchers,
            graphQLClientProvider,
            userPermissions,
            accountRepository
        )
}
