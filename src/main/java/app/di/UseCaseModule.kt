/*
 * Builds each use case by calling its constructor with the repositories, mappers, platform objects
 * or other use cases it receives as parameters. The class has no fields, and every provider builds
 * a new object on each call without caching it. Data moves one way: dependencies come in and
 * wrapped use cases go out. A few providers consume what others produce:
 * GetAccountFullDetailsUseCase feeds IsDirectDebitSetupUseCase, and MapAccountUseCase feeds
 * CalculateInterestUseCase. Those inputs must be available before their consumers can be built.
 */
package app.di

import android.content.Context
import app.usecases.GetAccountCardTypeUseCase
import app.auth.FingerprintKeyManager
import app.cards.activation.CardActivator
import app.config.CombinedFeatureFlags
import app.config.SharedPrefsFeatureToggleStore
import app.directdebit.usecase.CheckDirectDebitUseCase
import app.directdebit.usecase.GetDirectDebitUseCase
import app.directdebit.usecase.UpdateDirectDebitUseCase
import app.directdebit.usecase.ValidateDirectDebitUseCase
import app.interest.InterestCalculator
import app.usecases.GetInterstitialNotificationUseCase
import app.usecases.IncrementLoginCountUseCase
import app.statements.GetStatementsDeliveryPreferenceUseCase
import app.statements.UpdateStatementsDeliveryPreferenceUseCase
import payments.CreatePaymentUseCase
import payments.GetPayOnlineAmountsUseCase
import payments.GetPaymentStatusUseCase
import app.usecase2.FetchBytesUseCase
import app.usecase2.InboxAttachmentUseCase
import uk.co.alviro.creditcard.bip.AccountSummaryMapper
import uk.co.alviro.creditcard.bip.usecase.CalculateInterestUseCase
import uk.co.alviro.creditcard.bip.usecase.GetAccountSummaryUseCase
import uk.co.alviro.creditcard.bip.usecase.GetMarketingPreferencesUseCase
import uk.co.alviro.creditcard.bip.usecase.GetSpendCapUseCase
import uk.co.alviro.creditcard.bip.usecase.MapAccountUseCase
import uk.co.alviro.creditcard.bip.usecase.SetMarketingPreferencesUseCase
import uk.co.alviro.creditcard.bip.usecase.SetSpendCapUseCase
import uk.co.alviro.creditcard.core.repo.AccountsRepository
import uk.co.alviro.creditcard.core.repo.ApplicantRepository
import uk.co.alviro.creditcard.core.repo.AuthRepository
import uk.co.alviro.creditcard.core.repo.CardRepository
import uk.co.alviro.creditcard.core.repo.ChatRepository
import uk.co.alviro.creditcard.core.repo.CoreRepository
import uk.co.alviro.creditcard.core.repo.CoreRepositoryImpl
import uk.co.alviro.creditcard.core.repo.CreditCardRepository
import uk.co.alviro.creditcard.core.repo.InboxRepository
import uk.co.alviro.creditcard.core.repo.PaymentRepository
import uk.co.alviro.creditcard.core.repo.SessionRepository
import uk.co.alviro.creditcard.core.repo.StatementRepository
import uk.co.alviro.creditcard.core.repo.StatementsPreferenceRepository
import uk.co.alviro.creditcard.credit_coach.repo.AlveRioRepository
import uk.co.alviro.creditcard.credit_coach.usecase.AppFlagUseCase
import uk.co.alviro.creditcard.credit_coach.usecase.CanShowAlveRioInterstitialUseCase
import uk.co.alviro.creditcard.credit_coach.usecase.AlveRioAccessUseCase
import uk.co.alviro.creditcard.credit_coach.usecase.AlveRioClearUseCase
import uk.co.alviro.creditcard.credit_coach.usecase.AlveRioDataUseCase
import uk.co.alviro.creditcard.credit_coach.usecase.AlveRioEligibilityUseCase
import uk.co.alviro.creditcard.credit_coach.usecase.AlveRioSnapshotUseCase
import uk.co.alviro.creditcard.credit_coach.usecase.AlveRioCheckUseCase
import uk.co.alviro.creditcard.direct_debit.DirectDebitRepository
import uk.co.alviro.creditcard.feature_statements.usecases.FetchStatementByIdUseCase
import uk.co.alviro.creditcard.feature_statements.usecases.FetchStatementDatesUseCase
import uk.co.alviro.creditcard.shared_usecases.AppStateUseCase
import uk.co.alviro.creditcard.shared_usecases.BiometricLoginAvailabilityUseCase
import uk.co.alviro.creditcard.shared_usecases.ClearAppDataUseCase
import uk.co.alviro.creditcard.shared_usecases.EnableAppUseCase
import uk.co.alviro.creditcard.shared_usecases.GetAccountFullDetailsUseCase
import uk.co.alviro.creditcard.shared_usecases.GetAccountSummaryUseCase2
import uk.co.alviro.creditcard.shared_usecases.GetAccountUseCase
import uk.co.alviro.creditcard.shared_usecases.GetActiveCardsUseCase
import uk.co.alviro.creditcard.shared_usecases.GetTransactionsUseCase
import uk.co.alviro.creditcard.shared_usecases.GetWebAuthHeadersUseCase
import uk.co.alviro.creditcard.shared_usecases.GetWebFirstStepAuthHeadersUseCase
import uk.co.alviro.creditcard.shared_usecases.GetWelcomeContentUseCase
import uk.co.alviro.creditcard.shared_usecases.IsBiometricEnabledUseCase
import uk.co.alviro.creditcard.shared_usecases.IsDirectDebitSetupUseCase
import uk.co.alviro.creditcard.shared_usecases.ResetAppUseCase
import uk.co.alviro.creditcard.shared_usecases.SavePdfToFileUseCase
import uk.co.alviro.creditcard.usecase.HasPendingTaskUseCase
import uk.co.alviro.creditcard.shared_usecases.GetCustomerDetailsUseCase
import usecases.FetchSessionUseCase

