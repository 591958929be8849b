/*
 * Registers, in a Dagger map multibinding, one static method for each screen class that builds
 * that screen's ViewModel, keyed by the class, and turns the provider form of that map into a
 * MapViewModelFactory. Dagger gathers every @IntoMap method below into Map<Class<?>, ViewModel>
 * and resolves each method's parameters from the rest of the component. provideViewModelFactory
 * then receives the Map<Class<?>, Provider<ViewModel>> view of the same bindings, so a view model
 * is not constructed until someone calls get() on its provider. No method here carries a scope
 * annotation, so each get() runs the method again and yields a new instance. The last method
 * supplies EnablePushNotificationsUseCase, which two of the registered view models need.
 */
package app.di;

import analytics.AnalyticsLogger;
import app.auth.DeviceInfoSource;
import app.auth.PushMessageListener;
import app.core.DispatcherProvider;
import app.logout.LogoutViewModel;
import app.webview.WebViewEventListener;
import config.FeatureToggles;
import androidx.lifecycle.ViewModel;
import app.core.ResourceProvider;
import app.creditcard.model.CardBrand;
import config.RemoteConfig;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;
import dagger.multibindings.Multibinds;
import java.util.Map;
import javax.inject.Provider;
import permissions.UserPermissions;
import presentation.AppSession;
import presentation.MapViewModelFactory;
import uk.co.alviro.creditcard.deeplink.DeepLinkHandler;
import uk.co.alviro.creditcard.feature_start_up.closure.ClosureViewModel;
import uk.co.alviro.creditcard.feature_authentication.passcode.PasscodeViewModel;
import uk.co.alviro.creditcard.feature_authentication.usecase.AnswerPasscodeChallengeStepUpUseCase;
import uk.co.alviro.creditcard.feature_authentication.usecase.CheckCredentialsUseCase;
import uk.co.alviro.creditcard.feature_authentication.usecase.FetchAuthStateUseCase;
import uk.co.alviro.creditcard.feature_authentication.usecase.FetchSessionUseCase;
import uk.co.alviro.creditcard.feature_authentication.usecase.SignInBiometricUseCase;
import uk.co.alviro.creditcard.feature_authentication.usecase.SignInPasscodeUseCase;
import uk.co.alviro.creditcard.feature_start_up.maintenance.MaintenanceViewModel;
import uk.co.alviro.creditcard.core.repo.CreditCardRepository;
import uk.co.alviro.creditcard.model.AppState;
import uk.co.alviro.creditcard.navigation.AppNavigator;
import uk.co.alviro.creditcard.shared_usecases.BiometricLoginAvailabilityUseCase;
import uk.co.alviro.creditcard.shared_usecases.ClearAppDataUseCase;
import uk.co.alviro.creditcard.shared_usecases.EnableAppUseCase;
import uk.co.alviro.creditcard.shared_usecases.EnablePushNotificationsUseCase;
import uk.co.alviro.creditcard.shared_usecases.GetAccountUseCase;
import uk.co.alviro.creditcard.shared_usecases.ResetAppUseCase;
import uk.co.alviro.creditcard.ui.login.LoginViewModel;
import app.adapters2.AppConfig;
import app.brand.BrandLogo;
import app.cards.activation.CardActivator;
import app.config.BrandFeatureConfig;
import app.config.CombinedFeatureFlags;
import app.config.SharedPrefsFeatureToggleStore;
import app.directdebit.usecase.CheckDirectDebitUseCase;
import app.directdebit.usecase.FetchDirectDebitUseCase;
import app.directdebit.usecase.GetDirectDebitUseCase;
import app.directdebit.usecase.UpdateDirectDebitUseCase;
import app.directdebit.usecase.ValidateDirectDebitUseCase;
import app.domain.pay.PayUseCase;
import app.environment.EnvironmentSwitcher;
import app.graphql.GraphQlClientProvider;
import app.integrity.IntegrityChecker;
import app.integrity.VerifyIntegrity;
import app.interest.InterestCalculator;
import app.launch.ScreenRedirect;
import app.statement.usecase.FetchAllStatementTransactions;
import app.statement.usecase.FetchStatementTransactions;
import app.statements.GetStatementsDeliveryPreferenceUseCase;
import app.statements.UpdateStatementsDeliveryPreferenceUseCase;
import app.usecase2.FetchBytesUseCase;
import app.usecase2.InboxAttachmentUseCase;
import chat.session.ChatSession;
import help.HelpViewModel;
import obleza.ObleZaUseCase;
import payments.CreatePaymentUseCase;
import payments.GetPayOnlineAmountsUseCase;
import payments.GetPaymentStatusUseCase;
import rewards.usecase.GetRewardsUseCase;
import sw.VerifyTransactionUseCase;
import uk.co.alviro.creditcard.bip.usecase.CalculateInterestUseCase;
import uk.co.alviro.creditcard.bip.usecase.GetAccountSummaryUseCase;
import uk.co.alviro.creditcard.ui.orion.payment.PaymentCalculatorViewModel;
import uk.co.alviro.creditcard.bip.usecase.GetMarketingPreferencesUseCase;
import uk.co.alviro.creditcard.bip.usecase.GetSpendCapUseCase;
import uk.co.alviro.creditcard.bip.usecase.MapAccountUseCase;
import uk.co.alviro.creditcard.bip.usecase.SetMarketingPreferencesUseCase;
import uk.co.alviro.creditcard.bip.usecase.SetSpendCapUseCase;
import uk.co.alviro.creditcard.carbon_calculator.ui.CarbonCalculatorViewModel;
import uk.co.alviro.creditcard.chat.ChatEngine;
import uk.co.alviro.creditcard.chat.unauthenticated.UnAuthenticatedChatViewModel;
import uk.co.alviro.creditcard.core.repo.ApplicantRepository;
import uk.co.alviro.creditcard.core.repo.CoreRepositoryImpl;
import uk.co.alviro.creditcard.core.repo.GooglePayHandler;
import uk.co.alviro.creditcard.core.repo.SessionRepository;
import uk.co.alviro.creditcard.core.repo.StatementsPreferenceRepository;
import uk.co.alviro.creditcard.core.repo.data.local.LocalDataSource;
import uk.co.alviro.creditcard.core.ui.webview.WebViewViewModel;
import uk.co.alviro.creditcard.core.utils.ClipboardSettings;
import uk.co.alviro.creditcard.core.utils.IntentProvider;
import uk.co.alviro.creditcard.credit_coach.recalculator.AlveRioCalculatorViewModel;
import uk.co.alviro.creditcard.credit_coach.recalculator.AlveRioCalculatorViewModelOld;
import uk.co.alviro.creditcard.credit_coach.summary.AlveRioViewModel;
import uk.co.alviro.creditcard.credit_coach.summary.AlveRioViewModelCompose;
import uk.co.alviro.creditcard.credit_coach.terms_and_conditions.AlveRioRegisterTermsConditionsViewModel;
import uk.co.alviro.creditcard.credit_coach.usecase.AlveRioAccessUseCase;
import uk.co.alviro.creditcard.credit_coach.usecase.AlveRioCheckUseCase;
import uk.co.alviro.creditcard.credit_coach.usecase.AlveRioClearUseCase;
import uk.co.alviro.creditcard.credit_coach.usecase.AlveRioDataUseCase;
import uk.co.alviro.creditcard.credit_coach.usecase.AlveRioEligibilityUseCase;
import uk.co.alviro.creditcard.credit_coach.usecase.AlveRioFlagUseCase;
import uk.co.alviro.creditcard.credit_coach.usecase.AlveRioPageUseCase;
import uk.co.alviro.creditcard.credit_coach.usecase.AlveRioRegistrationUseCase;
import uk.co.alviro.creditcard.credit_coach.usecase.AlveRioSnapshotUseCase;
import uk.co.alviro.creditcard.credit_coach.usecase.AppFlagUseCase;
import uk.co.alviro.creditcard.credit_coach.usecase.CanShowAlveRioInterstitialUseCase;
import uk.co.alviro.creditcard.direct_debit.DirectDebitViewModel;
import uk.co.alviro.creditcard.direct_debit.newUi.DDViewModel;
import uk.co.alviro.creditcard.feature_authentication.old.LoginPSD2ViewModel;
import uk.co.alviro.creditcard.feature_authentication.usecase.ResendOtpUseCase;
import uk.co.alviro.creditcard.feature_authentication.usecase.SendOtpUseCase;
import uk.co.alviro.creditcard.feature_authentication.usecase.SignInPasscodeOtpUseCase;
import uk.co.alviro.creditcard.feature_authentication.usecase.VerifyUsernameUseCase;
import uk.co.alviro.creditcard.feature_card_name_options.ObleZaModel;
import uk.co.alviro.creditcard.feature_inbox.ui.InboxViewModel;
import uk.co.alviro.creditcard.feature_inbox.usecase.GetInboxMessagesUseCase;
import uk.co.alviro.creditcard.feature_inbox.usecase.MarkMessageAsReadUseCase;
import uk.co.alviro.creditcard.feature_pdf_viewer.PdfViewModel;
import uk.co.alviro.creditcard.feature_statements.usecases.FetchStatementByIdUseCase;
import uk.co.alviro.creditcard.feature_statements.usecases.FetchStatementDatesUseCase;
import uk.co.alviro.creditcard.feature_transactions.TransactionDetailsViewModel;
import uk.co.alviro.creditcard.feature_transactions.TransactionsListComposeViewModel;
import uk.co.alviro.creditcard.feature_transactions.dispute.TransactionDisputeViewModel;
import uk.co.alviro.creditcard.feature_welcome_portal.GaldaLioViewModel;
import uk.co.alviro.creditcard.feature_welcome_portal.usecases.PhoneCheckUseCase;
import uk.co.alviro.creditcard.feature_welcome_portal.usecases.SingleWidgetUseCase;
import uk.co.alviro.creditcard.feature_welcome_portal.usecases.UpdatePhoneUseCase;
import uk.co.alviro.creditcard.feature_welcome_portal.usecases.UpdateWelcomeStatusUseCase;
import uk.co.alviro.creditcard.gpay.ui.WalletLoadInterstitialViewModel;
import uk.co.alviro.creditcard.gpay.usecase.CanShowAddToGooglePayButtonUseCase;
import uk.co.alviro.creditcard.gpay.usecase.CanShowGoogleWalletPromptUseCase;
import uk.co.alviro.creditcard.loans.PersonalLoanViewModel;
import uk.co.alviro.creditcard.mycard.CardDetailsViewModel;
import uk.co.alviro.creditcard.mycard.MyCardViewModel;
import uk.co.alviro.creditcard.payments.PaymentsViewModel;
import uk.co.alviro.creditcard.psd2_spend_auth.SpendAuthViewModel;
import uk.co.alviro.creditcard.rewards.ui.RewardsViewModel;
import uk.co.alviro.creditcard.shared_usecases.CheckStringFlagUseCase;
import uk.co.alviro.creditcard.shared_usecases.GetAccountFullDetailsUseCase;
import uk.co.alviro.creditcard.shared_usecases.GetAccountSummaryUseCase2;
import uk.co.alviro.creditcard.shared_usecases.GetActiveCardsUseCase;
import uk.co.alviro.creditcard.shared_usecases.GetCustomerDetailsUseCase;
import uk.co.alviro.creditcard.shared_usecases.GetOfferUseCase;
import uk.co.alviro.creditcard.shared_usecases.GetWebAuthHeadersUseCase;
import uk.co.alviro.creditcard.shared_usecases.GetWebFirstStepAuthHeadersUseCase;
import uk.co.alviro.creditcard.shared_usecases.IsBiometricEnabledUseCase;
import uk.co.alviro.creditcard.shared_usecases.ResetBioStateUseCase;
import uk.co.alviro.creditcard.shared_usecases.SavePdfToFileUseCase;
import uk.co.alviro.creditcard.shared_usecases.StoreBoundTokenWhenBioEnabledUseCase;
import uk.co.alviro.creditcard.syrebex.TorroTraViewModel;
import uk.co.alviro.creditcard.ui.card_activation.CardActivationViewModel;
import uk.co.alviro.creditcard.ui.going_paperless_interstitial.GoingPaperlessInterstitialViewModel;
import uk.co.alviro.creditcard.ui.interstitial.AccountInterstitialViewModel;
import uk.co.alviro.creditcard.ui.main.more.MoreMenuBuilder;
import uk.co.alviro.creditcard.ui.main.more.MoreViewModel;
import uk.co.alviro.creditcard.ui.main.pay.PayScreenViewModel;
import uk.co.alviro.creditcard.ui.main.pay2021.PayViewModel2021;
import uk.co.alviro.creditcard.ui.orion.preferences.notification.NotificationPreferenceViewModel;
import uk.co.alviro.creditcard.ui.orion.spend_cap.adjust.SpendingCapAdjustmentViewModel;
import uk.co.alviro.creditcard.ui.orion.spend_cap.summary.SpendingCapSummaryViewModel;
import uk.co.alviro.creditcard.ui.orion.view_card.ViewCardViewModel;
import uk.co.alviro.creditcard.ui.statement_prefs.EStatementViewModel;
import uk.co.alviro.creditcard.usecase.HasPendingTaskUseCase;
import uk.co.alviro.feature_faster_payments.FasterPaymentViewModel;
import uk.co.alviro.feature_faster_payments.result.FasterPaymentResultViewModel;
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
 * The view models of the screens that take the injected MapViewModelFactory (BaseViewModelActivity,
 * BaseViewModelFragment, the dialog and bottom-sheet bases): the factory creates each from the provider
 * registered under its class.
 */
