/*
 * Builds the use cases and repositories behind the screens' view models in two ways. Four feature
 * modules are each created by a static method and then called, with null results rejected.
 * Everything else is a plain constructor call. Dependencies run from query to repository to use
 * case: GetMostRecentTransactionsQuery feeds StatementTransactionRepository, which feeds the two
 * statement-transaction use cases, and IntegrityManager feeds IntegrityTokenManager, then
 * IntegrityRepository, VerifyIntegrityUseCase and VerifyIntegrity. No provider here carries a
 * scope, so each injection rebuilds the whole chain beneath it.
 */
package app.di;

import analytics.AnalyticsLogger;
import android.content.Context;
import app.auth.ApiExceptionMapper;
import app.auth.DeviceInfoSource;
import app.core.DispatcherProvider;
import app.creditcard.CreditCardDetailsSource;
import app.creditcard.query.GetObleZaQuery;
import app.creditcard.query.MyCardQuery;
import app.directdebit.usecase.FetchDirectDebitUseCase;
import app.domain.pay.PayUseCase;
import app.galdalio.GaldaLioUseCaseModule;
import app.graphql.GraphQlClientProvider;
import app.integrity.IntegrityVerifier;
import app.integrity.VerifyIntegrity;
import app.mapper.ApiResponseMapper;
import app.statement.usecase.FetchAllStatementTransactions;
import app.statement.usecase.FetchStatementTransactions;
import app.transactions.di.TransactionsModule;
import app.usecase.GetInstalmentPlanUseCase;
import app.usecase.GetInstalmentPlansUseCase;
import app.webview.WebViewEventListener;
import com.google.android.play.core.integrity.IntegrityManager;
import com.google.android.play.core.integrity.IntegrityManagerFactory;
import creditcard.transactions.query.GetMostRecentTransactionsQuery;
import dagger.Module;
import dagger.Provides;
import dagger.internal.Preconditions;
import eventlog.EventLogger;
import nonce.NonceGenerator;
import obleza.ObleZaUseCase;
import permissions.UserPermissions;
import presentation.AppSession;
import rewards.RewardsQuery;
import rewards.di.RewardsRepositoryModule;
import rewards.usecase.GetRewardsUseCase;
import sw.VerifyTransactionUseCase;
import syrebex.di.TorroTraModule;
import syrebex.graphql.AccountTorroTraQuery;
import syrebex.graphql.TorroTraOptInQuery;
import uk.co.alviro.android.ApiService;
import uk.co.alviro.bff_rest.BFFRestConnection;
import uk.co.alviro.creditcard.core.repo.AccountsRepository;
import uk.co.alviro.creditcard.core.repo.ApplicantRepository;
import uk.co.alviro.creditcard.core.repo.AuthRepository;
import uk.co.alviro.creditcard.core.repo.CardRepository;
import uk.co.alviro.creditcard.core.repo.CoreRepository;
import uk.co.alviro.creditcard.core.repo.CreditCardRepository;
import uk.co.alviro.creditcard.core.repo.PaymentRepository;
import uk.co.alviro.creditcard.core.repo.SessionRepository;
import uk.co.alviro.creditcard.core.repo.StatementRepository;
import uk.co.alviro.creditcard.core.repo.StatementTransactionRepository;
import uk.co.alviro.creditcard.core.repo.data.local.LocalDataSource;
import uk.co.alviro.creditcard.credit_coach.repo.AlveRioRepository;
import uk.co.alviro.creditcard.credit_coach.usecase.AlveRioFlagUseCase;
import uk.co.alviro.creditcard.credit_coach.usecase.AlveRioPageUseCase;
import uk.co.alviro.creditcard.credit_coach.usecase.AlveRioRegistrationUseCase;
import uk.co.alviro.creditcard.direct_debit.DirectDebitRepository;
import uk.co.alviro.creditcard.feature_authentication_compose.usecase.RequestOTPUseCase;
import uk.co.alviro.creditcard.feature_authentication_compose.usecase.SignInPasscodeOtpUseCase2;
import uk.co.alviro.creditcard.feature_card_name_options.data.repository.ObleZaRepository;
import uk.co.alviro.creditcard.feature_card_name_options.data.repository.ObleZaRepositoryImpl;
import uk.co.alviro.creditcard.feature_instalment_plans.data.repository.InstalmentPlanRepository;
import uk.co.alviro.creditcard.feature_instalment_plans.data.repository.InstalmentPlanRepositoryImpl;
import uk.co.alviro.creditcard.feature_statements.usecases.FetchStatementsUseCase;
import uk.co.alviro.creditcard.feature_statements.usecases.HasStatementsUseCase;
import uk.co.alviro.creditcard.feature_welcome_portal.usecases.PhoneCheckUseCase;
import uk.co.alviro.creditcard.feature_welcome_portal.usecases.SingleWidgetUseCase;
import uk.co.alviro.creditcard.feature_welcome_portal.usecases.UpdatePhoneUseCase;
import uk.co.alviro.creditcard.feature_welcome_portal.usecases.UpdateWelcomeStatusUseCase;
import uk.co.alviro.creditcard.mycard.repository.MyCardRepository;
import uk.co.alviro.creditcard.mycard.repository.MyCardRepositoryImpl;
import uk.co.alviro.creditcard.play_integrity.repo.IntegrityRepository;
import uk.co.alviro.creditcard.play_integrity.repo.IntegrityRepositoryImpl;
import uk.co.alviro.creditcard.play_integrity.repo.IntegrityTokenManager;
import uk.co.alviro.creditcard.play_integrity.repo.IntegrityTokenManagerImpl;
import uk.co.alviro.creditcard.play_integrity.usecase.VerifyIntegrityUseCase;
import uk.co.alviro.creditcard.rewards.data.repository.RewardsRepository;
import uk.co.alviro.creditcard.shared_usecases.CheckStringFlagUseCase;
import uk.co.alviro.creditcard.shared_usecases.EnablePushNotificationsUseCase;
import uk.co.alviro.creditcard.shared_usecases.GetOfferUseCase;
import uk.co.alviro.creditcard.shared_usecases.ResetBioStateUseCase;
import uk.co.alviro.creditcard.shared_usecases.StoreBoundTokenWhenBioEnabledUseCase;
import uk.co.alviro.creditcard.syrebex.repository.TorroTraRepository;
import usecase.FreezeCardUseCase;
import usecase.GetNameOptionsUseCase;
import usecase.GetTorroTraStatusUseCase;
import usecase.TorroTraOptInUseCase;
import usecase.UnfreezeCardUseCase;
import usecase.UpdateCardFlagUseCase;
import usecases.DeleteSavedCardUseCase;
import usecases.GetSavedCardsUseCase;
import usecases.MakeCardDefaultUseCase;
import usecases.PaymentSessionUseCase;
import usecases.PostPaymentUseCase;
import usecases.PutPaymentSessionUseCase;