class UseCaseModule {

    /**
     * Builds GetInterstitialNotificationUseCase over AccountsRepository; because no return type is
     * declared, the provider exposes exactly that class, and changing the constructor call changes
     * the provider's type.
     */
    fun provideStatementUseCase(repo: AccountsRepository) =
        GetInterstitialNotificationUseCase(repo)

    /**
     * GetMarketingPreferencesUseCase wraps CreditCardRepository;
     * provideSetMarketingPreferencesUseCase takes the same repository type for the matching Set
     * use case.
     */
    fun provideGetMarketingPreferencesUseCase(
        repository: CreditCardRepository
    ) = GetMarketingPreferencesUseCase(repository)

    /**
     * GetPaymentStatusUseCase, GetPayOnlineAmountsUseCase and CreatePaymentUseCase are all backed by
     * ChatRepository.
     */
    fun provideTransactionsUseCase(
        repository: ChatRepository
    ) = GetPaymentStatusUseCase(repository)

    /**
     * Returns FetchSessionUseCase built on PaymentRepository, with the type inferred from that
     * constructor.
     */
    fun provideLoanUseCase(
        repository: PaymentRepository
    ) = FetchSessionUseCase(repository)

    /**
     * Wraps AccountSummaryMapper in MapAccountUseCase, which provideCalculateInterestUseCase takes
     * as its second argument.
     */
    fun provideBipUseCase(
        responseMapper: AccountSummaryMapper
    ) = MapAccountUseCase(responseMapper)

    /**
     * GetSpendCapUseCase and SetSpendCapUseCase both take CreditCardRepository.
     */
    fun provideGetSpendCapUseCase(repository: CreditCardRepository) =
        GetSpendCapUseCase(repository)

    /**
     * Builds AlveRioSnapshotUseCase; the other Credit Coach use cases have their own
     * providers.
     */
    fun provideAlveRioUseCase(repository: AlveRioRepository) =
        AlveRioSnapshotUseCase(repository)

