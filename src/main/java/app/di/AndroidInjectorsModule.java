/*
 * Fills the multibound map from Class to AndroidInjector.Factory that dagger-android's dispatching
 * injector consults. The subcomponents attribute installs each listed subcomponent under whatever
 * component includes this module, which makes its nested Factory available as a binding. Each
 * abstract @Binds method then files one such Factory in the map under the class named by its
 * @ClassKey. At injection time the dispatcher looks up the injected object's class, calls that
 * factory's create with the object and injects it, so a new subcomponent is built for every
 * injected object.
 */
package app.di;

import dagger.Binds;
import dagger.Module;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Registers one member-injector per screen with the application's DispatchingAndroidInjector, so
 * AndroidInjection.inject(activity) and AndroidSupportInjection.inject(fragment) find their
 * injector by the screen's class.
 */
@Module(
        subcomponents = {
                AccountInterstitialSubcomponent.class,
                ActivityInjectorBuilder.class,
                AlveRioActivitySubcomponent.class,
                AlveRioEntryFragmentSubcomponent.class,
                AlveRioEntrySubcomponent.class,
                AlveRioInterstitialSubcomponent.class,
                BipFragmentSubcomponent.class,
                CardActivationEntryFragmentInjector.class,
                CardActivationSubcomponent.class,
                CardActivationSuccessFragmentInjector.class,
                ClosureSubcomponent.class,
                CoreBaseActivitySubcomponent.class,
                CreditScoreLevelSubcomponent.class,
                DDConfirmBankDetailsFragmentInjector.class,
                DDEditMenuFragmentInjector.class,
                DDInputBankDetailsFragmentInjector.class,
                DDManageFragmentInjector.class,
                DebugEnvFragmentInjector.class,
                DebugHeadersFragmentInjector.class,
                DecideOnTransactionFragmentInjector.class,
                DeepLinkActivityInjector.class,
                DirectDebitActivityInjector.class,
                DirectDebitActivityInjector2.class,
                DirectDebitFragmentSubcomponent.class,
                DirectDebitInjector.class,
                EStatementActivityInjector.class,
                EventLogActivityInjector.class,
                FasterPaymentActivityInjector.class,
                FasterPaymentResultActivityInjector.class,
                FasterPaymentsFragmentInjector.class,
                FpChooseAmountFragmentInjector.class,
                FpConfirmPaymentFragmentInjector.class,
                FpEnterCustomAmountFragmentInjector.class,
                FpFragmentInjector.class,
                FpPaymentFailureFragmentInjector.class,
                FpPaymentPendingFragmentInjector.class,
                FpPaymentSuccessInjector.class,
                FpTechIssuePaymentInjector.class,
                FpTechIssueResultInjector.class,
                GoingPaperlessActivityInjector.class,
                HelpAndSupportInjector.class,
                IcoConsentSubcomponent.class,
                LoginActivityInjector.class,
                MainTabsInjector.class,
                MaintenanceInjector.class,
                MessagingServiceSubcomponent.class,
                MoreFragmentInjector.class,
                MoreInjector.class,
                NotificationPreferenceInjector.class,
                OldAlveRioActivityInjector.class,
                OldCalculatorEndDateSubcomponent.class,
                OldMonthlyPaymentSubcomponent.class,
                OrionServicingInjector.class,
                PayFragment2021Subcomponent.class,
                PayFragmentSubcomponent.class,
                PayScreenSubcomponent.class,
                PaymentsInjector.class,
                PdfActivitySubcomponent.class,
                PersonalLoanSubcomponent.class,
                CarbonCalculatorActivitySubcomponent.class,
                PsdTransactionOutcomeSubcomponent.class,
                PulseMigrationSubcomponent.class,
                RegisterTermsActivitySubcomponent.class,
                RegisterTermsFragmentSubcomponent.class,
                RepaymentCalculatorSubcomponent.class,
                RewardsActivitySubcomponent.class,
                SpendAuthSubcomponent.class,
                SpendingCapAdjustmentSubcomponent.class,
                SpendingCapSummarySubcomponent.class,
                TipsFragmentSubcomponent.class,
                PaymentCalculatorSubcomponent.class,
                ViewCardSubcomponent.class,
                WebDialogFragmentSubcomponent.class,
                WebViewActivitySubcomponent.class,
                WebViewFragmentSubcomponent.class,
                DirectDebitFormInjector.class,
                DirectDebitFragmentInjector.class,
                DirectDebitInjector2.class,
                DirectDebitModelInjector.class,
                DirectDebitStepInjector.class,
                PasscodeActivitySubcomponent.class,
                PasscodeActivityOrionSubcomponent.class,
                LoginPSD2ActivitySubcomponent.class,
                InboxActivitySubcomponent.class,
                ObleZaActivitySubcomponent.class,
                LogoutActivitySubcomponent.class,
                GaldaLioActivitySubcomponent.class,
                TorroTraActivitySubcomponent.class,
                TransactionDetailActivitySubcomponent.class,
                TransactionDisputeActivitySubcomponent.class,
                TransactionsListComposeFragmentSubcomponent.class,
                TransactionDetailsFragmentSubcomponent.class,
                WalletLoadInterstitialActivitySubcomponent.class,
                LoginPSD2PasscodeFragmentSubcomponent.class,
                LoginPSD2ChooseNumberFragmentSubcomponent.class,
                LoginPSD2EnterCodeFragmentSubcomponent.class,
                LoginPSD2PasscodeFragmentOrionSubcomponent.class,
                LoginPSD2StoreCardPasswordFragmentSubcomponent.class,
                LoginPSD2UsernameFragmentSubcomponent.class,
                LoginPSD2UsernameFragmentOrionSubcomponent.class,
                LoginPSD2WarningFragmentSubcomponent.class,
                FPResultFragmentSubcomponent.class
        }
)
public abstract class AndroidInjectorsModule {
    // Abstract with no body: @Binds makes Dagger use the supplied
    // AccountInterstitialSubcomponent.Factory itself as the value, and @IntoMap with @ClassKey
    // files it under the AccountInterstitialActivity class. The wildcard Factory<?> return type
    // lets factories for unrelated screen types share one map.
    @Binds
    @IntoMap
    @ClassKey(uk.co.alviro.creditcard.ui.interstitial.AccountInterstitialActivity.class)
    abstract AndroidInjector.Factory<?> bindAccountInterstitialSubcomponent(AccountInterstitialSubcomponent.Factory factory);