@Module
public abstract class ViewModelsModule {
    @Multibinds
    abstract Map<Class<?>, ViewModel> viewModels();

    @Provides
    static MapViewModelFactory provideViewModelFactory(Map<Class<?>, Provider<ViewModel>> viewModels) {
        // The raw cast only reinterprets the key type and checks no element, because generics are
        // erased. The narrower Class<? extends ViewModel> key type holds only because every key
        // here names a class whose instance is returned as ViewModel, which compiles only for a
        // ViewModel subclass. A key of an unrelated class would pass this line unnoticed.
        @SuppressWarnings({"unchecked", "rawtypes"})
        Map<Class<? extends ViewModel>, Provider<ViewModel>> byClass = (Map) viewModels;
        // The map is handed on without being copied, so the factory sees exactly the entries
        // Dagger assembled and no later filtering happens here.
        return new MapViewModelFactory(byClass);
    }

    @Provides
    @IntoMap
    @ClassKey(MaintenanceViewModel.class)
    static ViewModel provideMaintenanceViewModel(AnalyticsLogger analytics) {
        // Runs on every provider call, so each request for MaintenanceViewModel.class constructs a
        // fresh object.
        return new MaintenanceViewModel(analytics);
    }

    /**
     * AppNavigator, ResourceProvider and CardBrand are resolved from other bindings in the
     * component. If any of them has no binding, compilation fails, rather than the closure screen
     * failing when it opens.
     */
    @Provides
    @IntoMap
    @ClassKey(ClosureViewModel.class)
    static ViewModel provideClosureViewModel(AppNavigator navigator, ResourceProvider resourcesHelper,
            CardBrand brandConfig) {
        return new ClosureViewModel(navigator, resourcesHelper, brandConfig);
    }