/**
 * The use cases and repositories that the screens' view models take and no other module builds.
 * The transactions, interest-relief, welcome-portal and rewards ones come from their feature modules, called
 * on the module instance as the other factories in app.di do; the rest are built directly.
 */
@Module
public final class ViewModelUseCasesModule {
    /**
     * Private because every provider is static and Dagger never needs an instance.
     */
    private ViewModelUseCasesModule() {
    }

    /**
     * Unscoped: a new TransactionsModule is made whenever one of the four bindings below that take
     * it is built.
     */
    @Provides
    static TransactionsModule transactionsModule() {
        return new TransactionsModule();
    }

    /**
     * Feeds provideTransactionsRepository, with a new query object per repository since nothing
     * here is scoped.
     */
    @Provides
    static GetMostRecentTransactionsQuery provideGetMostRecentTransactionsQuery(TransactionsModule module) {
        return Preconditions.checkNotNullFromProvides(module.provideGetMostRecentTransactionsQuery());
    }

    /**
     * Forwards eleven collaborators in order. Both provideGetTransactionsUseCase and
     * provideTransactionsSearchUseCase depend on this unscoped binding, so a view model that takes
     * both use cases gets two separate repository instances.
     */
    @Provides
    static StatementTransactionRepository provideTransactionsRepository(TransactionsModule module,
            ApiService connectionClient, ApiResponseMapper modelMapper,
            GetMostRecentTransactionsQuery getMostRecentTransactionsQuery, LocalDataSource database,
            ApiExceptionMapper exceptionManager, AnalyticsLogger analytics, EventLogger eventLogger,
            WebViewEventListener logger, DispatcherProvider dispatchers, GraphQlClientProvider graphQLClientProvider,
            UserPermissions userPermissions) {
        return Preconditions.checkNotNullFromProvides(module.provideTransactionsRepository(connectionClient,
                modelMapper, getMostRecentTransactionsQuery, database, exceptionManager, analytics, eventLogger,
                logger, dispatchers, graphQLClientProvider, userPermissions));
    }