    // Dagger ignores method names here; only the @ClassKey and the parameter type count. This
    // entry sends LandingActivity to ActivityInjectorBuilder, so renaming the method changes
    // nothing, while changing the key reroutes that activity to a different graph.
    @Binds
    @IntoMap
    @ClassKey(app.launch2.LandingActivity.class)
    abstract AndroidInjector.Factory<?> bindActivityInjectorBuilder(ActivityInjectorBuilder.Factory factory);

    // The factory's create receives the AlveRioActivity instance being injected, and each inject
    // call produces a fresh subcomponent, so objects scoped to this subcomponent last only for
    // that one activity instance's graph.
    @Binds
    @IntoMap
    @ClassKey(uk.co.alviro.creditcard.credit_coach.AlveRioActivity.class)
    abstract AndroidInjector.Factory<?> bindAlveRioActivitySubcomponent(AlveRioActivitySubcomponent.Factory factory);

    // Fragments and activities share this one map and are told apart only by their key class, so
    // AlveRioEntryFragment needs an entry of its own even when an activity around it has already
    // been injected.
    @Binds
    @IntoMap
    @ClassKey(uk.co.alviro.creditcard.credit_coach.summary.AlveRioEntryFragment.class)
    abstract AndroidInjector.Factory<?> bindAlveRioEntryFragmentSubcomponent(AlveRioEntryFragmentSubcomponent.Factory factory);

    // Map keys must be unique: a second @ClassKey naming AlveRioEntryActivity anywhere in the same
    // map fails the build with a duplicate-key error rather than picking one.
    @Binds
    @IntoMap
    @ClassKey(uk.co.alviro.creditcard.credit_coach.AlveRioEntryActivity.class)
    abstract AndroidInjector.Factory<?> bindAlveRioEntrySubcomponent(AlveRioEntrySubcomponent.Factory factory);

    // AlveRioInterstitialActivity gets its own entry; the AlveRio activities above share a name
    // prefix but no key, so each needs a separate binding to be injectable.
    @Binds
    @IntoMap
    @ClassKey(uk.co.alviro.creditcard.credit_coach.AlveRioInterstitialActivity.class)
    abstract AndroidInjector.Factory<?> bindAlveRioInterstitialSubcomponent(AlveRioInterstitialSubcomponent.Factory factory);

    // BipFragmentSubcomponent serves TipDetailFragment, while TipsFragment further down uses
    // TipsFragmentSubcomponent; the two fragments get separate graphs because their keys differ.
    @Binds
    @IntoMap
    @ClassKey(uk.co.alviro.creditcard.bip.fragment.TipDetailFragment.class)
    abstract AndroidInjector.Factory<?> bindBipFragmentSubcomponent(BipFragmentSubcomponent.Factory factory);

    // CardActivationEntryCardManuallyFragment has an injector separate from the card activation
    // activity's entry below. Injecting that activity does not inject this fragment, which must
    // make its own inject call and is found under its own class.
    @Binds
    @IntoMap
    @ClassKey(uk.co.alviro.creditcard.ui.card_activation.fragments.CardActivationEntryCardManuallyFragment.class)
    abstract AndroidInjector.Factory<?> bindCardActivationEntryFragmentInjector(CardActivationEntryFragmentInjector.Factory factory);

    // The key is a class literal, so moving or renaming CardActivationActivity must be matched
    // here or the build fails to resolve the class.
    @Binds
    @IntoMap
    @ClassKey(uk.co.alviro.creditcard.ui.card_activation.CardActivationActivity.class)
    abstract AndroidInjector.Factory<?> bindCardActivationSubcomponent(CardActivationSubcomponent.Factory factory);

    // Third card activation entry, for the success fragment; like the entry fragment, it is looked
    // up only under its own class.
    @Binds
    @IntoMap
    @ClassKey(uk.co.alviro.creditcard.ui.card_activation.fragments.CardActivationSuccessfulFragment.class)
    abstract AndroidInjector.Factory<?> bindCardActivationSuccessFragmentInjector(CardActivationSuccessFragmentInjector.Factory factory);