    /**
     * DeepLinkHandler is keyed and built like the screen view models, so it is obtained through
     * the same factory lookup. Returning it as ViewModel is what lets the cast in
     * provideViewModelFactory treat its key as a ViewModel class.
     */
    @Provides
    @IntoMap
    @ClassKey(DeepLinkHandler.class)
    static ViewModel provideDeepLinkHandler(UserPermissions userPermissions, RemoteConfig remoteConfig,
            AnalyticsLogger analytics) {
        return new DeepLinkHandler(userPermissions, remoteConfig, analytics);
    }

    /**
     * Takes AppState, while LogoutViewModel, PasscodeViewModel, MoreViewModel, WebViewViewModel
     * and LoginPSD2ViewModel take AppSession. Dagger binds by exact type, so changing one
     * parameter to the other switches which binding is injected.
     */
    @Provides
    @IntoMap
    @ClassKey(LoginViewModel.class)
    static ViewModel provideLoginViewModel(CheckCredentialsUseCase loginUseCase, AppState appState) {
        return new LoginViewModel(loginUseCase, appState);
    }

    /**
     * Two dependencies, AppSession and the analytics logger, passed straight through.
     */
    @Provides
    @IntoMap
    @ClassKey(LogoutViewModel.class)
    static ViewModel provideLogoutViewModel(AppSession appState, AnalyticsLogger analytics) {
        return new LogoutViewModel(appState, analytics);
    }

    /**
     * Eighteen dependencies, second only to LoginPSD2ViewModel's twenty-two. FetchSessionUseCase
     * here is the imported authentication type, the same one LoginPSD2ViewModel names in full.
     * EnablePushNotificationsUseCase comes from the method at the end of this module, so removing
     * that method breaks this entry at compile time.
     */
    @Provides
    @IntoMap
    @ClassKey(PasscodeViewModel.class)
    static ViewModel providePasscodeViewModel(FetchSessionUseCase getDigitsUseCase,
            SignInPasscodeUseCase signInPasscodeUseCase, SignInBiometricUseCase signInBiometricUseCase,
            ClearAppDataUseCase incrementBioCancelCountUseCase, ResetAppUseCase resetBioStateUseCase,
            GetAccountUseCase getAccountDetailsUseCase, AppSession appState, FeatureToggles featureToggles,
            DeviceInfoSource deviceBinder, AnalyticsLogger analytics,
            FetchAuthStateUseCase getPasscodeChallengeStepUpUseCase,
            AnswerPasscodeChallengeStepUpUseCase answerPasscodeChallengeStepUpUseCase,
            EnableAppUseCase storeBoundTokenWhenBioEnabledUseCase,
            EnablePushNotificationsUseCase enablePushNotificationsUseCase,
            BiometricLoginAvailabilityUseCase canShowBiometricPromptUseCase, DispatcherProvider dispatchers,
            RemoteConfig remoteConfig, WebViewEventListener logger) {
        // The constructor receives the parameters in the order they are declared. Adding a
        // dependency means adding it both to the parameter list and to this call.
        return new PasscodeViewModel(getDigitsUseCase, signInPasscodeUseCase, signInBiometricUseCase,
                incrementBioCancelCountUseCase, resetBioStateUseCase, getAccountDetailsUseCase, appState,
                featureToggles, deviceBinder, analytics, getPasscodeChallengeStepUpUseCase,
                answerPasscodeChallengeStepUpUseCase, storeBoundTokenWhenBioEnabledUseCase,
                enablePushNotificationsUseCase, canShowBiometricPromptUseCase, dispatchers, remoteConfig, logger);
    }

    /**
     * Needs CoreRepositoryImpl itself bound in the graph, not some other repository type. It is
     * one of only two entries that take GraphQlClientProvider, the other being
     * AlveRioViewModelCompose.
     */
    @Provides
    @IntoMap
    @ClassKey(EnvironmentSwitcher.class)
    static ViewModel provideEnvironmentSwitcher(CoreRepositoryImpl appRepository,
            BrandFeatureConfig remoteConfig, GraphQlClientProvider graphQLClientProvider) {
        return new EnvironmentSwitcher(appRepository, remoteConfig, graphQLClientProvider);
    }

    /**
     * The payment result and payment entry screens are separate keys, and this module creates no
     * state they share. Anything common to them comes through the injected bindings, such as
     * AnalyticsLogger and WebViewEventListener, whose scope is set elsewhere.
     */
    @Provides
    @IntoMap
    @ClassKey(FasterPaymentResultViewModel.class)
    static ViewModel provideFasterPaymentResultViewModel(GetPaymentStatusUseCase getPaymentStatusUseCase,
            AnalyticsLogger analytics, WebViewEventListener logger) {
        return new FasterPaymentResultViewModel(getPaymentStatusUseCase, analytics, logger);
    }