    /**
     * FetchStatementTransactions is injected into AccountSummaryViewModel in HiltViewModelsModule.
     */
    @Provides
    static FetchStatementTransactions provideGetTransactionsUseCase(TransactionsModule module,
            StatementTransactionRepository repository) {
        return Preconditions.checkNotNullFromProvides(module.provideGetTransactionsUseCase(repository));
    }

    /**
     * FetchAllStatementTransactions also goes to AccountSummaryViewModel, built on its own
     * repository instance.
     */
    @Provides
    static FetchAllStatementTransactions provideTransactionsSearchUseCase(TransactionsModule module,
            StatementTransactionRepository repository) {
        return Preconditions.checkNotNullFromProvides(module.provideTransactionsSearchUseCase(repository));
    }

    /**
     * Unscoped like the other module factories; four TorroTra bindings below take an instance.
     */
    @Provides
    static TorroTraModule torroTraModule() {
        return new TorroTraModule();
    }

    /**
     * This query and the one below are passed into provideTorroTraRepository.
     */
    @Provides
    static AccountTorroTraQuery provideStateQuery(TorroTraModule module) {
        return Preconditions.checkNotNullFromProvides(module.provideStateQuery());
    }

    @Provides
    static TorroTraOptInQuery provideOptInMutation(TorroTraModule module) {
        return Preconditions.checkNotNullFromProvides(module.provideOptInMutation());
    }

    /**
     * Calls the module method provideRepository, passing the AccountTorroTraQuery and
     * TorroTraOptInQuery from the two providers above.
     */
    @Provides
    static TorroTraRepository provideTorroTraRepository(TorroTraModule module,
            GraphQlClientProvider graphQLClientProvider, AccountTorroTraQuery torroTraStateQuery,
            TorroTraOptInQuery torroTraOptInMutation) {
        return Preconditions.checkNotNullFromProvides(module.provideRepository(graphQLClientProvider,
                torroTraStateQuery, torroTraOptInMutation));
    }

    /**
     * GetTorroTraStatusUseCase comes from module.provideViewModel, which takes only the
     * repository.
     */
    @Provides
    static GetTorroTraStatusUseCase provideGetTorroTraStatusUseCase(TorroTraModule module,
            TorroTraRepository repository) {
        return Preconditions.checkNotNullFromProvides(module.provideViewModel(repository));
    }

    /**
     * Unlike the status use case, TorroTraOptInUseCase is constructed here directly on the
     * repository, without TorroTraModule.
     */
    @Provides
    static TorroTraOptInUseCase provideTorroTraOptInUseCase(TorroTraRepository repository) {
        return new TorroTraOptInUseCase(repository);
    }

    /**
     * Unscoped module factory for the four welcome-portal use cases below, each of which takes
     * ApplicantRepository.
     */
    @Provides
    static GaldaLioUseCaseModule galdaLioUseCaseModule() {
        return new GaldaLioUseCaseModule();
    }

    /**
     * The binding is keyed by the return type PhoneCheckUseCase; the module method called is
     * provideUpdateEmailUseCase.
     */
    @Provides
    static PhoneCheckUseCase provideUpdateEmailUseCase(GaldaLioUseCaseModule module,
            ApplicantRepository repository) {
        return Preconditions.checkNotNullFromProvides(module.provideUpdateEmailUseCase(repository));
    }

    @Provides
    static UpdatePhoneUseCase provideUpdatePhoneUseCase(GaldaLioUseCaseModule module,
            ApplicantRepository repository) {
        return Preconditions.checkNotNullFromProvides(module.provideUpdatePhoneUseCase(repository));
    }

    /**
     * Returns SingleWidgetUseCase from the module's provideUpdateBankDetailsUseCase.
     */
    @Provides
    static SingleWidgetUseCase provideUpdateBankDetailsUseCase(GaldaLioUseCaseModule module,
            ApplicantRepository repository) {
        return Preconditions.checkNotNullFromProvides(module.provideUpdateBankDetailsUseCase(repository));
    }

    @Provides
    static UpdateWelcomeStatusUseCase provideUpdateWelcomeStatusUseCase(GaldaLioUseCaseModule module,
            ApplicantRepository repository) {
        return Preconditions.checkNotNullFromProvides(module.provideUpdateWelcomeStatusUseCase(repository));
    }