    // The dispatcher matches on the exact runtime class of the injected object, so a subclass of
    // ClosureActivity would not use this entry and would need a key of its own.
    @Binds
    @IntoMap
    @ClassKey(uk.co.alviro.creditcard.feature_start_up.closure.ClosureActivity.class)
    abstract AndroidInjector.Factory<?> bindClosureSubcomponent(ClosureSubcomponent.Factory factory);

    // As everywhere in this module, the bound factory must be the nested Factory of a subcomponent
    // named in the subcomponents attribute, here CoreBaseActivitySubcomponent; otherwise Dagger
    // reports a missing binding at build time.
    @Binds
    @IntoMap
    @ClassKey(uk.co.alviro.creditcard.core.ui.base.BaseViewModelActivity.class)
    abstract AndroidInjector.Factory<?> bindCoreBaseActivitySubcomponent(CoreBaseActivitySubcomponent.Factory factory);

    // AlveRioCreditScoreLevelFragment sits in the same summary package as AlveRioEntryFragment but
    // maps to a different subcomponent, so the two fragments cannot share instances scoped inside
    // their graphs.
    @Binds
    @IntoMap
    @ClassKey(uk.co.alviro.creditcard.credit_coach.summary.AlveRioCreditScoreLevelFragment.class)
    abstract AndroidInjector.Factory<?> bindCreditScoreLevelSubcomponent(CreditScoreLevelSubcomponent.Factory factory);

    // Each of the DD-prefixed fragments that follow maps to its own injector; their keys come from
    // the direct_debit ui package, while DDActivity comes from newUi.
    @Binds
    @IntoMap
    @ClassKey(uk.co.alviro.creditcard.direct_debit.ui.DDConfirmBankDetailsFragment.class)
    abstract AndroidInjector.Factory<?> bindDDConfirmBankDetailsFragmentInjector(DDConfirmBankDetailsFragmentInjector.Factory factory);

    // Without this entry the map has no factory for DDEditMenuFragment, and the dispatcher throws
    // IllegalArgumentException when that fragment calls inject, at runtime rather than at build
    // time.
    @Binds
    @IntoMap
    @ClassKey(uk.co.alviro.creditcard.direct_debit.ui.DDEditMenuFragment.class)
    abstract AndroidInjector.Factory<?> bindDDEditMenuFragmentInjector(DDEditMenuFragmentInjector.Factory factory);

    // The factory's create is called with the DDInputBankDetailsFragment instance itself, which
    // the subcomponent can then offer as a binding to the objects it builds.
    @Binds
    @IntoMap
    @ClassKey(uk.co.alviro.creditcard.direct_debit.ui.DDInputBankDetailsFragment.class)
    abstract AndroidInjector.Factory<?> bindDDInputBankDetailsFragmentInjector(DDInputBankDetailsFragmentInjector.Factory factory);

    @Binds
    @IntoMap
    @ClassKey(uk.co.alviro.creditcard.direct_debit.ui.DDManageFragment.class)
    abstract AndroidInjector.Factory<?> bindDDManageFragmentInjector(DDManageFragmentInjector.Factory factory);

    // The debug screens are registered here like every other screen, so they are injectable in any
    // build whose component includes this module.
    @Binds
    @IntoMap
    @ClassKey(app.environment.DebugEnvFragment.class)
    abstract AndroidInjector.Factory<?> bindDebugEnvFragmentInjector(DebugEnvFragmentInjector.Factory factory);

    @Binds
    @IntoMap
    @ClassKey(app.environment.DebugHeadersFragment.class)
    abstract AndroidInjector.Factory<?> bindDebugHeadersFragmentInjector(DebugHeadersFragmentInjector.Factory factory);

    // DecideOnTransactionFragment, PSD2TransactionOutcomeFragment further down and
    // SpendAuthActivity come from the same spend-auth package, and each of the three has its own
    // key.
    @Binds
    @IntoMap
    @ClassKey(uk.co.alviro.creditcard.psd2_spend_auth.fragments.DecideOnTransactionFragment.class)
    abstract AndroidInjector.Factory<?> bindDecideOnTransactionFragmentInjector(DecideOnTransactionFragmentInjector.Factory factory);

    // An activity started from outside the app through a deep link still needs this entry before
    // its inject call can succeed.
    @Binds
    @IntoMap
    @ClassKey(uk.co.alviro.creditcard.deeplink.NewDayDeepLinkActivity.class)
    abstract AndroidInjector.Factory<?> bindDeepLinkActivityInjector(DeepLinkActivityInjector.Factory factory);

    // DirectDebitActivityInjector serves the ui-package DirectDebitActivity and
    // DirectDebitActivityInjector2 serves the newUi-package DDActivity; the two coexist because
    // their keys are different classes.
    @Binds
    @IntoMap
    @ClassKey(uk.co.alviro.creditcard.direct_debit.ui.DirectDebitActivity.class)
    abstract AndroidInjector.Factory<?> bindDirectDebitActivityInjector(DirectDebitActivityInjector.Factory factory);

    @Binds
    @IntoMap
    @ClassKey(uk.co.alviro.creditcard.direct_debit.newUi.DDActivity.class)
    abstract AndroidInjector.Factory<?> bindDirectDebitActivityInjector2(DirectDebitActivityInjector2.Factory factory);