    /**
     * GetAccountFullDetailsUseCase is injected here and in four other entries: PayViewModel2021,
     * AlveRioViewModelCompose, AlveRioRegisterTermsConditionsViewModel and AlveRioViewModel.
     */
    @Provides
    @IntoMap
    @ClassKey(FasterPaymentViewModel.class)
    static ViewModel provideFasterPaymentViewModel(GetPayOnlineAmountsUseCase getPayOnlineAmountsUseCase,
            GetAccountFullDetailsUseCase getAccountFullDetailsUseCase,
            CreatePaymentUseCase createPaymentUseCase, AnalyticsLogger analytics,
            WebViewEventListener logger) {
        return new FasterPaymentViewModel(getPayOnlineAmountsUseCase, getAccountFullDetailsUseCase,
                createPaymentUseCase, analytics, logger);
    }

    /**
     * Receives the read and update use cases for statement delivery preference as separate
     * bindings, plus analytics and the web-view event listener.
     */
    @Provides
    @IntoMap
    @ClassKey(EStatementViewModel.class)
    static ViewModel provideEStatementViewModel(GetStatementsDeliveryPreferenceUseCase getStatementDeliveryUseCase,
            UpdateStatementsDeliveryPreferenceUseCase updateStatementDeliveryUseCase,
            AnalyticsLogger analytics, WebViewEventListener logger) {
        return new EStatementViewModel(getStatementDeliveryUseCase, updateStatementDeliveryUseCase, analytics,
                logger);
    }

    /**
     * AppConfig is injected only here and in CarbonCalculatorViewModel. Removing its binding would
     * break just these two keys.
     */
    @Provides
    @IntoMap
    @ClassKey(ObleZaModel.class)
    static ViewModel provideObleZaModel(UserPermissions userPermissions, WebViewEventListener logger,
            AnalyticsLogger analytics, AppNavigator appNavigator, ObleZaUseCase updateCardNameUseCase,
            AppConfig buildConfigInfoProvider) {
        return new ObleZaModel(userPermissions, logger, analytics, appNavigator, updateCardNameUseCase,
                buildConfigInfoProvider);
    }

    /**
     * CheckStringFlagUseCase is the only dependency, and AccountInterstitialViewModel takes it
     * too. Each call still builds a new view model; whether the two screens share one use case
     * instance depends on that use case's own binding.
     */
    @Provides
    @IntoMap
    @ClassKey(GoingPaperlessInterstitialViewModel.class)
    static ViewModel provideGoingPaperlessInterstitialViewModel(CheckStringFlagUseCase dismissNotificationUseCase) {
        return new GoingPaperlessInterstitialViewModel(dismissNotificationUseCase);
    }

    /**
     * Same CheckStringFlagUseCase as the paperless interstitial, with analytics and the event
     * listener added.
     */
    @Provides
    @IntoMap
    @ClassKey(AccountInterstitialViewModel.class)
    static ViewModel provideAccountInterstitialViewModel(AnalyticsLogger analytics,
            CheckStringFlagUseCase dismissNotificationUseCase, WebViewEventListener logger) {
        return new AccountInterstitialViewModel(analytics, dismissNotificationUseCase, logger);
    }

    /**
     * The first of five entries that take both GetOfferUseCase and GooglePayHandler; the others
     * are ViewCardViewModel, GaldaLioViewModel, WalletLoadInterstitialViewModel and
     * MyCardViewModel. CardActivator and CanShowGoogleWalletPromptUseCase are injected only here.
     */
    @Provides
    @IntoMap
    @ClassKey(CardActivationViewModel.class)
    static ViewModel provideCardActivationViewModel(CardActivator activateCardUseCase,
            GetOfferUseCase getOPCUseCase, GooglePayHandler googlePayManager, AnalyticsLogger analytics,
            CanShowGoogleWalletPromptUseCase canShowGoogleWalletPromptUseCase, WebViewEventListener logger) {
        return new CardActivationViewModel(activateCardUseCase, getOPCUseCase, googlePayManager, analytics,
                canShowGoogleWalletPromptUseCase, logger);
    }

    /**
     * Takes CombinedFeatureFlags with BrandFeatureConfig, whereas PayViewModel2021 takes
     * CombinedFeatureFlags with RemoteConfig. The two pay screens are separate keys, so a screen
     * gets whichever class it requests from the factory.
     */
    @Provides
    @IntoMap
    @ClassKey(PayScreenViewModel.class)
    static ViewModel providePayScreenViewModel(CombinedFeatureFlags userPermissions,
            BrandFeatureConfig remoteConfig, AnalyticsLogger analytics) {
        return new PayScreenViewModel(userPermissions, remoteConfig, analytics);
    }

    /**
     * Injects SharedPrefsFeatureToggleStore, while PasscodeViewModel, ViewCardViewModel and
     * LoginPSD2ViewModel inject FeatureToggles. These are distinct binding keys to Dagger, even if
     * one type extends the other. It is also one of three entries taking ChatSession.
     */
    @Provides
    @IntoMap
    @ClassKey(MoreViewModel.class)
    static ViewModel provideMoreViewModel(MoreMenuBuilder moreMenuItemFactory, AppSession appState,
            CanShowAlveRioInterstitialUseCase canShowAlveRioInterstitialUseCase,
            GetCustomerDetailsUseCase getCacheAccountDetailsUseCase,
            GetAccountUseCase getAccountDetailsUseCase, AnalyticsLogger analytics, ChatSession chatProvider,
            ResourceProvider resourcesHelper, CombinedFeatureFlags userPermissions, BrandLogo brandLogoMapper,
            SharedPrefsFeatureToggleStore featureToggles, DispatcherProvider dispatchers,
            WebViewEventListener logger) {
        return new MoreViewModel(moreMenuItemFactory, appState, canShowAlveRioInterstitialUseCase,
                getCacheAccountDetailsUseCase, getAccountDetailsUseCase, analytics, chatProvider,
                resourcesHelper, userPermissions, brandLogoMapper, featureToggles, dispatchers, logger);
    }

    /**
     * HasPendingTaskUseCase is injected only here. Like the other pay screen it reads
     * CombinedFeatureFlags, but it pulls account data through two use cases.
     */
    @Provides
    @IntoMap
    @ClassKey(PayViewModel2021.class)
    static ViewModel providePayViewModel2021(CombinedFeatureFlags userPermissions, RemoteConfig remoteConfig,
            AnalyticsLogger analytics, GetAccountFullDetailsUseCase getAccountFullDetailsUseCase,
            GetCustomerDetailsUseCase getCacheAccountDetails,
            HasPendingTaskUseCase isUserInCollectionsUseCase, WebViewEventListener logger) {
        return new PayViewModel2021(userPermissions, remoteConfig, analytics, getAccountFullDetailsUseCase,
                getCacheAccountDetails, isUserInCollectionsUseCase, logger);
    }