    /**
     * GetWebAuthHeadersUseCase and GetWebFirstStepAuthHeadersUseCase are separate classes over the
     * same AuthRepository type, so each needs its own provider.
     */
    fun provideGetWebAuthHeadersUseCase(repository: AuthRepository) =
        GetWebAuthHeadersUseCase(repository)

    fun provideGetWebFirstStepAuthHeadersUseCase(repository: AuthRepository) =
        GetWebFirstStepAuthHeadersUseCase(repository)

    /**
     * Builds InboxAttachmentUseCase from InboxRepository; its inferred return type is
     * InboxAttachmentUseCase.
     */
    fun provideAccountUseCase(repository: InboxRepository) =
        InboxAttachmentUseCase(repository)

    /**
     * The parameter named walletRepository is a SessionRepository, passed straight to
     * IncrementLoginCountUseCase.
     */
    fun provideWalletUseCase(
        walletRepository: SessionRepository
    ) = IncrementLoginCountUseCase(walletRepository)

    /**
     * Takes an already built GetAccountFullDetailsUseCase rather than a repository, so this
     * provider depends on whatever supplies that type, such as
     * provideGetAccountFullDetailsUseCase.
     */
    fun provideIsDirectDebitSetupUseCase(
        accountFullDetailsUseCase: GetAccountFullDetailsUseCase
    ) = IsDirectDebitSetupUseCase(accountFullDetailsUseCase)

    /**
     * HasPendingTaskUseCase is built on CreditCardRepository, with its type inferred.
     */
    fun provideHasPendingTaskUseCase(repository: CreditCardRepository) = HasPendingTaskUseCase(repository)

    /**
     * Returns GetCustomerDetailsUseCase over CreditCardRepository.
     */
    fun provideIsEligibleUseCase(repo: CreditCardRepository) = GetCustomerDetailsUseCase(repo)

    /**
     * From here on, most providers declare their return type, which keeps the exposed type fixed
     * even if the constructor call later builds a subtype.
     */
    fun provideIsBiometricEnabledUseCase(repository: AuthRepository): IsBiometricEnabledUseCase =
        IsBiometricEnabledUseCase(repository)

    /**
     * AlveRioCheckUseCase takes AlveRioRepository, as do the snapshot, clear, access, eligibility
     * and data use cases.
     */
    fun provideAlveRioCheckUseCase(repository: AlveRioRepository): AlveRioCheckUseCase =
        AlveRioCheckUseCase(repository)

    fun provideSetMarketingPreferencesUseCase(
        repository: CreditCardRepository
    ) = SetMarketingPreferencesUseCase(repository)

    /**
     * AlveRioClearUseCase has an inferred return type, unlike the check and access providers next
     * to it.
     */
    fun provideAlveRioClearUseCase(repository: AlveRioRepository) =
        AlveRioClearUseCase(repository)

    /**
     * SetSpendCapUseCase takes the same repository type as GetSpendCapUseCase above.
     */
    fun provideSetSpendCapUseCase(
        repository: CreditCardRepository
    ) = SetSpendCapUseCase(repository)

    /**
     * The get and update statement delivery preference use cases both take
     * StatementsPreferenceRepository.
     */
    fun provideGetStatementsDeliveryPreferenceUseCase(repository: StatementsPreferenceRepository): GetStatementsDeliveryPreferenceUseCase =
        GetStatementsDeliveryPreferenceUseCase(repository)

    fun provideAlveRioAccessUseCase(repository: AlveRioRepository): AlveRioAccessUseCase =
        AlveRioAccessUseCase(repository)

    /**
     * The update, validate, check and get direct debit use cases all take DirectDebitRepository.
     */
    fun provideUpdateDirectDebitUseCase(repository: DirectDebitRepository): UpdateDirectDebitUseCase =
        UpdateDirectDebitUseCase(repository)