    // DirectDebitFragmentSubcomponent is keyed on DirectDebitRequestedFragment. In this
    // direct-debit group the factory names do not follow the fragment names, so a screen's
    // injector is found by its @ClassKey, not by the method name.
    @Binds
    @IntoMap
    @ClassKey(uk.co.alviro.creditcard.direct_debit.ui.DirectDebitRequestedFragment.class)
    abstract AndroidInjector.Factory<?> bindDirectDebitFragmentSubcomponent(DirectDebitFragmentSubcomponent.Factory factory);

    @Binds
    @IntoMap
    @ClassKey(uk.co.alviro.creditcard.direct_debit.ui.DdBoostedFragment.class)
    abstract AndroidInjector.Factory<?> bindDirectDebitInjector(DirectDebitInjector.Factory factory);

    @Binds
    @IntoMap
    @ClassKey(uk.co.alviro.creditcard.feature_statements.statement_prefs.EStatementActivity.class)
    abstract AndroidInjector.Factory<?> bindEStatementActivityInjector(EStatementActivityInjector.Factory factory);

    @Binds
    @IntoMap
    @ClassKey(uk.co.alviro.creditcard.ui.event_logs.EventLogActivity.class)
    abstract AndroidInjector.Factory<?> bindEventLogActivityInjector(EventLogActivityInjector.Factory factory);

    // The faster-payment screens from here to FPTechIssueResultFragment are keyed on classes from
    // a separate feature package, yet they share this one map with everything else.
    @Binds
    @IntoMap
    @ClassKey(uk.co.alviro.feature_faster_payments.FasterPaymentActivity.class)
    abstract AndroidInjector.Factory<?> bindFasterPaymentActivityInjector(FasterPaymentActivityInjector.Factory factory);

    @Binds
    @IntoMap
    @ClassKey(uk.co.alviro.feature_faster_payments.result.FasterPaymentResultActivity.class)
    abstract AndroidInjector.Factory<?> bindFasterPaymentResultActivityInjector(FasterPaymentResultActivityInjector.Factory factory);

    @Binds
    @IntoMap
    @ClassKey(uk.co.alviro.feature_faster_payments.fragments.FasterPaymentsFragment.class)
    abstract AndroidInjector.Factory<?> bindFasterPaymentsFragmentInjector(FasterPaymentsFragmentInjector.Factory factory);

    @Binds
    @IntoMap
    @ClassKey(uk.co.alviro.feature_faster_payments.fragments.FPChooseAmountFragment.class)
    abstract AndroidInjector.Factory<?> bindFpChooseAmountFragmentInjector(FpChooseAmountFragmentInjector.Factory factory);

    @Binds
    @IntoMap
    @ClassKey(uk.co.alviro.feature_faster_payments.fragments.FPConfirmPaymentFragment.class)
    abstract AndroidInjector.Factory<?> bindFpConfirmPaymentFragmentInjector(FpConfirmPaymentFragmentInjector.Factory factory);

    @Binds
    @IntoMap
    @ClassKey(uk.co.alviro.feature_faster_payments.fragments.FPEnterCustomAmountFragment.class)
    abstract AndroidInjector.Factory<?> bindFpEnterCustomAmountFragmentInjector(FpEnterCustomAmountFragmentInjector.Factory factory);

    // FpFragmentInjector is keyed on FPTechIssueBaseFragment, while FPTechIssuePaymentFragment and
    // FPTechIssueResultFragment below have keys of their own. Each object is matched only by its
    // own class, so none of them falls back to another's entry.
    @Binds
    @IntoMap
    @ClassKey(uk.co.alviro.feature_faster_payments.fragments.FPTechIssueBaseFragment.class)
    abstract AndroidInjector.Factory<?> bindFpFragmentInjector(FpFragmentInjector.Factory factory);

    @Binds
    @IntoMap
    @ClassKey(uk.co.alviro.feature_faster_payments.fragments.FPPaymentFailureFragment.class)
    abstract AndroidInjector.Factory<?> bindFpPaymentFailureFragmentInjector(FpPaymentFailureFragmentInjector.Factory factory);

    @Binds
    @IntoMap
    @ClassKey(uk.co.alviro.feature_faster_payments.fragments.FPPaymentPendingFragment.class)
    abstract AndroidInjector.Factory<?> bindFpPaymentPendingFragmentInjector(FpPaymentPendingFragmentInjector.Factory factory);

    // The factory name leaves out the word Fragment, but the key is FPPaymentSuccessFragment, and
    // only the key decides which object this factory serves.
    @Binds
    @IntoMap
    @ClassKey(uk.co.alviro.feature_faster_payments.fragments.FPPaymentSuccessFragment.class)
    abstract AndroidInjector.Factory<?> bindFpPaymentSuccessInjector(FpPaymentSuccessInjector.Factory factory);

    @Binds
    @IntoMap
    @ClassKey(uk.co.alviro.feature_faster_payments.fragments.FPTechIssuePaymentFragment.class)
    abstract AndroidInjector.Factory<?> bindFpTechIssuePaymentInjector(FpTechIssuePaymentInjector.Factory factory);

    @Binds
    @IntoMap
    @ClassKey(uk.co.alviro.feature_faster_payments.fragments.FPTechIssueResultFragment.class)
    abstract AndroidInjector.Factory<?> bindFpTechIssueResultInjector(FpTechIssueResultInjector.Factory factory);

    @Binds
    @IntoMap
    @ClassKey(uk.co.alviro.creditcard.ui.going_paperless_interstitial.GoingPaperlessInterstitialActivity.class)
    abstract AndroidInjector.Factory<?> bindGoingPaperlessActivityInjector(GoingPaperlessActivityInjector.Factory factory);