    /**
     * Fifteen dependencies, including both GetAccountSummaryUseCase and GetAccountSummaryUseCase2.
     * These are separate types and so separate bindings, and swapping them in the call would not
     * compile. It also injects AppState rather than AppSession, and ScreenRedirect, which
     * LoginPSD2ViewModel shares.
     */
    @Provides
    @IntoMap
    @ClassKey(ViewCardViewModel.class)
    static ViewModel provideViewCardViewModel(GetAccountSummaryUseCase getAccountSummaryUseCase,
            GetAccountSummaryUseCase2 getCVVUseCase, FeatureToggles featureToggles,
            SessionRepository walletRepository, GetOfferUseCase getOPCUseCase,
            GooglePayHandler googlePayManager, AppState appState,
            StoreBoundTokenWhenBioEnabledUseCase storeBoundTokenWhenBioEnabledUseCase,
            ResetBioStateUseCase resetBioStateUseCase, ClipboardSettings privateStore,
            UserPermissions permissionsProvider, DispatcherProvider dispatchers,
            ScreenRedirect acquisitionActivityProvider, WebViewEventListener logger,
            CanShowAlveRioInterstitialUseCase canShowAlveRioInterstitialUseCase) {
        // The fifteen arguments follow the parameter order exactly, ending with the interstitial
        // check that MoreViewModel and AlveRioViewModel also receive.
        return new ViewCardViewModel(getAccountSummaryUseCase, getCVVUseCase, featureToggles,
                walletRepository, getOPCUseCase, googlePayManager, appState,
                storeBoundTokenWhenBioEnabledUseCase, resetBioStateUseCase, privateStore, permissionsProvider,
                dispatchers, acquisitionActivityProvider, logger, canShowAlveRioInterstitialUseCase);
    }

    /**
     * GetAccountSummaryUseCase here is the bip.usecase type, shared with ViewCardViewModel and
     * SpendingCapSummaryViewModel. It is not GetAccountSummaryUseCase2 from shared_usecases.
     * MapAccountUseCase and CalculateInterestUseCase are injected only here.
     */
    @Provides
    @IntoMap
    @ClassKey(PaymentCalculatorViewModel.class)
    static ViewModel providePaymentCalculatorViewModel(MapAccountUseCase getRepaymentInfoUseCase,
            CalculateInterestUseCase calculateInterestUseCase, GetAccountSummaryUseCase getAccountSummaryUseCase,
            CombinedFeatureFlags userPermissions, AnalyticsLogger analytics, WebViewEventListener logger) {
        return new PaymentCalculatorViewModel(getRepaymentInfoUseCase, calculateInterestUseCase,
                getAccountSummaryUseCase, userPermissions, analytics, logger);
    }

    /**
     * SetSpendCapUseCase goes to both spending-cap screens, yet each provider call builds its own
     * view model, so the summary and adjustment screens hold no common view-model state.
     */
    @Provides
    @IntoMap
    @ClassKey(SpendingCapSummaryViewModel.class)
    static ViewModel provideSpendingCapSummaryViewModel(GetSpendCapUseCase getSpendCapUseCase,
            SetSpendCapUseCase setSpendCapUseCase, GetAccountSummaryUseCase getAccountSummaryUseCase) {
        return new SpendingCapSummaryViewModel(getSpendCapUseCase, setSpendCapUseCase,
                getAccountSummaryUseCase);
    }

    /**
     * Pairs the spend-cap setter with GetMarketingPreferencesUseCase.
     * NotificationPreferenceViewModel is the only other entry that injects that getter.
     */
    @Provides
    @IntoMap
    @ClassKey(SpendingCapAdjustmentViewModel.class)
    static ViewModel provideSpendingCapAdjustmentViewModel(SetSpendCapUseCase setSpendCapUseCase,
            GetMarketingPreferencesUseCase getMarketingPreferencesUseCase) {
        return new SpendingCapAdjustmentViewModel(setSpendCapUseCase, getMarketingPreferencesUseCase);
    }


    /**
     * Takes both the get and the set marketing-preference use cases, plus analytics. It is the
     * only entry holding the setter.
     */
    @Provides
    @IntoMap
    @ClassKey(NotificationPreferenceViewModel.class)
    static ViewModel provideNotificationPreferenceViewModel(GetMarketingPreferencesUseCase getMarketingPreferencesUseCase,
            SetMarketingPreferencesUseCase setMarketingPreferencesUseCase, AnalyticsLogger analytics) {
        return new NotificationPreferenceViewModel(getMarketingPreferencesUseCase,
                setMarketingPreferencesUseCase, analytics);
    }

    /**
     * Registered separately from AlveRioViewModel, although the two share nine dependency types:
     * Eligibility, Data, Access, Clear and Page use cases, GetAccountFullDetailsUseCase,
     * UserPermissions, AnalyticsLogger and WebViewEventListener. Each also takes four the other
     * lacks, so both must stay satisfiable for the component to build.
     */
    @Provides
    @IntoMap
    @ClassKey(AlveRioViewModelCompose.class)
    static ViewModel provideAlveRioViewModelCompose(AlveRioEligibilityUseCase getAlveRioConsentUseCase,
            AlveRioDataUseCase getAlveRioCreditSummaryUseCase,
            AlveRioAccessUseCase unregisterUserFromAlveRioUseCase,
            AlveRioClearUseCase setShowedAlveRioInterstitialUseCase,
            AlveRioPageUseCase getCreditViewURLUseCase,
            GetAccountFullDetailsUseCase getAccountFullDetailsUseCase, UserPermissions userPermissions,
            AnalyticsLogger analytics, WebViewEventListener logger, ResourceProvider resourcesHelper,
            AlveRioSnapshotUseCase getStepsDataUseCase,
            AlveRioFlagUseCase alveRioCCStepsFirstTimeVisitUseCase,
            GraphQlClientProvider graphQLClientProvider) {
        // Thirteen arguments, the last being the GraphQL client provider, which only this entry
        // and EnvironmentSwitcher receive.
        return new AlveRioViewModelCompose(getAlveRioConsentUseCase, getAlveRioCreditSummaryUseCase,
                unregisterUserFromAlveRioUseCase, setShowedAlveRioInterstitialUseCase,
                getCreditViewURLUseCase, getAccountFullDetailsUseCase, userPermissions, analytics, logger,
                resourcesHelper, getStepsDataUseCase, alveRioCCStepsFirstTimeVisitUseCase,
                graphQLClientProvider);
    }