    /**
     * Unscoped; three rewards bindings take a RewardsRepositoryModule.
     */
    @Provides
    static RewardsRepositoryModule rewardsRepositoryModule() {
        return new RewardsRepositoryModule();
    }

    @Provides
    static RewardsQuery provideRewardsQuery(RewardsRepositoryModule module) {
        return Preconditions.checkNotNullFromProvides(module.provideRewardsQuery());
    }

    /**
     * Seven collaborators are forwarded in order, with RewardsQuery last; because this is
     * unscoped, each GetRewardsUseCase gets its own repository.
     */
    @Provides
    static RewardsRepository provideRewardsRepository(RewardsRepositoryModule module,
            ApiExceptionMapper exceptionManager, AnalyticsLogger newDayAnalytics, EventLogger eventLogger,
            WebViewEventListener logger, DispatcherProvider dispatchers, GraphQlClientProvider graphQLClientProvider,
            RewardsQuery rewardsQuery) {
        return Preconditions.checkNotNullFromProvides(module.provideRewardsRepository(exceptionManager,
                newDayAnalytics, eventLogger, logger, dispatchers, graphQLClientProvider, rewardsQuery));
    }

    @Provides
    static GetRewardsUseCase provideRewardsUseCase(RewardsRepositoryModule module, RewardsRepository repository) {
        return Preconditions.checkNotNullFromProvides(module.provideRewardsUseCase(repository));
    }

    /**
     * Login's integrity check: the verifier runs the use case, which asks Play Integrity for a token
     * over the app's own package name and posts it to the BFF.
     */
    @Provides
    static VerifyIntegrity provideVerifyIntegrity(VerifyIntegrityUseCase useCase) {
        // VerifyIntegrity, the type EnterUserNameViewModel asks for, is met by an
        // IntegrityVerifier wrapping the use case below.
        return new IntegrityVerifier(useCase);
    }

    @Provides
    static VerifyIntegrityUseCase provideVerifyIntegrityUseCase(IntegrityRepository integrityRepository) {
        // One IntegrityRepository is built per use case, since the repository binding is unscoped.
        return new VerifyIntegrityUseCase(integrityRepository);
    }

    @Provides
    static IntegrityRepository provideIntegrityRepository(BFFRestConnection bffRestClient, Context context,
            NonceGenerator nonceGenerator, IntegrityTokenManager integrityTokenManager,
            ApiExceptionMapper exceptionManager, AnalyticsLogger analytics, EventLogger eventLogger,
            WebViewEventListener logger, DispatcherProvider dispatchers) {
        // Only the package name string is taken from the Context, so the repository receives no
        // Context itself; the nine values follow IntegrityRepositoryImpl's constructor order.
        return new IntegrityRepositoryImpl(bffRestClient, context.getPackageName(), nonceGenerator,
                integrityTokenManager, exceptionManager, analytics, eventLogger, logger, dispatchers);
    }

    @Provides
    static NonceGenerator provideNonceGenerator() {
        // A new NonceGenerator is made for each IntegrityRepository, so no generator is shared
        // between repositories.
        return new NonceGenerator();
    }

    @Provides
    static IntegrityTokenManager provideIntegrityTokenManager(IntegrityManager integrityManager) {
        // IntegrityTokenManagerImpl is built on the IntegrityManager from provideIntegrityManager.
        return new IntegrityTokenManagerImpl(integrityManager);
    }

    @Provides
    static IntegrityManager provideIntegrityManager(Context context) {
        // IntegrityManagerFactory.create is the Play Integrity API entry point, and it runs again
        // for every IntegrityTokenManager built.
        return IntegrityManagerFactory.create(context);
    }

    @Provides
    static VerifyTransactionUseCase provideVerifyTransactionUseCase(CreditCardRepository repository) {
        // VerifyTransactionUseCase is built on the CreditCardRepository binding.
        return new VerifyTransactionUseCase(repository);
    }

    @Provides
    static RequestOTPUseCase provideRequestOTPUseCase(AuthRepository authRepository) {
        // Consumed by SelectPhoneViewModel in HiltViewModelsModule.
        return new RequestOTPUseCase(authRepository);
    }