    // HelpAndSupportFragment comes from the orion package, as do the notification preference,
    // spending cap, payment calculator and view card fragments below; sharing a package gives them
    // no shared entry, and each is keyed separately.
    @Binds
    @IntoMap
    @ClassKey(uk.co.alviro.creditcard.ui.orion.help_and_support.HelpAndSupportFragment.class)
    abstract AndroidInjector.Factory<?> bindHelpAndSupportInjector(HelpAndSupportInjector.Factory factory);

    // The ICO consent bottom sheet is also a fragment, so it is looked up by its class in the same
    // way as the full-screen fragments.
    @Binds
    @IntoMap
    @ClassKey(uk.co.alviro.ico_consent.IcoConsentBottomSheetFragment.class)
    abstract AndroidInjector.Factory<?> bindIcoConsentSubcomponent(IcoConsentSubcomponent.Factory factory);

    @Binds
    @IntoMap
    @ClassKey(uk.co.alviro.creditcard.ui.login.LoginActivity.class)
    abstract AndroidInjector.Factory<?> bindLoginActivityInjector(LoginActivityInjector.Factory factory);

    @Binds
    @IntoMap
    @ClassKey(uk.co.alviro.creditcard.ui.main.MainTabsActivity.class)
    abstract AndroidInjector.Factory<?> bindMainTabsInjector(MainTabsInjector.Factory factory);

    @Binds
    @IntoMap
    @ClassKey(uk.co.alviro.creditcard.feature_start_up.maintenance.MaintenanceActivity.class)
    abstract AndroidInjector.Factory<?> bindMaintenanceInjector(MaintenanceInjector.Factory factory);

    // The messaging service is keyed in the same map as activities and fragments; dagger-android's
    // service injection finds its factory by class in the same way.
    @Binds
    @IntoMap
    @ClassKey(uk.co.alviro.creditcard.notifications.service.NewDayMessagingService.class)
    abstract AndroidInjector.Factory<?> bindMessagingServiceSubcomponent(MessagingServiceSubcomponent.Factory factory);

    // MoreFragment here and MoreActivity next map to different injectors; an entry for one class
    // says nothing about the other.
    @Binds
    @IntoMap
    @ClassKey(uk.co.alviro.creditcard.ui.main.more.MoreFragment.class)
    abstract AndroidInjector.Factory<?> bindMoreFragmentInjector(MoreFragmentInjector.Factory factory);

    @Binds
    @IntoMap
    @ClassKey(uk.co.alviro.creditcard.ui.main.more.MoreActivity.class)
    abstract AndroidInjector.Factory<?> bindMoreInjector(MoreInjector.Factory factory);

    @Binds
    @IntoMap
    @ClassKey(uk.co.alviro.creditcard.ui.orion.preferences.notification.NotificationPreferenceFragment.class)
    abstract AndroidInjector.Factory<?> bindNotificationPreferenceInjector(NotificationPreferenceInjector.Factory factory);

    // The Old-prefixed calculator activity and its two fragments are separate keys from
    // AlveRioRepaymentCalculatorActivity further down, so both calculator flows can be injected
    // side by side.
    @Binds
    @IntoMap
    @ClassKey(uk.co.alviro.creditcard.credit_coach.recalculator.OldAlveRioRepaymentCalculatorActivity.class)
    abstract AndroidInjector.Factory<?> bindOldAlveRioActivityInjector(OldAlveRioActivityInjector.Factory factory);

    @Binds
    @IntoMap
    @ClassKey(uk.co.alviro.creditcard.credit_coach.recalculator.OldAlveRioCalculatorEndDateFragment.class)
    abstract AndroidInjector.Factory<?> bindOldCalculatorEndDateSubcomponent(OldCalculatorEndDateSubcomponent.Factory factory);

    @Binds
    @IntoMap
    @ClassKey(uk.co.alviro.creditcard.credit_coach.recalculator.OldAlveRioCalculatorMonthlyPaymentFragment.class)
    abstract AndroidInjector.Factory<?> bindOldMonthlyPaymentSubcomponent(OldMonthlyPaymentSubcomponent.Factory factory);

    @Binds
    @IntoMap
    @ClassKey(uk.co.alviro.creditcard.bip.OrionServicingActivity.class)
    abstract AndroidInjector.Factory<?> bindOrionServicingInjector(OrionServicingInjector.Factory factory);

    // PayFragment2021 and PayFragment are distinct classes with distinct subcomponents; which
    // graph a screen gets depends only on which class it instantiates.
    @Binds
    @IntoMap
    @ClassKey(uk.co.alviro.creditcard.ui.main.pay2021.PayFragment2021.class)
    abstract AndroidInjector.Factory<?> bindPayFragment2021Subcomponent(PayFragment2021Subcomponent.Factory factory);

    @Binds
    @IntoMap
    @ClassKey(uk.co.alviro.creditcard.ui.main.pay.PayFragment.class)
    abstract AndroidInjector.Factory<?> bindPayFragmentSubcomponent(PayFragmentSubcomponent.Factory factory);