    /**
     * Shares the Eligibility, Registration and Check use cases with AlveRioViewModel. It
     * additionally takes CardBrand and RemoteConfig, which neither of the other two AlveRio
     * summary entries injects.
     */
    @Provides
    @IntoMap
    @ClassKey(AlveRioRegisterTermsConditionsViewModel.class)
    static ViewModel provideAlveRioRegisterTermsConditionsViewModel(AlveRioEligibilityUseCase getAlveRioConsentUseCase,
            AlveRioRegistrationUseCase updateUserRegistrationUseCase,
            AlveRioCheckUseCase registerUserForAlveRioUseCase, UserPermissions userPermissions,
            AnalyticsLogger analytics, WebViewEventListener logger, ResourceProvider resourcesHelper,
            GetAccountFullDetailsUseCase getAccountFullDetailsUseCase, CardBrand brandConfig,
            RemoteConfig remoteConfig) {
        // Ten arguments passed in declaration order.
        return new AlveRioRegisterTermsConditionsViewModel(getAlveRioConsentUseCase,
                updateUserRegistrationUseCase, registerUserForAlveRioUseCase, userPermissions, analytics,
                logger, resourcesHelper, getAccountFullDetailsUseCase, brandConfig, remoteConfig);
    }

    /**
     * Thirteen dependencies. AppFlagUseCase is injected only here, and
     * CanShowAlveRioInterstitialUseCase is shared with MoreViewModel and ViewCardViewModel.
     */
    @Provides
    @IntoMap
    @ClassKey(AlveRioViewModel.class)
    static ViewModel provideAlveRioViewModel(AlveRioEligibilityUseCase getAlveRioConsentUseCase,
            AlveRioDataUseCase getAlveRioCreditSummaryUseCase,
            AlveRioRegistrationUseCase updateUserRegistrationUseCase,
            AlveRioCheckUseCase registerUserForAlveRioUseCase,
            AlveRioAccessUseCase unregisterUserFromAlveRioUseCase,
            AlveRioClearUseCase setShowedAlveRioInterstitialUseCase,
            AppFlagUseCase alveRioBannerAnimationUseCase, AlveRioPageUseCase getCreditViewURLUseCase,
            GetAccountFullDetailsUseCase getAccountFullDetailsUseCase, UserPermissions userPermissions,
            AnalyticsLogger analytics, WebViewEventListener logger,
            CanShowAlveRioInterstitialUseCase canShowAlveRioInterstitialUseCase) {
        return new AlveRioViewModel(getAlveRioConsentUseCase, getAlveRioCreditSummaryUseCase,
                updateUserRegistrationUseCase, registerUserForAlveRioUseCase,
                unregisterUserFromAlveRioUseCase, setShowedAlveRioInterstitialUseCase,
                alveRioBannerAnimationUseCase, getCreditViewURLUseCase, getAccountFullDetailsUseCase,
                userPermissions, analytics, logger, canShowAlveRioInterstitialUseCase);
    }

    /**
     * Both calculator entries take GetAccountUseCase and InterestCalculator. This one takes only
     * those two, so it needs the fewest bindings of the pair.
     */
    @Provides
    @IntoMap
    @ClassKey(AlveRioCalculatorViewModelOld.class)
    static ViewModel provideAlveRioCalculatorViewModelOld(GetAccountUseCase getAccountDetailsUseCase,
            InterestCalculator calculator) {
        return new AlveRioCalculatorViewModelOld(getAccountDetailsUseCase, calculator);
    }

    /**
     * Adds the event listener, analytics and ResourceProvider to the two calculator dependencies.
     * Both calculator classes stay registered, so the factory builds whichever one a screen asks
     * for.
     */
    @Provides
    @IntoMap
    @ClassKey(AlveRioCalculatorViewModel.class)
    static ViewModel provideAlveRioCalculatorViewModel(GetAccountUseCase getAccountDetailsUseCase,
            InterestCalculator calculator, WebViewEventListener logger, AnalyticsLogger analytics,
            ResourceProvider resourcesHelper) {
        return new AlveRioCalculatorViewModel(getAccountDetailsUseCase, calculator, logger, analytics,
                resourcesHelper);
    }

    /**
     * The only entry that injects LocalDataSource directly; no use case sits between that data
     * source and this view model.
     */
    @Provides
    @IntoMap
    @ClassKey(TorroTraViewModel.class)
    static ViewModel provideTorroTraViewModel(GetTorroTraStatusUseCase getTorroTraStatusUseCase,
            TorroTraOptInUseCase torroTraOptInUseCase, AppNavigator navigator, LocalDataSource database,
            RemoteConfig remoteConfig, AnalyticsLogger analytics) {
        return new TorroTraViewModel(getTorroTraStatusUseCase, torroTraOptInUseCase, navigator, database,
                remoteConfig, analytics);
    }

    /**
     * Combines saving a PDF with two byte sources, FetchBytesUseCase and InboxAttachmentUseCase,
     * each injected only here.
     */
    @Provides
    @IntoMap
    @ClassKey(PdfViewModel.class)
    static ViewModel providePdfViewModel(SavePdfToFileUseCase savePdfUseCase,
            FetchBytesUseCase downloadStatementUseCase, InboxAttachmentUseCase getInboxAttachmentUseCase,
            WebViewEventListener logger, AnalyticsLogger analytics) {
        return new PdfViewModel(savePdfUseCase, downloadStatementUseCase, getInboxAttachmentUseCase, logger,
                analytics);
    }

    /**
     * Three dependencies; GetRewardsUseCase is injected only into this entry.
     */
    @Provides
    @IntoMap
    @ClassKey(RewardsViewModel.class)
    static ViewModel provideRewardsViewModel(AppNavigator navigator, GetRewardsUseCase getRewardsUseCase,
            RemoteConfig remoteConfigProvider) {
        return new RewardsViewModel(navigator, getRewardsUseCase, remoteConfigProvider);
    }

    /**
     * Both inbox use cases are injected only here, alongside the shared navigator, analytics and
     * event listener.
     */
    @Provides
    @IntoMap
    @ClassKey(InboxViewModel.class)
    static ViewModel provideInboxViewModel(GetInboxMessagesUseCase getInboxMessagesUseCase,
            MarkMessageAsReadUseCase markMessageAsReadUseCase, WebViewEventListener logger,
            AnalyticsLogger analytics, AppNavigator navigator) {
        return new InboxViewModel(getInboxMessagesUseCase, markMessageAsReadUseCase, logger, analytics,
                navigator);
    }

    /**
     * ChatSession also goes to MoreViewModel and LoginPSD2ViewModel, while ChatEngine is injected
     * only here.
     */
    @Provides
    @IntoMap
    @ClassKey(UnAuthenticatedChatViewModel.class)
    static ViewModel provideUnAuthenticatedChatViewModel(ChatSession chatProvider, ChatEngine chatEngine,
            AnalyticsLogger analytics) {
        return new UnAuthenticatedChatViewModel(chatProvider, chatEngine, analytics);
    }