    fun provideUpdateStatementsDeliveryPreferenceUseCase(repository: StatementsPreferenceRepository): UpdateStatementsDeliveryPreferenceUseCase =
        UpdateStatementsDeliveryPreferenceUseCase(repository)

    fun provideValidateDirectDebitUseCase(repository: DirectDebitRepository): ValidateDirectDebitUseCase =
        ValidateDirectDebitUseCase(repository)

    /**
     * This is the only provider built from ApplicantRepository.
     */
    fun provideGetWelcomeContentUseCase(repository: ApplicantRepository): GetWelcomeContentUseCase =
        GetWelcomeContentUseCase(repository)

    fun provideGetPayOnlineAmountsUseCase(repository: ChatRepository): GetPayOnlineAmountsUseCase =
        GetPayOnlineAmountsUseCase(repository)

    /**
     * FetchBytesUseCase, FetchStatementDatesUseCase and FetchStatementByIdUseCase all take
     * StatementRepository, which provideGetAccountSummaryUseCase also needs.
     */
    fun provideFetchBytesUseCase(repository: StatementRepository): FetchBytesUseCase =
        FetchBytesUseCase(repository)

    fun provideFetchStatementDatesUseCase(repository: StatementRepository): FetchStatementDatesUseCase =
        FetchStatementDatesUseCase(repository)

    fun provideFetchStatementByIdUseCase(repository: StatementRepository): FetchStatementByIdUseCase =
        FetchStatementByIdUseCase(repository)

    /**
     * ClearAppDataUseCase needs only CoreRepository, whereas ResetAppUseCase also takes
     * SharedPrefsFeatureToggleStore.
     */
    fun provideClearAppDataUseCase(repository: CoreRepository): ClearAppDataUseCase =
        ClearAppDataUseCase(repository)

    /**
     * The arguments go to the constructor by position: the repository first, then the feature
     * toggle store.
     */
    fun provideResetAppUseCase(
        repository: CoreRepository,
        featureToggles: SharedPrefsFeatureToggleStore
    ): ResetAppUseCase =
        ResetAppUseCase(repository, featureToggles)

    fun provideSavePdfToFileUseCase(repository: CoreRepository): SavePdfToFileUseCase =
        SavePdfToFileUseCase(repository)

    /**
     * Besides CoreRepository, this needs an Android Context and a FingerprintKeyManager, so it can
     * only be built where all three are available.
     */
    fun provideBiometricLoginAvailabilityUseCase(
        repository: CoreRepository,
        context: Context,
        biometricComponent: FingerprintKeyManager
    ) = BiometricLoginAvailabilityUseCase(repository, context, biometricComponent)

    /**
     * Asks for CoreRepositoryImpl itself rather than CoreRepository, as AppStateUseCase and
     * AppFlagUseCase also do, so that concrete type must be available to inject.
     */
    fun provideEnableAppUseCase(
        repository: CoreRepositoryImpl,
        featureToggles: SharedPrefsFeatureToggleStore
    ): EnableAppUseCase =
        EnableAppUseCase(repository, featureToggles)

    /**
     * AppStateUseCase takes the concrete CoreRepositoryImpl type.
     */
    fun provideAppStateUseCase(repository: CoreRepositoryImpl): AppStateUseCase =
        AppStateUseCase(repository)

    /**
     * CardActivator is built on CardRepository, with its return type declared.
     */
    fun provideCardActivator(repository: CardRepository): CardActivator =
        CardActivator(repository)

    /**
     * Combines an InterestCalculator with the MapAccountUseCase from provideBipUseCase, passed by
     * position as calculator then use case.
     */
    fun provideCalculateInterestUseCase(
        paymentCalculator: InterestCalculator,
        getRepaymentInfoUseCase: MapAccountUseCase
    ) = CalculateInterestUseCase(paymentCalculator, getRepaymentInfoUseCase)