    @Provides
    static SignInPasscodeOtpUseCase2 provideSignInPasscodeOtpUseCase2(AuthRepository authRepository,
            DeviceInfoSource deviceBinder, AppSession appState, EnablePushNotificationsUseCase enablePushNotificationsUseCase) {
        // The four arguments go in constructor order: AuthRepository, DeviceInfoSource,
        // AppSession, then EnablePushNotificationsUseCase.
        return new SignInPasscodeOtpUseCase2(authRepository, deviceBinder, appState, enablePushNotificationsUseCase);
    }

    @Provides
    static uk.co.alviro.creditcard.feature_authentication_compose.usecase.VerifyUsernameUseCase provideComposeVerifyUsernameUseCase(
            AuthRepository authRepository) {
        // This compose VerifyUsernameUseCase is a different Dagger key from
        // feature_authentication's VerifyUsernameUseCase in AuthUseCaseModuleFactories;
        // EnterUserNameViewModel takes this one.
        return new uk.co.alviro.creditcard.feature_authentication_compose.usecase.VerifyUsernameUseCase(authRepository);
    }

    @Provides
    static GetOfferUseCase provideGetOfferUseCase(SessionRepository repository) {
        // GetOfferUseCase is built on SessionRepository.
        return new GetOfferUseCase(repository);
    }

    @Provides
    static CheckStringFlagUseCase provideCheckStringFlagUseCase(AccountsRepository repo) {
        // CheckStringFlagUseCase goes to AccountSummaryViewModel in HiltViewModelsModule.
        return new CheckStringFlagUseCase(repo);
    }

    @Provides
    static ResetBioStateUseCase provideResetBioStateUseCase(CoreRepository appRepository) {
        // ResetBioStateUseCase, StoreBoundTokenWhenBioEnabledUseCase and AlveRioFlagUseCase all
        // take the CoreRepository binding.
        return new ResetBioStateUseCase(appRepository);
    }

    @Provides
    static StoreBoundTokenWhenBioEnabledUseCase provideStoreBoundTokenWhenBioEnabledUseCase(
            CoreRepository appRepository) {
        return new StoreBoundTokenWhenBioEnabledUseCase(appRepository);
    }

    @Provides
    static AlveRioFlagUseCase provideAlveRioFlagUseCase(CoreRepository appRepository) {
        return new AlveRioFlagUseCase(appRepository);
    }

    @Provides
    static AlveRioPageUseCase provideAlveRioPageUseCase(AlveRioRepository alveRioRepository) {
        // AlveRioPageUseCase and AlveRioRegistrationUseCase are both built on AlveRioRepository.
        return new AlveRioPageUseCase(alveRioRepository);
    }

    @Provides
    static AlveRioRegistrationUseCase provideAlveRioRegistrationUseCase(AlveRioRepository alveRioRepository) {
        return new AlveRioRegistrationUseCase(alveRioRepository);
    }

    @Provides
    static FetchStatementsUseCase provideFetchStatementsUseCase(StatementRepository repository) {
        // FetchStatementsUseCase and HasStatementsUseCase, both built on StatementRepository, are
        // the two extra use cases StatementsViewModel takes.
        return new FetchStatementsUseCase(repository);
    }

    @Provides
    static HasStatementsUseCase provideHasStatementsUseCase(StatementRepository repository) {
        return new HasStatementsUseCase(repository);
    }

    @Provides
    static FetchDirectDebitUseCase provideFetchDirectDebitUseCase(DirectDebitRepository directDebitRepository) {
        // FetchDirectDebitUseCase takes DirectDebitRepository alone.
        return new FetchDirectDebitUseCase(directDebitRepository);
    }

    @Provides
    static PayUseCase providePayUseCase(CreditCardDetailsSource repository) {
        // PayUseCase takes the CreditCardDetailsSource binding rather than a core.repo type.
        return new PayUseCase(repository);
    }

    @Provides
    static GetSavedCardsUseCase provideGetSavedCardsUseCase(PaymentRepository repository) {
        // The six payment use cases from here to provideDeleteSavedCardUseCase each take
        // PaymentRepository alone.
        return new GetSavedCardsUseCase(repository);
    }

    @Provides
    static PostPaymentUseCase providePostPaymentUseCase(PaymentRepository repository) {
        return new PostPaymentUseCase(repository);
    }

    @Provides
    static PaymentSessionUseCase providePaymentSessionUseCase(PaymentRepository repository) {
        return new PaymentSessionUseCase(repository);
    }