    /**
     * The only entry that injects ApplicantRepository and StatementsPreferenceRepository directly.
     * It also needs the four welcome-portal use cases, each used by no other entry.
     */
    @Provides
    @IntoMap
    @ClassKey(GaldaLioViewModel.class)
    static ViewModel provideGaldaLioViewModel(ApplicantRepository applicantRepository,
            StatementsPreferenceRepository statementsPreferenceRepository,
            PhoneCheckUseCase updateEmailUseCase, UpdatePhoneUseCase updatePhoneUseCase,
            SingleWidgetUseCase singleWidgetUseCase, UpdateWelcomeStatusUseCase updateWelcomeStatusUseCase,
            GetCustomerDetailsUseCase getCustomerDetailsUseCase, UserPermissions userPermissions,
            GetOfferUseCase getOfferUseCase, GooglePayHandler googlePayManager) {
        return new GaldaLioViewModel(applicantRepository, statementsPreferenceRepository, updateEmailUseCase,
                updatePhoneUseCase, singleWidgetUseCase, updateWelcomeStatusUseCase,
                getCustomerDetailsUseCase, userPermissions, getOfferUseCase, googlePayManager);
    }

    /**
     * Nine dependencies. Four of them fetch statement or transaction data and come from two
     * different packages, app.statement.usecase and feature_statements.usecases, so their bindings
     * may live in separate places.
     */
    @Provides
    @IntoMap
    @ClassKey(TransactionsListComposeViewModel.class)
    static ViewModel provideTransactionsListComposeViewModel(ResourceProvider resourcesHelper,
            FetchAllStatementTransactions getUnStatementedTransactionsUseCase,
            FetchStatementTransactions getTransactionsForOccurrenceUseCase,
            FetchStatementByIdUseCase getStatementDetailsUseCase,
            FetchStatementDatesUseCase getStatementDatesUseCase, GetActiveCardsUseCase getActiveCardsUseCase,
            WebViewEventListener logger, UserPermissions permissionProvider, AnalyticsLogger analytics) {
        return new TransactionsListComposeViewModel(resourcesHelper, getUnStatementedTransactionsUseCase,
                getTransactionsForOccurrenceUseCase, getStatementDetailsUseCase, getStatementDatesUseCase,
                getActiveCardsUseCase, logger, permissionProvider, analytics);
    }

    /**
     * Three dependencies, none specific to disputes: analytics, resources and remote config.
     */
    @Provides
    @IntoMap
    @ClassKey(TransactionDisputeViewModel.class)
    static ViewModel provideTransactionDisputeViewModel(AnalyticsLogger analytics,
            ResourceProvider resourcesHelper, RemoteConfig remoteConfig) {
        return new TransactionDisputeViewModel(analytics, resourcesHelper, remoteConfig);
    }

    /**
     * Seven shared dependencies and no use case, so it relies on the data it is handed rather than
     * fetching any itself.
     */
    @Provides
    @IntoMap
    @ClassKey(TransactionDetailsViewModel.class)
    static ViewModel provideTransactionDetailsViewModel(AnalyticsLogger analytics, AppNavigator navigator,
            ResourceProvider resourcesHelper, WebViewEventListener logger,
            UserPermissions permissionsProvider, CardBrand brandConfig, RemoteConfig remoteConfigProvider) {
        return new TransactionDetailsViewModel(analytics, navigator, resourcesHelper, logger,
                permissionsProvider, brandConfig, remoteConfigProvider);
    }

    /**
     * Shares GetOfferUseCase and GooglePayHandler with the card screens, and adds the navigator
     * and the event listener.
     */
    @Provides
    @IntoMap
    @ClassKey(WalletLoadInterstitialViewModel.class)
    static ViewModel provideWalletLoadInterstitialViewModel(GetOfferUseCase getOPCUseCase,
            GooglePayHandler googlePayManager, WebViewEventListener logger, AppNavigator navigator) {
        return new WalletLoadInterstitialViewModel(getOPCUseCase, googlePayManager, logger, navigator);
    }

    /**
     * VerifyTransactionUseCase is injected only here.
     */
    @Provides
    @IntoMap
    @ClassKey(SpendAuthViewModel.class)
    static ViewModel provideSpendAuthViewModel(VerifyTransactionUseCase verifyPendingAuthorisationTransactionUseCase,
            ResourceProvider resourcesHelper, AnalyticsLogger analytics) {
        return new SpendAuthViewModel(verifyPendingAuthorisationTransactionUseCase, resourcesHelper,
                analytics);
    }

    /**
     * The first parameter is written as usecases.FetchSessionUseCase because the simple name
     * FetchSessionUseCase is imported from the authentication package. Without the qualifier it
     * would request the other type's binding. All seven use cases come from the usecases package.
     */
    @Provides
    @IntoMap
    @ClassKey(PaymentsViewModel.class)
    static ViewModel providePaymentsViewModel(usecases.FetchSessionUseCase fetchSessionUseCase,
            GetSavedCardsUseCase getSavedCardsUseCase, PostPaymentUseCase postPaymentUseCase,
            PaymentSessionUseCase paymentSessionUseCase, PutPaymentSessionUseCase putPaymentSessionUseCase,
            MakeCardDefaultUseCase makeCardDefaultUseCase, DeleteSavedCardUseCase deleteSavedCardUseCase) {
        return new PaymentsViewModel(fetchSessionUseCase, getSavedCardsUseCase, postPaymentUseCase,
                paymentSessionUseCase, putPaymentSessionUseCase, makeCardDefaultUseCase,
                deleteSavedCardUseCase);
    }

    /**
     * Takes five direct-debit use cases, the most of any entry, and the event listener, but no
     * analytics.
     */
    @Provides
    @IntoMap
    @ClassKey(DirectDebitViewModel.class)
    static ViewModel provideDirectDebitViewModel(UpdateDirectDebitUseCase updateDirectDebitUseCase,
            ValidateDirectDebitUseCase validateDirectDebitUseCase,
            GetDirectDebitUseCase getDirectDebitDetailsUseCase,
            CheckDirectDebitUseCase cancelDirectDebitUseCase, FetchDirectDebitUseCase accountDetailsUseCase,
            WebViewEventListener logger) {
        return new DirectDebitViewModel(updateDirectDebitUseCase, validateDirectDebitUseCase,
                getDirectDebitDetailsUseCase, cancelDirectDebitUseCase, accountDetailsUseCase, logger);
    }

    /**
     * Uses three of the same direct-debit use cases as DirectDebitViewModel (Fetch, Update and
     * Validate) and adds AnalyticsLogger. The two classes are keyed separately, so both stay
     * reachable.
     */
    @Provides
    @IntoMap
    @ClassKey(DDViewModel.class)
    static ViewModel provideDDViewModel(FetchDirectDebitUseCase accountDetailsUseCase,
            UpdateDirectDebitUseCase updateDirectDebitUseCase,
            ValidateDirectDebitUseCase validateDirectDebitUseCase, AnalyticsLogger analytics,
            WebViewEventListener logger) {
        return new DDViewModel(accountDetailsUseCase, updateDirectDebitUseCase, validateDirectDebitUseCase,
                analytics, logger);
    }