    /**
     * Passes five dependencies by position: CreditCardRepository, CardRepository,
     * SessionRepository, AlveRioRepository and CombinedFeatureFlags. This is the only provider
     * here that takes CombinedFeatureFlags.
     */
    fun provideCanShowAlveRioInterstitialUseCase(
        accountRepository: CreditCardRepository,
        cardsRepository: CardRepository,
        walletRepository: SessionRepository,
        alveRioRepository: AlveRioRepository,
        userPermissions: CombinedFeatureFlags
    ) = CanShowAlveRioInterstitialUseCase(
        accountRepository,
        cardsRepository,
        walletRepository,
        alveRioRepository,
        userPermissions
    )

    /**
     * CheckDirectDebitUseCase takes DirectDebitRepository.
     */
    fun provideCheckDirectDebitUseCase(repository: DirectDebitRepository): CheckDirectDebitUseCase =
        CheckDirectDebitUseCase(repository)

    fun provideCreatePaymentUseCase(repository: ChatRepository): CreatePaymentUseCase =
        CreatePaymentUseCase(repository)

    /**
     * AppFlagUseCase, from the credit_coach package, takes the concrete CoreRepositoryImpl type.
     */
    fun provideAppFlagUseCase(repository: CoreRepositoryImpl): AppFlagUseCase =
        AppFlagUseCase(repository)

    /**
     * GetAccountCardTypeUseCase takes CoreRepository, not the concrete implementation.
     */
    fun provideGetAccountCardTypeUseCase(repository: CoreRepository): GetAccountCardTypeUseCase =
        GetAccountCardTypeUseCase(repository)

    /**
     * GetAccountUseCase takes CreditCardRepository.
     */
    fun provideGetAccountUseCase(repository: CreditCardRepository): GetAccountUseCase =
        GetAccountUseCase(repository)

    /**
     * The object built here is the type that provideIsDirectDebitSetupUseCase consumes.
     */
    fun provideGetAccountFullDetailsUseCase(repository: CreditCardRepository): GetAccountFullDetailsUseCase =
        GetAccountFullDetailsUseCase(repository)

    /**
     * Builds the GetAccountSummaryUseCase from the bip package out of two repositories. It is a
     * different class from GetAccountSummaryUseCase2 in shared_usecases, which takes only
     * CreditCardRepository.
     */
    fun provideGetAccountSummaryUseCase(
        accountRepository: CreditCardRepository,
        statementsRepository: StatementRepository
    ) = GetAccountSummaryUseCase(accountRepository, statementsRepository)

    /**
     * GetActiveCardsUseCase takes CardRepository.
     */
    fun provideGetActiveCardsUseCase(repository: CardRepository): GetActiveCardsUseCase =
        GetActiveCardsUseCase(repository)

    /**
     * GetTransactionsUseCase takes AccountsRepository, the same type as provideStatementUseCase.
     */
    fun provideGetTransactionsUseCase(repo: AccountsRepository): GetTransactionsUseCase =
        GetTransactionsUseCase(repo)

    /**
     * GetAccountSummaryUseCase2 has a declared return type, unlike its bip-package counterpart.
     */
    fun provideGetAccountSummaryUseCase2(repository: CreditCardRepository): GetAccountSummaryUseCase2 =
        GetAccountSummaryUseCase2(repository)

    /**
     * AlveRioEligibilityUseCase takes AlveRioRepository.
     */
    fun provideAlveRioEligibilityUseCase(repository: AlveRioRepository): AlveRioEligibilityUseCase =
        AlveRioEligibilityUseCase(repository)

    /**
     * AlveRioDataUseCase takes AlveRioRepository.
     */
    fun provideAlveRioDataUseCase(repository: AlveRioRepository): AlveRioDataUseCase =
        AlveRioDataUseCase(repository)

    /**
     * GetDirectDebitUseCase takes DirectDebitRepository.
     */
    fun provideGetDirectDebitUseCase(repository: DirectDebitRepository): GetDirectDebitUseCase =
        GetDirectDebitUseCase(repository)
}