    @Provides
    static PutPaymentSessionUseCase providePutPaymentSessionUseCase(PaymentRepository repository) {
        return new PutPaymentSessionUseCase(repository);
    }

    @Provides
    static MakeCardDefaultUseCase provideMakeCardDefaultUseCase(PaymentRepository repository) {
        return new MakeCardDefaultUseCase(repository);
    }

    @Provides
    static DeleteSavedCardUseCase provideDeleteSavedCardUseCase(PaymentRepository repository) {
        return new DeleteSavedCardUseCase(repository);
    }

    @Provides
    static FreezeCardUseCase provideFreezeCardUseCase(CardRepository cardsRepository, LocalDataSource database) {
        // Freeze and unfreeze both take CardRepository plus LocalDataSource, the same type the
        // transactions and my-card repositories receive.
        return new FreezeCardUseCase(cardsRepository, database);
    }

    @Provides
    static UnfreezeCardUseCase provideUnfreezeCardUseCase(CardRepository cardsRepository,
            LocalDataSource database) {
        return new UnfreezeCardUseCase(cardsRepository, database);
    }

    @Provides
    static MyCardRepository provideMyCardRepository(GraphQlClientProvider graphQLClientProvider,
            UserPermissions permissionsProvider, LocalDataSource database, ApiExceptionMapper exceptionManager,
            AnalyticsLogger newDayAnalytics, EventLogger eventLogger, WebViewEventListener logger,
            DispatcherProvider dispatchers) {
        // GetObleZaQuery and MyCardQuery are constructed inline rather than injected, so each
        // MyCardRepository gets fresh query objects; the arguments follow MyCardRepositoryImpl's
        // constructor order.
        return new MyCardRepositoryImpl(graphQLClientProvider, permissionsProvider, new GetObleZaQuery(),
                new MyCardQuery(), database, exceptionManager, newDayAnalytics, eventLogger, logger, dispatchers);
    }

    @Provides
    static GetNameOptionsUseCase provideGetNameOptionsUseCase(MyCardRepository cardRepository) {
        // GetNameOptionsUseCase and UpdateCardFlagUseCase both sit on MyCardRepository, each with
        // its own instance since that binding is unscoped.
        return new GetNameOptionsUseCase(cardRepository);
    }

    @Provides
    static UpdateCardFlagUseCase provideUpdateCardFlagUseCase(MyCardRepository repository) {
        return new UpdateCardFlagUseCase(repository);
    }

    @Provides
    static ObleZaRepository provideObleZaRepository(ApiExceptionMapper exceptionManager,
            AnalyticsLogger newDayAnalytics, EventLogger eventLogger, WebViewEventListener logger,
            DispatcherProvider dispatchers, GraphQlClientProvider graphQLClientProvider) {
        // Six arguments in ObleZaRepositoryImpl's order, with GraphQlClientProvider last here,
        // whereas MyCardRepositoryImpl takes it first.
        return new ObleZaRepositoryImpl(exceptionManager, newDayAnalytics, eventLogger, logger, dispatchers,
                graphQLClientProvider);
    }

    @Provides
    static ObleZaUseCase provideObleZaUseCase(ObleZaRepository repository) {
        // ObleZaUseCase is built on the ObleZaRepository from the provider above.
        return new ObleZaUseCase(repository);
    }

    @Provides
    static InstalmentPlanRepository provideInstalmentPlanRepository(ApiExceptionMapper exceptionManager,
            AnalyticsLogger newDayAnalytics, EventLogger eventLogger, WebViewEventListener logger,
            DispatcherProvider dispatchers, GraphQlClientProvider graphQLClientProvider,
            UserPermissions userPermissions) {
        // Seven arguments in InstalmentPlanRepositoryImpl's order, with UserPermissions last.
        return new InstalmentPlanRepositoryImpl(exceptionManager, newDayAnalytics, eventLogger, logger, dispatchers,
                graphQLClientProvider, userPermissions);
    }

    @Provides
    static GetInstalmentPlansUseCase provideGetInstalmentPlansUseCase(InstalmentPlanRepository repository) {
        // Both instalment use cases go to InstalmentPlanViewModel, each wrapping a separately
        // built repository.
        return new GetInstalmentPlansUseCase(repository);
    }

    @Provides
    static GetInstalmentPlanUseCase provideGetInstalmentPlanUseCase(InstalmentPlanRepository repository) {
        return new GetInstalmentPlanUseCase(repository);
    }
}