    // PayScreenSubcomponent is bound under FasterPaymentContinueDialog, so the dialog is injected
    // by that class whatever the factory's name suggests.
    @Binds
    @IntoMap
    @ClassKey(uk.co.alviro.creditcard.ui.main.pay.FasterPaymentContinueDialog.class)
    abstract AndroidInjector.Factory<?> bindPayScreenSubcomponent(PayScreenSubcomponent.Factory factory);


    @Binds
    @IntoMap
    @ClassKey(uk.co.alviro.creditcard.payments.PaymentsActivity.class)
    abstract AndroidInjector.Factory<?> bindPaymentsInjector(PaymentsInjector.Factory factory);

    @Binds
    @IntoMap
    @ClassKey(uk.co.alviro.creditcard.feature_pdf_viewer.PdfActivity.class)
    abstract AndroidInjector.Factory<?> bindPdfActivitySubcomponent(PdfActivitySubcomponent.Factory factory);

    @Binds
    @IntoMap
    @ClassKey(uk.co.alviro.creditcard.loans.PersonalLoanActivity.class)
    abstract AndroidInjector.Factory<?> bindPersonalLoanSubcomponent(PersonalLoanSubcomponent.Factory factory);

    @Binds
    @IntoMap
    @ClassKey(uk.co.alviro.creditcard.carbon_calculator.ui.CarbonCalculatorActivity.class)
    abstract AndroidInjector.Factory<?> bindCarbonCalculatorActivitySubcomponent(CarbonCalculatorActivitySubcomponent.Factory factory);

    @Binds
    @IntoMap
    @ClassKey(uk.co.alviro.creditcard.psd2_spend_auth.fragments.PSD2TransactionOutcomeFragment.class)
    abstract AndroidInjector.Factory<?> bindPsdTransactionOutcomeSubcomponent(PsdTransactionOutcomeSubcomponent.Factory factory);

    @Binds
    @IntoMap
    @ClassKey(uk.co.alviro.creditcard.ui.pulse_migration.PulseMigrationActivity.class)
    abstract AndroidInjector.Factory<?> bindPulseMigrationSubcomponent(PulseMigrationSubcomponent.Factory factory);

    // The register-terms activity and fragment each have an entry, because a fragment inside an
    // injected activity is still looked up separately when it injects itself.
    @Binds
    @IntoMap
    @ClassKey(uk.co.alviro.creditcard.credit_coach.terms_and_conditions.AlveRioRegisterTermsConditionsActivity.class)
    abstract AndroidInjector.Factory<?> bindRegisterTermsActivitySubcomponent(RegisterTermsActivitySubcomponent.Factory factory);

    @Binds
    @IntoMap
    @ClassKey(uk.co.alviro.creditcard.credit_coach.summary.AlveRioRegisterTermsConditionsFragment.class)
    abstract AndroidInjector.Factory<?> bindRegisterTermsFragmentSubcomponent(RegisterTermsFragmentSubcomponent.Factory factory);

    @Binds
    @IntoMap
    @ClassKey(uk.co.alviro.creditcard.credit_coach.recalculator.AlveRioRepaymentCalculatorActivity.class)
    abstract AndroidInjector.Factory<?> bindRepaymentCalculatorSubcomponent(RepaymentCalculatorSubcomponent.Factory factory);

    @Binds
    @IntoMap
    @ClassKey(uk.co.alviro.creditcard.rewards.ui.RewardsActivity.class)
    abstract AndroidInjector.Factory<?> bindRewardsActivitySubcomponent(RewardsActivitySubcomponent.Factory factory);

    @Binds
    @IntoMap
    @ClassKey(uk.co.alviro.creditcard.psd2_spend_auth.SpendAuthActivity.class)
    abstract AndroidInjector.Factory<?> bindSpendAuthSubcomponent(SpendAuthSubcomponent.Factory factory);

    @Binds
    @IntoMap
    @ClassKey(uk.co.alviro.creditcard.ui.orion.spend_cap.adjust.SpendingCapAdjustmentFragment.class)
    abstract AndroidInjector.Factory<?> bindSpendingCapAdjustmentSubcomponent(SpendingCapAdjustmentSubcomponent.Factory factory);

    @Binds
    @IntoMap
    @ClassKey(uk.co.alviro.creditcard.ui.orion.spend_cap.summary.SpendingCapSummaryFragment.class)
    abstract AndroidInjector.Factory<?> bindSpendingCapSummarySubcomponent(SpendingCapSummarySubcomponent.Factory factory);

    @Binds
    @IntoMap
    @ClassKey(uk.co.alviro.creditcard.bip.fragment.TipsFragment.class)
    abstract AndroidInjector.Factory<?> bindTipsFragmentSubcomponent(TipsFragmentSubcomponent.Factory factory);

    @Binds
    @IntoMap
    @ClassKey(uk.co.alviro.creditcard.ui.orion.payment.PaymentCalculatorFragment.class)
    abstract AndroidInjector.Factory<?> bindPaymentCalculatorSubcomponent(PaymentCalculatorSubcomponent.Factory factory);

    @Binds
    @IntoMap
    @ClassKey(uk.co.alviro.creditcard.ui.orion.view_card.ViewCardFragment.class)
    abstract AndroidInjector.Factory<?> bindViewCardSubcomponent(ViewCardSubcomponent.Factory factory);

