/*
 * Holds the whole UI state of a credit coach screen as one data class: the interstitial flow,
 * feature switches, score display, registration and consent, terms and conditions, and the steps
 * cards. The nested enums and sealed classes give the closed sets of values that several fields
 * take. Because it is a data class, a new state is normally made with copy(), and equality covers
 * every constructor property.
 */
package uk.co.alviro.creditcard.credit_coach.models

import android.graphics.drawable.Drawable
import androidx.compose.ui.graphics.Color
import app.model.AlveRioSummary
import ui.theme.primary.ThemeColors
import uk.co.alviro.creditcard.credit_coach.AlveRioStringIds
import uk.co.alviro.creditcard.credit_coach.Drawables
import uk.co.alviro.creditcard.credit_coach.summary.Segment

/**
 * hasScoreIncreased is worked out from ptsScore only when a constructor call leaves it out, so
 * ptsScore 5 gives true and 0 gives false. copy(ptsScore = 5) keeps the old hasScoreIncreased,
 * because copy passes every current value. isFirstInterstitialShown is a var, so changing it in
 * place also changes equals and hashCode. The default segments are five pairs in which each second
 * number equals the next pair's first, running from 0 up to 710.
 */
data class AlveRioScreenState(
    val interstitialScreenState: InterstitialState = InterstitialState.INTERSTITIAL_SCREEN,
    var isFirstInterstitialShown: Boolean = false,
    val interstitialTitle: Int = AlveRioStringIds.defaultInterstitialTitle,
    val isOpenedFromMyAccount: Boolean = false,
    val background: Drawable? = null,
    val canStartAnimation: Boolean = false,
    val interstitialFirstButtonTitle: String = "",
    val interstitialSecondButtonTitle: String = "",
    val isCreditScoreEnabled: Boolean = false,
    val canShowCCInterstitial: CanShowInterstitial = CanShowInterstitial.Allowed,
    val isOpenedFromMoreMenu: Boolean = false,
    val screenState: ScreenState = ScreenState.LOADING,
    val isCreditReportEnabled: Boolean = false,
    val isScoreSimulatorEnabled: Boolean = false,
    val isHubEnabled: Boolean = false,
    val isRepaymentCalculatorEnabled: Boolean = false,
    val isCCSEnabled: Boolean = false,
    val currentCreditScore: Int = 0,
    val segments: List<Segment> =
        listOf(
            Segment(0, 550),
            Segment(550, 565),
            Segment(565, 603),
            Segment(603, 627),
            Segment(627, 710),
        ),
    val ptsScore: Int = 0,
    val hasScoreIncreased: Boolean = (ptsScore > 0),
    val lastUpdatedDate: String = "",
    val showingSettingsBottomSheet: Boolean = false,
    val onShowUnregisterWarning: Boolean = false,
    val alveRioCreditSummary: AlveRioSummary? = null,
    val creditScoreLevel: String = "1",
    val isSettingsEnabled: Boolean = false,
    val onShowConsentDialog: Boolean = false,
    val alveRioFeature: AlveRioFeature = AlveRioFeature.LinkFeature(""),
    val isUserRegistered: Boolean = false,
    val hasErrorCreditSummary: Boolean = false,
    val hasNoConnectionErrorCreditSummary: Boolean = false,
    val errorScreenText: String = "",
    val errorTextColor: Color = ThemeColors.color06,
    val hasFailedRegistering: Boolean = false,
    val onShowRetryDialog: Boolean = false,
    val isFromDeepLink: Boolean = false,
    val accountNumber: String = "",
    val pendingNavigation: PendingNavigation? = null,
    val hasUserConsentBeenRetrieved: Boolean = false,
    val tCsState: TCsState = TCsState.LOADING_TCS,
    val shouldShowTCsError: Boolean = false,
    val brandName: String = "",
    val tCsLinks: List<String> = listOf(),
    val selectedUrl: String = "",
    val hasUserDeclinedTCs: Boolean = false,
    val hasUserExitedTCs: Boolean = false,
    val startAt: String = "",
    val expiryAt: String = "",
    val reason: String = "",
    val detail: String = "",
    val payment: String = "",
    val selectedCardId: Int = 1,
    val callToAction: String = "",
    val overview: String = "",
    val stepsDetailsDrawableId: Int = Drawables.defaultStepsDetails,
    val userCurrentLevel: Int = 0,
    val hasUserVisitedCCSteps: Boolean = false,
    val stepCardTitle: String = "",
    val stepCardSubTitle: String = "",
    val pill: Pill = Pill.NoPill,
    val isStepCardCtaNeeded: Boolean = false,
    val stepsResult: StepsResult = StepsResult.StepsFailed,
    val tabIndex: Int = 0,
    val isTabsView: Boolean = false,
    val creditScoreResult: CreditScoreResult = CreditScoreResult.SuccessResult,
    val termsScreen: Boolean = false,
    val hasUserAcceptedTCs: Boolean = false,
    val isReturningToDashboard: Boolean = false,
    val showConsentWizardView: Boolean = false,
    val showCCStepsWizardView: Boolean = false,
    val stepsRefreshVisible: Boolean = false,
) {
    // interstitialScreenState starts at INTERSTITIAL_SCREEN by default.
    enum class InterstitialState { INTERSTITIAL_SCREEN, EXIT_INTERSTITIAL_SCREEN, DASHBOARD_SCREEN }
    enum class InterstitialType {
        FIRST, SECOND;

        companion object {
            /**
             * Matches the exact, case-sensitive constant name: "SECOND" gives SECOND, while
             * "second" or null gives null, since no name equals them.
             */
            fun fromName(type: String?): InterstitialType? {
                return values().firstOrNull { it.name == type }
            }
        }
    }

    // Allowed is the only subtype, so every state holds this same object here.
    sealed class CanShowInterstitial {
        object Allowed : CanShowInterstitial()
    }

    // A new state starts at LOADING unless the caller picks another screen.
    enum class ScreenState {
        ENTRY_SCREEN, LEARN_MORE, CC_ALERTS, CREDIT_HUB,
        FEATURE_WEBVIEW, EXIT, LOADING,
        FAQS, STEPS_DETAILS
    }

    // The field holding this is nullable, and null means no navigation is waiting.
    sealed class PendingNavigation {
        object NavigateBack : PendingNavigation()
        object NavigateForward : PendingNavigation()
    }

    // tCsState starts at LOADING_TCS by default.
    enum class TCsState {
        LOADING_TCS, TERMS_AND_CONDITIONS_SCREEN, POLICY_PAGE, EXIT_TCS
    }

    // Both subtypes carry a nullable url through the base constructor.
    sealed class AlveRioFeature(val url: String?) {
        /**
         * These are plain classes without equals, so two LinkFeature("") instances are unequal.
         * The default is built anew for each state, so two default AlveRioScreenState() values do
         * not compare equal.
         */
        class LinkFeature(url: String?) : AlveRioFeature(url)
        class NoLinkFeature(url: String?) : AlveRioFeature(url)
    }

    // stepsResult starts at StepsFailed by default.
    sealed class StepsResult {
        object StepsNone : StepsResult()
        object StepsPartial : StepsResult()
        object StepsComplete : StepsResult()
        object StepsFailed : StepsResult()
    }

    // NoPill carries no text, while the three data class pills compare equal when their text
    // matches.
    sealed class Pill {
        object NoPill : Pill()
        data class PositivePill(val text: String) : Pill()
        data class NeutralPill(val text: String) : Pill()
        data class NegativePill(val text: String) : Pill()
    }

    // creditScoreResult starts at SuccessResult by default, even before any score is loaded.
    sealed class CreditScoreResult {
        object EmptyResult : CreditScoreResult()
        object ErrorResult : CreditScoreResult()
        object SuccessResult : CreditScoreResult()
    }
}