    /**
     * Both web-auth header use cases are injected only here, along with IsBiometricEnabledUseCase,
     * AppSession and DispatcherProvider.
     */
    @Provides
    @IntoMap
    @ClassKey(WebViewViewModel.class)
    static ViewModel provideWebViewViewModel(GetWebAuthHeadersUseCase getWebAuthHeadersUseCase,
            GetWebFirstStepAuthHeadersUseCase getWebFirstStepAuthHeadersUseCase,
            IsBiometricEnabledUseCase refreshTokenUseCase, AppSession appState,
            DispatcherProvider dispatchers, RemoteConfig remoteConfig, AnalyticsLogger analytics,
            WebViewEventListener logger) {
        return new WebViewViewModel(getWebAuthHeadersUseCase, getWebFirstStepAuthHeadersUseCase,
                refreshTokenUseCase, appState, dispatchers, remoteConfig, analytics, logger);
    }

    /**
     * Needs no other bindings. It still goes through the map, so screens built on the factory
     * obtain it the same way as the others.
     */
    @Provides
    @IntoMap
    @ClassKey(HelpViewModel.class)
    static ViewModel provideHelpViewModel() {
        return new HelpViewModel();
    }

    /**
     * The largest entry, with twenty-two dependencies. Its fully qualified FetchSessionUseCase
     * names the same type as the import, so it gets the same binding as PasscodeViewModel. It also
     * needs both VerifyIntegrity and IntegrityChecker, and the EnablePushNotificationsUseCase
     * supplied by the method at the end of this module.
     */
    @Provides
    @IntoMap
    @ClassKey(LoginPSD2ViewModel.class)
    static ViewModel provideLoginPSD2ViewModel(AppSession appState, CheckCredentialsUseCase loginUseCase,
            VerifyUsernameUseCase verifyUsernameUseCase,
            uk.co.alviro.creditcard.feature_authentication.usecase.FetchSessionUseCase getDigitsUseCase,
            SignInPasscodeUseCase signInPasscodeUseCase, SignInPasscodeOtpUseCase signInPasscodeOtpUseCase,
            ClearAppDataUseCase incrementBioCancelCountUseCase,
            EnableAppUseCase storeBoundTokenWhenBioEnabledUseCase, SendOtpUseCase requestOTPUseCase,
            DeviceInfoSource deviceBinder, ResendOtpUseCase reSendOTPUseCase,
            ScreenRedirect acquisitionActivityProvider, UserPermissions usersPermissions,
            AnalyticsLogger analytics, ChatSession chatProvider,
            EnablePushNotificationsUseCase enablePushNotificationsUseCase, DispatcherProvider dispatchers,
            RemoteConfig remoteConfig, BiometricLoginAvailabilityUseCase canShowBiometricPromptUseCase,
            FeatureToggles featureToggles, VerifyIntegrity integrityHelper,
            IntegrityChecker safetyNetHelper) {
        // The arguments follow the parameter list one for one, so a dependency added in one place
        // must be added in the same position in the other.
        return new LoginPSD2ViewModel(appState, loginUseCase, verifyUsernameUseCase, getDigitsUseCase,
                signInPasscodeUseCase, signInPasscodeOtpUseCase, incrementBioCancelCountUseCase,
                storeBoundTokenWhenBioEnabledUseCase, requestOTPUseCase, deviceBinder, reSendOTPUseCase,
                acquisitionActivityProvider, usersPermissions, analytics, chatProvider,
                enablePushNotificationsUseCase, dispatchers, remoteConfig, canShowBiometricPromptUseCase,
                featureToggles, integrityHelper, safetyNetHelper);
    }

    /**
     * Thirteen dependencies. This is the only entry injecting IntentProvider,
     * CanShowAddToGooglePayButtonUseCase, and the card-flag, name-option, freeze and unfreeze use
     * cases.
     */
    @Provides
    @IntoMap
    @ClassKey(MyCardViewModel.class)
    static ViewModel provideMyCardViewModel(UpdateCardFlagUseCase updateCardFlagUseCase,
            GetNameOptionsUseCase getNameOptionsUseCase, FreezeCardUseCase freezeCardUseCase,
            UnfreezeCardUseCase unfreezeCardUseCase,
            CanShowAddToGooglePayButtonUseCase canShowAddToGooglePayButtonUseCase,
            GetOfferUseCase getOfferUseCase, GooglePayHandler googlePayManager,
            UserPermissions userPermissions, RemoteConfig remoteConfig, BrandLogo brandLogoMapper,
            AppNavigator appNavigator, IntentProvider passcodeIntentProvider, WebViewEventListener logger) {
        return new MyCardViewModel(updateCardFlagUseCase, getNameOptionsUseCase, freezeCardUseCase,
                unfreezeCardUseCase, canShowAddToGooglePayButtonUseCase, getOfferUseCase, googlePayManager,
                userPermissions, remoteConfig, brandLogoMapper, appNavigator, passcodeIntentProvider, logger);
    }

    /**
     * Reuses GetAccountSummaryUseCase2, the same binding type given to ViewCardViewModel, plus the
     * event listener.
     */
    @Provides
    @IntoMap
    @ClassKey(CardDetailsViewModel.class)
    static ViewModel provideCardDetailsViewModel(GetAccountSummaryUseCase2 getCVVUseCase,
            WebViewEventListener logger) {
        return new CardDetailsViewModel(getCVVUseCase, logger);
    }

    /**
     * PayUseCase is injected only here, next to the shared analytics, remote config and navigator.
     */
    @Provides
    @IntoMap
    @ClassKey(PersonalLoanViewModel.class)
    static ViewModel providePersonalLoanViewModel(PayUseCase getPersonalLoanDataUseCase,
            AnalyticsLogger analytics, RemoteConfig remoteConfig, AppNavigator appNavigator) {
        return new PersonalLoanViewModel(getPersonalLoanDataUseCase, analytics, remoteConfig, appNavigator);
    }

    /**
     * One of the two entries needing AppConfig; the other is ObleZaModel.
     */
    @Provides
    @IntoMap
    @ClassKey(CarbonCalculatorViewModel.class)
    static ViewModel provideCarbonCalculatorViewModel(AppConfig buildConfigInfoProvider,
            AnalyticsLogger analytics) {
        return new CarbonCalculatorViewModel(buildConfigInfoProvider, analytics);
    }

    /**
     * The passcode and login screens' view models take this use case; no module of the app builds it.
     */
    @Provides
    static EnablePushNotificationsUseCase provideEnablePushNotificationsUseCase(
            CreditCardRepository accountRepository, PushMessageListener marketingPushNotifications) {
        // Unscoped, so PasscodeViewModel and LoginPSD2ViewModel each get a separately constructed
        // use case whenever either is built. Both of its constructor dependencies must themselves
        // be bound elsewhere in the component.
        return new EnablePushNotificationsUseCase(accountRepository, marketingPushNotifications);
    }
}