    // WebDialogFragment and WebViewFragment from the core webview package, and WebViewActivity
    // from the ui webview package, get three separate entries; a dialog fragment is injected by
    // its own class like any other fragment.
    @Binds
    @IntoMap
    @ClassKey(uk.co.alviro.creditcard.core.ui.webview.WebDialogFragment.class)
    abstract AndroidInjector.Factory<?> bindWebDialogFragmentSubcomponent(WebDialogFragmentSubcomponent.Factory factory);

    @Binds
    @IntoMap
    @ClassKey(uk.co.alviro.creditcard.ui.webview.WebViewActivity.class)
    abstract AndroidInjector.Factory<?> bindWebViewActivitySubcomponent(WebViewActivitySubcomponent.Factory factory);

    @Binds
    @IntoMap
    @ClassKey(uk.co.alviro.creditcard.core.ui.webview.WebViewFragment.class)
    abstract AndroidInjector.Factory<?> bindWebViewFragmentSubcomponent(WebViewFragmentSubcomponent.Factory factory);

    // As these five bindings show, DirectDebitFormInjector, DirectDebitFragmentInjector,
    // DirectDebitInjector2, DirectDebitModelInjector and DirectDebitStepInjector serve
    // DdFixedPlusFragment, DdSuccessFragment, DirectDebitSuccessFragment, DirectDebitFullFragment
    // and DirectDebitSelectFragment in that order; editing a key moves a fragment to another
    // graph.
    @Binds
    @IntoMap
    @ClassKey(uk.co.alviro.creditcard.direct_debit.ui.DdFixedPlusFragment.class)
    abstract AndroidInjector.Factory<?> bindDirectDebitFormInjector(DirectDebitFormInjector.Factory factory);

    @Binds
    @IntoMap
    @ClassKey(uk.co.alviro.creditcard.direct_debit.ui.DdSuccessFragment.class)
    abstract AndroidInjector.Factory<?> bindDirectDebitFragmentInjector(DirectDebitFragmentInjector.Factory factory);

    @Binds
    @IntoMap
    @ClassKey(uk.co.alviro.creditcard.direct_debit.ui.DirectDebitSuccessFragment.class)
    abstract AndroidInjector.Factory<?> bindDirectDebitInjector2(DirectDebitInjector2.Factory factory);

    @Binds
    @IntoMap
    @ClassKey(uk.co.alviro.creditcard.direct_debit.ui.DirectDebitFullFragment.class)
    abstract AndroidInjector.Factory<?> bindDirectDebitModelInjector(DirectDebitModelInjector.Factory factory);

    @Binds
    @IntoMap
    @ClassKey(uk.co.alviro.creditcard.direct_debit.ui.DirectDebitSelectFragment.class)
    abstract AndroidInjector.Factory<?> bindDirectDebitStepInjector(DirectDebitStepInjector.Factory factory);

    // PasscodeActivity and PasscodeActivityOrion are different classes with different
    // subcomponents, so launching one never uses the other's injector.
    @Binds
    @IntoMap
    @ClassKey(uk.co.alviro.creditcard.feature_authentication.passcode.PasscodeActivity.class)
    abstract AndroidInjector.Factory<?> bindPasscodeActivitySubcomponent(PasscodeActivitySubcomponent.Factory factory);

    @Binds
    @IntoMap
    @ClassKey(uk.co.alviro.creditcard.feature_authentication.passcode.PasscodeActivityOrion.class)
    abstract AndroidInjector.Factory<?> bindPasscodeActivityOrionSubcomponent(PasscodeActivityOrionSubcomponent.Factory factory);

    // LoginPSD2Activity comes from the old package, while the LoginPSD2 fragment keys further down
    // come from the fragments and orion packages; each is matched only by its own class.
    @Binds
    @IntoMap
    @ClassKey(uk.co.alviro.creditcard.feature_authentication.old.LoginPSD2Activity.class)
    abstract AndroidInjector.Factory<?> bindLoginPSD2ActivitySubcomponent(LoginPSD2ActivitySubcomponent.Factory factory);

    @Binds
    @IntoMap
    @ClassKey(uk.co.alviro.creditcard.feature_inbox.ui.InboxActivity.class)
    abstract AndroidInjector.Factory<?> bindInboxActivitySubcomponent(InboxActivitySubcomponent.Factory factory);

    @Binds
    @IntoMap
    @ClassKey(uk.co.alviro.creditcard.feature_card_name_options.ObleZaActivity.class)
    abstract AndroidInjector.Factory<?> bindObleZaActivitySubcomponent(ObleZaActivitySubcomponent.Factory factory);

    // Like every object keyed here, LogoutActivity gets its fields only when it calls inject,
    // since the map is consulted on that call and at no other time.
    @Binds
    @IntoMap
    @ClassKey(uk.co.alviro.creditcard.feature_authentication.logout.LogoutActivity.class)
    abstract AndroidInjector.Factory<?> bindLogoutActivitySubcomponent(LogoutActivitySubcomponent.Factory factory);

    @Binds
    @IntoMap
    @ClassKey(uk.co.alviro.creditcard.feature_welcome_portal.GaldaLioActivity.class)
    abstract AndroidInjector.Factory<?> bindGaldaLioActivitySubcomponent(GaldaLioActivitySubcomponent.Factory factory);

    @Binds
    @IntoMap
    @ClassKey(uk.co.alviro.creditcard.syrebex.TorroTraActivity.class)
    abstract AndroidInjector.Factory<?> bindTorroTraActivitySubcomponent(TorroTraActivitySubcomponent.Factory factory);

    @Binds
    @IntoMap
    @ClassKey(uk.co.alviro.creditcard.feature_transactions.TransactionDetailActivity.class)
    abstract AndroidInjector.Factory<?> bindTransactionDetailActivitySubcomponent(TransactionDetailActivitySubcomponent.Factory factory);

    @Binds
    @IntoMap
    @ClassKey(uk.co.alviro.creditcard.feature_transactions.dispute.TransactionDisputeActivity.class)
    abstract AndroidInjector.Factory<?> bindTransactionDisputeActivitySubcomponent(TransactionDisputeActivitySubcomponent.Factory factory);

    // TransactionsListComposeFragment is injected like the view-based fragments; the map does not
    // depend on how a fragment draws its UI.
    @Binds
    @IntoMap
    @ClassKey(uk.co.alviro.creditcard.feature_transactions.TransactionsListComposeFragment.class)
    abstract AndroidInjector.Factory<?> bindTransactionsListComposeFragmentSubcomponent(TransactionsListComposeFragmentSubcomponent.Factory factory);

    @Binds
    @IntoMap
    @ClassKey(uk.co.alviro.creditcard.feature_transactions.TransactionDetailsFragment.class)
    abstract AndroidInjector.Factory<?> bindTransactionDetailsFragmentSubcomponent(TransactionDetailsFragmentSubcomponent.Factory factory);

    // The fragment entries after this one are in a different order from the subcomponents list at
    // the top; neither order matters to Dagger, so entries can be added anywhere.
    @Binds
    @IntoMap
    @ClassKey(uk.co.alviro.creditcard.gpay.ui.WalletLoadInterstitialActivity.class)
    abstract AndroidInjector.Factory<?> bindWalletLoadInterstitialActivitySubcomponent(WalletLoadInterstitialActivitySubcomponent.Factory factory);



    @Binds
    @IntoMap
    @ClassKey(uk.co.alviro.creditcard.feature_authentication.fragments.LoginPSD2ChooseNumberFragment.class)
    abstract AndroidInjector.Factory<?> bindLoginPSD2ChooseNumberFragmentSubcomponent(LoginPSD2ChooseNumberFragmentSubcomponent.Factory factory);

    @Binds
    @IntoMap
    @ClassKey(uk.co.alviro.creditcard.feature_authentication.fragments.LoginPSD2EnterCodeFragment.class)
    abstract AndroidInjector.Factory<?> bindLoginPSD2EnterCodeFragmentSubcomponent(LoginPSD2EnterCodeFragmentSubcomponent.Factory factory);

    // LoginPSD2PasscodeFragment here and LoginPSD2PasscodeFragmentOrion next are separate keys;
    // each fragment class needs its own entry even when the names differ only by a suffix.
    @Binds
    @IntoMap
    @ClassKey(uk.co.alviro.creditcard.feature_authentication.fragments.LoginPSD2PasscodeFragment.class)
    abstract AndroidInjector.Factory<?> bindLoginPSD2PasscodeFragmentSubcomponent(LoginPSD2PasscodeFragmentSubcomponent.Factory factory);

    @Binds
    @IntoMap
    @ClassKey(uk.co.alviro.creditcard.feature_authentication.orion.LoginPSD2PasscodeFragmentOrion.class)
    abstract AndroidInjector.Factory<?> bindLoginPSD2PasscodeFragmentOrionSubcomponent(LoginPSD2PasscodeFragmentOrionSubcomponent.Factory factory);

    @Binds
    @IntoMap
    @ClassKey(uk.co.alviro.creditcard.feature_authentication.fragments.LoginPSD2StoreCardPasswordFragment.class)
    abstract AndroidInjector.Factory<?> bindLoginPSD2StoreCardPasswordFragmentSubcomponent(LoginPSD2StoreCardPasswordFragmentSubcomponent.Factory factory);

    @Binds
    @IntoMap
    @ClassKey(uk.co.alviro.creditcard.feature_authentication.fragments.LoginPSD2UsernameFragment.class)
    abstract AndroidInjector.Factory<?> bindLoginPSD2UsernameFragmentSubcomponent(LoginPSD2UsernameFragmentSubcomponent.Factory factory);

    @Binds
    @IntoMap
    @ClassKey(uk.co.alviro.creditcard.feature_authentication.orion.LoginPSD2UsernameFragmentOrion.class)
    abstract AndroidInjector.Factory<?> bindLoginPSD2UsernameFragmentOrionSubcomponent(LoginPSD2UsernameFragmentOrionSubcomponent.Factory factory);

    @Binds
    @IntoMap
    @ClassKey(uk.co.alviro.creditcard.feature_authentication.fragments.LoginPSD2WarningFragment.class)
    abstract AndroidInjector.Factory<?> bindLoginPSD2WarningFragmentSubcomponent(LoginPSD2WarningFragmentSubcomponent.Factory factory);

    // Adding a screen to this module takes both its subcomponent in the list at the top and a
    // binding like this one, and Dagger checks that pairing at build time.
    @Binds
    @IntoMap
    @ClassKey(uk.co.alviro.feature_faster_payments.fragments.FPResultFragment.class)
    abstract AndroidInjector.Factory<?> bindFPResultFragmentSubcomponent(FPResultFragmentSubcomponent.Factory factory);
}
