/*
 * Drives a credit coaching screen by holding one AlveRioScreenState in a MutableLiveData and
 * replacing it with a modified copy on each user action or finished request, while logging
 * analytics events alongside. setupScreen starts a session: it either loads coaching steps through
 * getStepsData or checks consent through getUserConsent, which calls getCreditScoreSummary once
 * consent is granted. The credit report and score simulator open through a consent dialog: the tap
 * stores a feature marker, onContinue or onCancelCreditReport branch on it, and getCreditViewUrl
 * swaps in the page URL and shows the web view. Requests run in viewModelScope coroutines, and
 * their results are written back into the same state, so later calls read whatever earlier ones
 * left there. The account number fetched at construction is later read by unregister.
 */
package uk.co.alviro.creditcard.credit_coach.summary

import android.graphics.drawable.Drawable
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import analytics.AnalyticsLogger
import app.auth.CurrencyFormats
import app.auth.Placeholder
import config.RemoteConfig
import permissions.UserPermissions
import app.core.ResourceProvider
import app.graphql.GraphQlClientProvider
import java.util.Locale
import kotlinx.coroutines.launch
import kotlinx.datetime.Clock
import kotlinx.datetime.Instant
import kotlinx.datetime.TimeZone
import kotlinx.datetime.daysUntil
import kotlinx.datetime.toKotlinInstant
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import app.model.AlveRioSummary
import app.alverio.query.UserInteractionMutation
import app.graphql.schema3.InteractionInput
import ui.theme.primary.ThemeColors
import uk.co.alviro.android.dataclasses.alverio.AlveRioPage
import uk.co.alviro.creditcard.core.Connection
import uk.co.alviro.creditcard.core.ui.base.BaseViewModel
import uk.co.alviro.creditcard.core.utils.analytics.AnalyticConstants.ButtonNames
import uk.co.alviro.creditcard.core.utils.analytics.AnalyticConstants.ScreenNames
import uk.co.alviro.creditcard.core.utils.formatDate
import uk.co.alviro.creditcard.credit_coach.AlveRioStringIds
import uk.co.alviro.creditcard.credit_coach.Drawables
import uk.co.alviro.creditcard.credit_coach.models.AlveRioScreenState
import uk.co.alviro.creditcard.credit_coach.repo.AlveRioRepositoryImpl
import uk.co.alviro.creditcard.credit_coach.usecase.AlveRioAccessUseCase
import uk.co.alviro.creditcard.credit_coach.usecase.AlveRioClearUseCase
import uk.co.alviro.creditcard.credit_coach.usecase.AlveRioDataUseCase
import uk.co.alviro.creditcard.credit_coach.usecase.AlveRioEligibilityUseCase
import uk.co.alviro.creditcard.credit_coach.usecase.AlveRioFlagUseCase
import uk.co.alviro.creditcard.credit_coach.usecase.AlveRioPageUseCase
import uk.co.alviro.creditcard.credit_coach.usecase.AlveRioSnapshotUseCase
import uk.co.alviro.creditcard.shared_usecases.GetAccountFullDetailsUseCase
import app.webview.WebViewEventListener

/**
 * Each use case call below runs inside a viewModelScope coroutine, or inside a suspend function
 * called from one, so pending work is cancelled when the view model is cleared.
 */
class AlveRioViewModelCompose(
    private val getAlveRioConsentUseCase: AlveRioEligibilityUseCase,
    private val getAlveRioCreditSummaryUseCase: AlveRioDataUseCase,
    private val unregisterUserFromAlveRioUseCase: AlveRioAccessUseCase,
    private val setShowedAlveRioInterstitialUseCase: AlveRioClearUseCase,
    private val getCreditViewURLUseCase: AlveRioPageUseCase,
    private val getAccountFullDetailsUseCase: GetAccountFullDetailsUseCase,
    private val userPermissions: UserPermissions,
    private val analytics: AnalyticsLogger,
    private val logger: WebViewEventListener,
    private val resourcesHelper: ResourceProvider,
    private val getStepsDataUseCase: AlveRioSnapshotUseCase,
    private val alveRioCCStepsFirstTimeVisitUseCase: AlveRioFlagUseCase,
    private val graphQLClientProvider: GraphQlClientProvider
) : BaseViewModel() {

    /**
     * The initial state is never null, which currentState depends on. Its interstitial button
     * titles use the login strings without the uppercasing that showInterstitial applies.
     */
    private val stateLiveData = MutableLiveData(
        AlveRioScreenState(
            interstitialFirstButtonTitle = resourcesHelper.getString(AlveRioStringIds.loginInterstitialTitle),
            interstitialSecondButtonTitle = resourcesHelper.getString(AlveRioStringIds.loginInterstitialSubtitle)
        )
    )
    /**
     * The UI observes this read-only view; all writes go through stateLiveData inside this class.
     */
    val screenState: LiveData<AlveRioScreenState> = stateLiveData

    init {
        // Runs asynchronously, so accountNumber keeps the AlveRioScreenState default until the
        // fetch returns; unregister sends whatever value is present at that moment.
        getAccountNumber()
    }

    // Pill for a step created within the last week or expiring within the next week
    private fun buildPill(
        createdAt: Instant?,
        expiryAt: Instant?
    ): AlveRioScreenState.Pill {

        // Read once so that both day counts are measured from the same instant.
        val now = Clock.System.now()

        // The creation time is moved forward one day before counting whole days up to now in the
        // device time zone. Created 3 days ago gives 2, which is in range. Created 12 hours ago
        // puts the shifted time in the future, so the count is 0 or less and this branch does not
        // match.
        val daysSinceCreated = createdAt?.plus(1.toDuration(DurationUnit.DAYS))
            ?.let { createdAt -> createdAt.daysUntil(now, TimeZone.currentSystemDefault()) }

        // The expiry is moved back one day before counting whole days from now. Expiring in 5 days
        // gives 4, which is shown in the pill. Expiring in 36 hours gives 0, and an expiry already
        // past gives a negative count; neither matches.
        val daysToExpiry = expiryAt?.minus(1.toDuration(DurationUnit.DAYS))
            ?.let { expiryAt -> now.daysUntil(expiryAt, TimeZone.currentSystemDefault()) }

        // The new-step check runs first, so a step that is both recently created and about to
        // expire gets the positive pill. A null timestamp skips its branch.
        return when {
            daysSinceCreated != null && daysSinceCreated in 1..7 -> {
                AlveRioScreenState.Pill.PositivePill(
                    resourcesHelper.getString(AlveRioStringIds.newStepPill)
                )
            }

            daysToExpiry != null && daysToExpiry in 1..7 -> {
                // The number passed to the formatted string is the shifted count, so an expiry 5
                // days away is shown as 4.
                AlveRioScreenState.Pill.NegativePill(
                    resourcesHelper.getFormattedString(
                        AlveRioStringIds.stepExpiringPill,
                        daysToExpiry
                    )
                )
            }
            else -> {
                AlveRioScreenState.Pill.NoPill
            }
        }
    }

    /**
     * Appends the alerts fragment exactly as written to the remote base URL, without adding or
     * checking a separator.
     */
    fun getBrandEmail(remoteConfig: RemoteConfig): String {
        return remoteConfig.baseUrl + "#alerts-&-notifications"
    }

    /**
     * Upper bounds are inclusive and are checked from lowest to highest. 550 gives "1", 551 gives
     * "2", 603 gives "3", 627 gives "4" and 628 gives "5". Any value at or below 550, including
     * negative ones, gives "1".
     */
    fun getCreditScoreLevel(creditScore: Int): String {
        return when {
            creditScore <= 550 -> "1"
            creditScore <= 565 -> "2"
            creditScore <= 603 -> "3"
            creditScore <= 627 -> "4"
            else -> "5"
        }
    }

    fun trackMainHubScreen() {
        analytics.logScreenView(ScreenNames.CCS_MAIN_HUB)
    }

    private fun trackDetailsScreen() {
        analytics.logScreenView(ScreenNames.CCS_DETAILS_PAGE)
    }

    /**
     * Accordion events on the details page are named as the button name plus "_Expand" or
     * "_Collapse". The What and Why trackers below follow the same pattern.
     */
    private fun trackHowStateChange(isExpanded: Boolean) {
        val expansionTxt = if (isExpanded) "Expand" else "Collapse"
        analytics.logNamedEvent(
            ScreenNames.CCS_DETAILS_PAGE.str(),
            ButtonNames.HOW_ACCORDION.str() + "_" + expansionTxt
        )
    }

    private fun trackWhatStateChange(isExpanded: Boolean) {
        val expansionTxt = if (isExpanded) "Expand" else "Collapse"
        analytics.logNamedEvent(
            ScreenNames.CCS_DETAILS_PAGE.str(),
            ButtonNames.WHAT_ACCORDION.str() + "_" + expansionTxt
        )
    }

    private fun trackWhyStateChange(isExpanded: Boolean) {
        val expansionTxt = if (isExpanded) "Expand" else "Collapse"
        analytics.logNamedEvent(
            ScreenNames.CCS_DETAILS_PAGE.str(),
            ButtonNames.WHY_ACCORDION.str() + "_" + expansionTxt
        )
    }

    fun trackErrorWarningScreen() {
        analytics.logScreenView(ScreenNames.CCS_ERROR_WARNING)
    }

    /**
     * Same naming pattern as the details page accordions, but logged against the main hub screen.
     */
    fun trackWelcomeAccordion(isExpanded: Boolean) {
        val expansionTxt = if (isExpanded) "Expand" else "Collapse"
        analytics.logNamedEvent(
            ScreenNames.CCS_MAIN_HUB.str(),
            ButtonNames.WELCOME_ACCORDION.str() + "_" + expansionTxt
        )
    }

    fun trackLevelSection() {
        analytics.logButtonTap(ScreenNames.CCS_MAIN_HUB, ButtonNames.CCS_LEVEL_SECTION)
    }

    /**
     * Routes details page events. Back and FAQs log first and then change the screen. The three
     * accordion events only log, and card expansion only updates selectedCardId.
     */
    fun onScreenEvent(event: ScreenEvent) {
        when (event) {
            ScreenEvent.ScreenOpened -> trackDetailsScreen()
            ScreenEvent.BackClicked -> {
                trackBackClicked()
                returnToEntry()
            }
            ScreenEvent.FaqsClicked -> {
                trackFaqsClicked()
                onFaqs()
            }
            is ScreenEvent.OnHowStateChange -> trackHowStateChange(event.isExpanded)
            is ScreenEvent.OnNewCardExpanded -> onNewCardExpanded(event.expandedId)

            is ScreenEvent.OnWhatStateChange -> {
                trackWhatStateChange(event.isExpanded)
            }

            is ScreenEvent.OnWhyStateChange -> {
                trackWhyStateChange(event.isExpanded)
            }
        }
    }

    private fun currentState(): AlveRioScreenState {
        // The non-null assertion holds because the LiveData starts with a value and this class
        // only ever assigns copies. Assigning value must happen on the main thread, and
        // viewModelScope coroutines resume there.
        return stateLiveData.value!!
    }

    // Works out which card ends up expanded after the card with expandedId is tapped
    private fun onNewCardExpanded(expandedId: Int) {
        // Reading currentState repeatedly is safe here because nothing writes to it before the
        // assignment below. s is the selected card and e is the tapped card. s=1 with e=1 or 2
        // gives 2. s=1 with e=3, or s=2 with e=2 or 3, gives 3. With s=-1, the tapped id is
        // selected, so e=2 gives 2.
        val newExpandedId = if (currentState().selectedCardId == 1 && (expandedId == 1 || expandedId == 2)) {
            2
        } else if (currentState().selectedCardId == 1 && expandedId == 3 || currentState().selectedCardId == 2 && (expandedId == 2 || expandedId == 3)) {
            3
        } else if ((currentState().selectedCardId != 3 || expandedId == 3) && (currentState().selectedCardId != 2 || expandedId == 2 || expandedId == 3) && (currentState().selectedCardId != 1 || expandedId == 1 || expandedId == 2) && currentState().selectedCardId != -1
        ) {
            -1
        } else {
            // Reached when the tap falls outside the cycle for the selected card. With s=3, e=1
            // gives 1, and with s=2, e=1 gives 1. With s=3 and e=3 the branch above returns -1,
            // and so does any selected id other than -1, 1, 2 or 3.
            expandedId
        }
        stateLiveData.value = currentState().copy(
            selectedCardId = newExpandedId
        )
    }

    private fun trackFaqsClicked() {
        analytics.logButtonTap(ScreenNames.CCS_DETAILS_PAGE, ButtonNames.FAQS)
    }

    private fun trackBackClicked() {
        analytics.logButtonTap(ScreenNames.CCS_DETAILS_PAGE, ButtonNames.BACK)
    }

    /**
     * Logs nothing itself; callers such as onScreenEvent and onUnsuccessfulRegistrationFaqs log
     * before calling it.
     */
    fun onFaqs() {
        stateLiveData.value =
            currentState().copy(screenState = AlveRioScreenState.ScreenState.FAQS)
    }

    fun onUnsuccessfulRegistrationFaqs() {
        analytics.logNamedEvent("CCUnsuccessfulRegistration", "FAQs")
        onFaqs()
    }

    fun onLearnMore() {
        analytics.logNamedEvent("CCHome", "LearnMore")
        stateLiveData.value =
            currentState().copy(screenState = AlveRioScreenState.ScreenState.LEARN_MORE)
    }

    /**
     * pendingNavigation stays in the state until clearPendingNavigation sets it to null, so each
     * later copy keeps carrying it until then.
     */
    fun onTermsClick() {
        analytics.logMessage("CCTerms")
        stateLiveData.value =
            currentState().copy(
                pendingNavigation = AlveRioScreenState.PendingNavigation.NavigateForward
            )
    }

    fun clearPendingNavigation() {
        stateLiveData.value = currentState().copy(pendingNavigation = null)
    }

    /**
     * Despite its name, this moves to the EXIT screen and closes the retry dialog in one update.
     */
    fun hideExit() {
        stateLiveData.value =
            currentState().copy(
                screenState = AlveRioScreenState.ScreenState.EXIT,
                onShowRetryDialog = false
            )
    }

    /**
     * The empty URL only marks which feature was chosen. onContinue and onCancelCreditReport
     * branch on the LinkFeature type, and getCreditViewUrl replaces the marker with one that holds
     * the real URL.
     */
    fun onCreditReportClicked() {
        analytics.logNamedEvent("CCHome", "CreditReport")
        stateLiveData.value = currentState().copy(
            onShowConsentDialog = true,
            alveRioFeature = AlveRioScreenState.AlveRioFeature.LinkFeature("")
        )
    }

    fun onCreditHub() {
        analytics.logNamedEvent("CCHome", "CreditHub")
        stateLiveData.value =
            currentState().copy(screenState = AlveRioScreenState.ScreenState.CREDIT_HUB)
    }

    /**
     * Same flow as onCreditReportClicked; the NoLinkFeature type selects the score simulator page.
     */
    fun onScoreSimulator() {
        analytics.logNamedEvent("CCHome", "ScoreSimulator")
        stateLiveData.value = currentState().copy(
            onShowConsentDialog = true,
            alveRioFeature = AlveRioScreenState.AlveRioFeature.NoLinkFeature("")
        )
    }

    /**
     * Requests backward navigation rather than changing screenState.
     */
    fun onPaymentCalculator() {
        analytics.logNamedEvent("CCHome", "PaymentCalculator")
        stateLiveData.value = currentState().copy(
            pendingNavigation = AlveRioScreenState.PendingNavigation.NavigateBack
        )
    }

    fun onAlerts() {
        analytics.logNamedEvent("CCSettings", "Alerts")
        stateLiveData.value =
            currentState().copy(
                screenState = AlveRioScreenState.ScreenState.CC_ALERTS,
                showingSettingsBottomSheet = false
            )
    }

    /**
     * Logs both the settings tap and the terms message, unlike onTermsClick, which logs only the
     * message.
     */
    fun onTerms() {
        analytics.logNamedEvent("CCSettings", "Terms")
        analytics.logMessage("CCTerms")
        stateLiveData.value =
            currentState().copy(
                showingSettingsBottomSheet = false,
                pendingNavigation = AlveRioScreenState.PendingNavigation.NavigateForward
            )
    }

    /**
     * The unregister warning opened here is closed either by unregister, which proceeds with it,
     * or by hideUnregisterWarning.
     */
    fun onTurnOffCC() {
        analytics.logNamedEvent("CCSettings", "TurnOffCC")
        stateLiveData.value = currentState().copy(
            showingSettingsBottomSheet = false,
            onShowUnregisterWarning = true
        )
    }

    fun hideUnregisterWarning() {
        stateLiveData.value = currentState().copy(onShowUnregisterWarning = false)
    }

    fun hideSettings() {
        stateLiveData.value = currentState().copy(showingSettingsBottomSheet = false)
    }

    /**
     * Toggles between tab 0 and tab 1. The button logged names the tab being switched away from: 0
     * to 1 logs CREDIT_TOOLS_TAB, and 1 to 0 logs STEPS_TAB. Any other tabIndex is left as it is
     * and nothing is logged.
     */
    fun onStepsTab() {
        if (currentState().tabIndex == 0) {
            stateLiveData.value = currentState().copy(tabIndex = 1)
            analytics.logButtonTap(ScreenNames.CCS_MAIN_HUB, ButtonNames.CREDIT_TOOLS_TAB)
        } else if (currentState().tabIndex == 1) {
            stateLiveData.value = currentState().copy(tabIndex = 0)
            analytics.logButtonTap(ScreenNames.CCS_MAIN_HUB, ButtonNames.STEPS_TAB)
        }
        // Checked after the toggle. Moving from 0 to 1 while unregistered starts a consent check.
        // If the user is registered and has exited the terms, it requests forward navigation
        // instead.
        if (currentState().tabIndex == 1 && !currentState().isUserRegistered) {
            getUserConsent()
        } else if (currentState().tabIndex == 1 && currentState().hasUserExitedTCs) {
            stateLiveData.value = currentState().copy(
                pendingNavigation = AlveRioScreenState.PendingNavigation.NavigateForward
            )
        }
    }

    fun onCreditToolsSettings() {
        stateLiveData.value = currentState().copy(showingSettingsBottomSheet = true)
        analytics.logButtonTap(ScreenNames.CCS_MAIN_HUB, ButtonNames.CC_TOOLS_SETTINGS)
    }

    /**
     * The dialog is closed before the cancel is logged. A null or other feature logs nothing.
     */
    fun onCancelCreditReport() {
        stateLiveData.value = currentState().copy(onShowConsentDialog = false)
        when (currentState().alveRioFeature) {
            is AlveRioScreenState.AlveRioFeature.LinkFeature -> analytics.logNamedEvent(
                "CCHome", "CreditReport_Cancel"
            )
            is AlveRioScreenState.AlveRioFeature.NoLinkFeature -> analytics.logNamedEvent(
                "CCHome", "ScoreSimulator_Cancel"
            )
            else -> {}
        }
    }

    /**
     * Because onShowRetryDialog is cleared here and a failed getCreditViewUrl leaves
     * alveRioFeature unchanged, calling this after a failure requests the same page again.
     */
    fun onContinue() {
        stateLiveData.value = currentState().copy(
            onShowConsentDialog = false,
            onShowRetryDialog = false
        )
        // Read after the update above, which changes neither field; alveRioFeature still holds
        // the feature chosen earlier.
        when (currentState().alveRioFeature) {
            is AlveRioScreenState.AlveRioFeature.LinkFeature -> {
                analytics.logNamedEvent("CCHome", "CreditReport_Continue")
                getCreditViewUrl(AlveRioPage.CREDIT_REPORT)
            }
            is AlveRioScreenState.AlveRioFeature.NoLinkFeature -> {
                analytics.logNamedEvent("CCHome", "ScoreSimulator_Continue")
                getCreditViewUrl(AlveRioPage.SCORE_SIMULATOR)
            }
            else -> {}
        }
    }

    /**
     * Works as a two-stage flow. On the login interstitial it switches the texts to the welcome
     * ones and clears isFirstInterstitialShown. On a later press while in INTERSTITIAL_SCREEN it
     * moves to the dashboard. In any other state it does nothing. interstitialTitle stores a
     * string id, while the button titles are resolved and uppercased.
     */
    fun onInterstitialContinue() {
        if (currentState().isFirstInterstitialShown) {
            analytics.logNamedEvent("CCLoginInterstitial", "Continue")
            analytics.logMessage("CCWelcomeInterstitial")
            stateLiveData.value = currentState().copy(
                isFirstInterstitialShown = false,
                interstitialTitle =
                AlveRioStringIds.welcomeInterstitialBody,
                interstitialFirstButtonTitle =
                resourcesHelper.getString(AlveRioStringIds.welcomeInterstitialTitle).uppercase(Locale.ENGLISH),
                interstitialSecondButtonTitle =
                resourcesHelper.getString(AlveRioStringIds.welcomeInterstitialSubtitle).uppercase(Locale.ENGLISH),
            )
        } else if (!currentState().isFirstInterstitialShown && currentState().interstitialScreenState == AlveRioScreenState.InterstitialState.INTERSTITIAL_SCREEN) {
            analytics.logNamedEvent("CCWelcomeInterstitial", "Continue")
            stateLiveData.value =
                currentState().copy(interstitialScreenState = AlveRioScreenState.InterstitialState.DASHBOARD_SCREEN)
        }
    }

    /**
     * The skip event is named after whichever stage is showing, and both stages leave the
     * interstitial.
     */
    fun onInterstitialSkip() {
        if (currentState().isFirstInterstitialShown) {
            analytics.logNamedEvent("CCLoginInterstitial", "Skip")
        } else {
            analytics.logNamedEvent("CCWelcomeInterstitial", "NotNow")
        }
        stateLiveData.value =
            currentState().copy(interstitialScreenState = AlveRioScreenState.InterstitialState.EXIT_INTERSTITIAL_SCREEN)
    }

    /**
     * Has the same effect as showEntryScreen; onScreenEvent uses this one for the back action.
     */
    fun returnToEntry() {
        stateLiveData.value = currentState().copy(
            screenState = AlveRioScreenState.ScreenState.ENTRY_SCREEN
        )
    }

    fun showEntryScreen() {
        stateLiveData.value = currentState().copy(
            screenState = AlveRioScreenState.ScreenState.ENTRY_SCREEN
        )
    }

    /**
     * When the hub is enabled, this also toggles the tab through onStepsTab, which can start a
     * consent check. isReturningToDashboard stays true until updateDashboardAfterTCs resets it.
     */
    fun returnToDashboard() {
        stateLiveData.value = currentState().copy(
            screenState = AlveRioScreenState.ScreenState.ENTRY_SCREEN,
            isReturningToDashboard = true
        )
        if (userPermissions.isAlveRioHubEnabled()) {
            onStepsTab()
        }
    }

    fun onMainHubBack() {
        analytics.logButtonTap(ScreenNames.CCS_MAIN_HUB, ButtonNames.BACK)
        onExitScreen()
    }

    fun onExit() {
        onExitScreen()
    }

    fun onExitScreen() {
        stateLiveData.value =
            currentState().copy(screenState = AlveRioScreenState.ScreenState.EXIT)
    }

    /**
     * Persists the flag without updating hasUserVisitedCCSteps in the state, so the in-memory
     * value changes only when checkUserVisitedCCSteps runs again.
     */
    fun setUserVisitedCCSteps() {
        viewModelScope.launch {
            alveRioCCStepsFirstTimeVisitUseCase.setAlveRioFlag(true)
        }
    }

    /**
     * The screen changes immediately. The interaction mutation is sent in the background, and its
     * result is not read.
     */
    fun onStepsDetails() {
        analytics.logButtonTap(ScreenNames.CCS_MAIN_HUB, ButtonNames.CCS_STEP_CTA)
        stateLiveData.value =
            currentState().copy(screenState = AlveRioScreenState.ScreenState.STEPS_DETAILS)
        viewModelScope.launch {
            graphQLClientProvider.getGraphQlClient().mutate(
                UserInteractionMutation(
                    input = InteractionInput(
                        interaction = "ACS_MAIN_HUB_CLICKED_CTA"
                    )
                )
            )
        }
    }

    fun firstInterstitialShown() {
        viewModelScope.launch {
            setShowedAlveRioInterstitialUseCase.clear(Unit)
        }
    }

    /**
     * If the steps wizard is enabled, the interstitial is shown; otherwise the user goes straight
     * to the dashboard.
     */
    private fun showInterstitialScreen() {
        stateLiveData.value = currentState().copy(
            interstitialScreenState = if (currentState().showCCStepsWizardView)
                AlveRioScreenState.InterstitialState.INTERSTITIAL_SCREEN else AlveRioScreenState.InterstitialState.DASHBOARD_SCREEN
        )
    }

    /**
     * On failure the exception is only logged, and accountNumber keeps its earlier value.
     */
    fun getAccountNumber() {
        viewModelScope.launch {
            try {
                val details = getAccountFullDetailsUseCase.getAccountFullDetails(param = false)
                stateLiveData.value = currentState().copy(
                    accountNumber = details.accountNumber
                )
            } catch (ex: Exception) {
                logger.onThrowableLogged(ex)
            }
        }
    }

    fun getUserConsent() {
        // EmptyResult is set before the request so the UI can show a pending credit score while it
        // runs.
        stateLiveData.value = currentState().copy(
            creditScoreResult = AlveRioScreenState.CreditScoreResult.EmptyResult
        )
        viewModelScope.launch {
            try {
                val consent = getAlveRioConsentUseCase.getEligibility(param = true)
                when {
                    // Missing consent is checked first, so the granted check only sees consent
                    // that is present. Missing consent leads to forward navigation, refused
                    // consent to an error result, and granted consent to a summary load.
                    consent.isConsentMissing() -> {
                        stateLiveData.value = currentState().copy(
                            termsScreen = false,
                            pendingNavigation = AlveRioScreenState.PendingNavigation.NavigateForward,
                            creditScoreResult = AlveRioScreenState.CreditScoreResult.EmptyResult
                        )
                    }
                    !consent.isConsentGranted() -> {
                        stateLiveData.value = currentState().copy(
                            screenState = AlveRioScreenState.ScreenState.ENTRY_SCREEN,
                            termsScreen = false,
                            creditScoreResult = AlveRioScreenState.CreditScoreResult.ErrorResult
                        )
                    }
                    else -> {
                        stateLiveData.value = currentState().copy(
                            isCreditScoreEnabled = true,
                            screenState = AlveRioScreenState.ScreenState.ENTRY_SCREEN,
                            hasUserAcceptedTCs = true,
                            termsScreen = true
                        )
                        // This is a suspend call, so the flags update below waits for the summary
                        // attempt to finish. Summary failures are caught inside
                        // getCreditScoreSummary and never reach the catch here.
                        getCreditScoreSummary()
                    }
                }
                // Registration and settings access need both the remote permission and granted
                // consent; this runs after every branch that does not throw.
                stateLiveData.value = currentState().copy(
                    isUserRegistered = userPermissions.isAlveRioEnabled() && consent.isConsentGranted(),
                    isSettingsEnabled = userPermissions.isAlveRioEnabled() && consent.isConsentGranted(),
                    hasUserConsentBeenRetrieved = true
                )
            } catch (ex: Exception) {
                logger.onThrowableLogged(ex)
                // Connection failures show a connection message and leave the registration flags
                // untouched. Any other failure turns the credit features off and marks
                // registration as failed.
                if (ex is Connection) {
                    stateLiveData.value = currentState().copy(
                        screenState = AlveRioScreenState.ScreenState.ENTRY_SCREEN,
                        hasNoConnectionErrorCreditSummary = true,
                        errorScreenText = resourcesHelper.getString(AlveRioStringIds.connectionErrorMessage),
                        errorTextColor = ThemeColors.color06,
                        creditScoreResult = AlveRioScreenState.CreditScoreResult.ErrorResult
                    )
                } else {
                    stateLiveData.value = currentState().copy(
                        isCreditScoreEnabled = false,
                        screenState = AlveRioScreenState.ScreenState.ENTRY_SCREEN,
                        isUserRegistered = false,
                        isSettingsEnabled = false,
                        showConsentWizardView = false,
                        showCCStepsWizardView = false,
                        hasFailedRegistering = true,
                        creditScoreResult = AlveRioScreenState.CreditScoreResult.ErrorResult
                    )
                }
            }
        }
    }

    /**
     * creditScoreResult is inverted relative to the flag: declining the terms gives SuccessResult
     * and accepting gives EmptyResult. Registration requires the permission as well as acceptance.
     */
    fun updateDashboardAfterTCs(hasAcceptedTerms: Boolean) {
        stateLiveData.value = currentState().copy(
            screenState = AlveRioScreenState.ScreenState.ENTRY_SCREEN,
            isUserRegistered = userPermissions.isAlveRioEnabled() && hasAcceptedTerms,
            isSettingsEnabled = userPermissions.isAlveRioEnabled() && hasAcceptedTerms,
            hasUserAcceptedTCs = hasAcceptedTerms,
            termsScreen = hasAcceptedTerms,
            isReturningToDashboard = false,
            creditScoreResult = if (!hasAcceptedTerms) AlveRioScreenState.CreditScoreResult.SuccessResult else AlveRioScreenState.CreditScoreResult.EmptyResult
        )
        // Only on acceptance does this toggle the tab and choose the interstitial. With the
        // permission on, isUserRegistered is already true, so onStepsTab does not request consent
        // again.
        viewModelScope.launch {
            if (hasAcceptedTerms) {
                onStepsTab()
                showInterstitialScreen()
            }
        }
    }

    fun getStepsData() {
        // StepsComplete is set before the fetch and is replaced by whichever snapshot case
        // arrives, or by StepsFailed on an exception.
        stateLiveData.value = currentState().copy(
            stepsResult = AlveRioScreenState.StepsResult.StepsComplete
        )
        viewModelScope.launch {
            try {
                // Both strings are read up front because two snapshot cases use them as fallback
                // card texts.
                val betaTitle = resourcesHelper.getString(AlveRioStringIds.stepsBetaTitle)
                val betaDesc = resourcesHelper.getString(AlveRioStringIds.stepsBetaDescription)
                when (val snapShot = getStepsDataUseCase.getSnapshot(Unit)) {
                    // No steps maps to StepsFailed with the refresh control visible.
                    AlveRioRepositoryImpl.CoachStep.StepNoSteps -> {
                        stateLiveData.value = currentState().copy(
                            stepsResult = AlveRioScreenState.StepsResult.StepsFailed,
                            stepsRefreshVisible = true
                        )
                    }
                    is AlveRioRepositoryImpl.CoachStep.StepCardGenerating -> {
                        onNoStepBanner()
                        // first() throws on an empty levels list. The catch below then turns that
                        // into StepsFailed. A null level is shown as 0.
                        val level = snapShot.stepsData.customer.levels.first().level
                        stateLiveData.value = currentState().copy(
                            userCurrentLevel = level ?: 0,
                            stepCardTitle = betaTitle,
                            stepCardSubTitle = betaDesc,
                            pill = AlveRioScreenState.Pill.NoPill,
                            isStepCardCtaNeeded = false,
                            stepsResult = AlveRioScreenState.StepsResult.StepsNone,
                            stepsRefreshVisible = true
                        )
                    }
                    // An ineligible user maps to StepsPartial with the refresh control visible.
                    AlveRioRepositoryImpl.CoachStep.StepIneligible -> {
                        stateLiveData.value = currentState().copy(
                            stepsResult = AlveRioScreenState.StepsResult.StepsPartial,
                            stepsRefreshVisible = true
                        )
                    }
                    is AlveRioRepositoryImpl.CoachStep.StepsAvailable -> {
                        // Only the first credit builder is used. An empty list becomes null, and
                        // every field taken from it falls back to an empty string.
                        val customer = snapShot.stepsData.customer
                        val lastCreditBuilders = snapShot.stepsData.creditBuilderList.ifEmpty { null }
                        val creditBuilder = lastCreditBuilders?.first()
                        // Dates are formatted as "dd MMMM yyyy", and a missing date becomes an
                        // empty string.
                        val expiryAt = creditBuilder?.expiryAt?.let { expiryAt ->
                            expiryAt.formatDate("dd MMMM yyyy")
                        } ?: ""
                        val startAt = creditBuilder?.startAt?.let { startedAt ->
                            startedAt.formatDate("dd MMMM yyyy")
                        } ?: ""

                        // The currency symbol for CurrencyFormats.locale is joined directly to the
                        // value's text, with no space or number formatting, so a value of 25 might
                        // give £25.
                        val paymentText = creditBuilder?.payment?.let { payment ->
                            payment.currency.getSymbol(CurrencyFormats.locale) + payment.value
                        } ?: ""

                        val str = creditBuilder?.action?.detail ?: ""
                        // The escaped dollar signs match the literal placeholder text. Matching
                        // ignores case, missing values become empty strings, and any other
                        // placeholder is left in place.
                        val actionDetail = str.replace("\${timestamps.startAt}", startAt, true)
                            .replace("\${timestamps.expiryAt}", expiryAt, true)
                            .replace("\${payment}", paymentText, true)

                        val cardType = creditBuilder?.type

                        // first throws on an empty levels list. The catch below then reports
                        // StepsFailed, and none of the values computed above are written.
                        val level = customer.levels.first().level

                        // The match uses the locale-independent lowercase form, so "Cash" and
                        // "CASH" both select the cash icon. A null or unknown type falls back to
                        // the persistent debt icon.
                        val imageId = when (cardType?.lowercase()) {
                            "payments" -> Drawables.icPayments
                            "cash" -> Drawables.icCash
                            "persistent debt" -> Drawables.icPersistentDebt
                            "not up to date" -> Drawables.icNotUpToDate
                            "credit education" -> Drawables.icCreditEducation
                            "review us" -> Drawables.icReviewUs
                            else -> Drawables.icPersistentDebt
                        }

                        // If the expiry date is missing, the message is formatted with an empty
                        // string.
                        val stepsLoadingMessage = resourcesHelper.getFormattedString(
                            AlveRioStringIds.stepExpiryMessage,
                            expiryAt
                        )

                        // Without a call to action the beta banner texts are shown
                        val callToAction = creditBuilder?.action?.callToAction ?: betaTitle
                        // A call to action whose text equals the beta title is also treated as
                        // having no action.
                        val hasNoAction = callToAction == betaTitle

                        val actionText = if (hasNoAction) {
                            betaDesc
                        } else {
                            stepsLoadingMessage
                        }

                        val ccStepsBanner = !hasNoAction
                        // With no action, the pill is forced to NoPill. Otherwise null lets the
                        // elvis operator below fall through to buildPill with the converted
                        // timestamps.
                        val ccCTASheet = if (hasNoAction) AlveRioScreenState.Pill.NoPill else null
                        stateLiveData.value = currentState().copy(
                            startAt = startAt,
                            expiryAt = expiryAt,
                            reason = creditBuilder?.reason ?: "",
                            detail = actionDetail,
                            payment = paymentText,
                            callToAction = creditBuilder?.action?.callToAction ?: "",
                            overview = creditBuilder?.action?.overview ?: "",
                            stepsDetailsDrawableId = imageId,
                            userCurrentLevel = level ?: 0,
                            stepCardTitle = callToAction,
                            stepCardSubTitle = actionText,
                            pill = ccCTASheet ?: buildPill(
                                creditBuilder?.createdAt?.toJavaInstant()?.toKotlinInstant(),
                                creditBuilder?.expiryAt?.toJavaInstant()?.toKotlinInstant()
                            ),
                            isStepCardCtaNeeded = ccStepsBanner,
                            stepsResult = AlveRioScreenState.StepsResult.StepsNone,
                            stepsRefreshVisible = true
                        )

                        // This flag is loaded by a separate coroutine in checkUserVisitedCCSteps.
                        // If that read has not finished, the default value is seen here and the
                        // visit flag is persisted again.
                        if (!currentState().hasUserVisitedCCSteps) {
                            setUserVisitedCCSteps()
                        }
                    }
                }

                // Runs after every snapshot case that does not throw, so a loading screen started
                // by setupScreen ends at the entry screen.
                stateLiveData.value = currentState().copy(
                    screenState = AlveRioScreenState.ScreenState.ENTRY_SCREEN
                )

            } catch (ex: Exception) {
                // Catches failures from the snapshot call and from the empty-list check above
                // alike.
                logger.onThrowableLogged(ex)
                stateLiveData.value =
                    currentState().copy(
                        screenState = AlveRioScreenState.ScreenState.ENTRY_SCREEN,
                        stepsResult = AlveRioScreenState.StepsResult.StepsFailed,
                        stepsRefreshVisible = true
                    )
            }
        }
    }

    fun onNoStepBanner() {
        analytics.logMessage(ScreenNames.CCS_MAIN_HUB.str() + "_NoStepBanner")
    }

    /**
     * The read is asynchronous, so hasUserVisitedCCSteps holds its default until the flag comes
     * back.
     */
    fun checkUserVisitedCCSteps() {
        viewModelScope.launch {
            stateLiveData.value = currentState().copy(
                hasUserVisitedCCSteps = alveRioCCStepsFirstTimeVisitUseCase.isAlveRioFlagSet()
            )
        }
    }

    /**
     * A suspend function, so it must run inside a coroutine; getUserConsent awaits it. It catches
     * its own failures, so callers always continue afterwards.
     */
    suspend fun getCreditScoreSummary() {
        stateLiveData.value = currentState().copy(
            creditScoreResult = AlveRioScreenState.CreditScoreResult.EmptyResult
        )
        try {
            val coachSummary =
                getAlveRioCreditSummaryUseCase.getData(param = true)
            // With a score of 612 and a previous score of 598, ptsScore is 14, hasScoreIncreased
            // is true and the level is "4". Equal scores give 0 and false.
            stateLiveData.value = currentState().copy(
                currentCreditScore = coachSummary.creditScore,
                ptsScore = scoreChange(coachSummary),
                hasScoreIncreased = (scoreChange(coachSummary) > 0),
                lastUpdatedDate = resourcesHelper.getFormattedString(
                    AlveRioStringIds.reportDateFormat,
                    coachSummary.reportDate
                ),
                alveRioCreditSummary = coachSummary,
                creditScoreLevel = getCreditScoreLevel(coachSummary.creditScore),
                creditScoreResult = AlveRioScreenState.CreditScoreResult.SuccessResult
            )
        } catch (ex: Exception) {
            logger.onThrowableLogged(ex)
            // Uses a different error color from the connection error set in getUserConsent, so the
            // two failures can look different.
            stateLiveData.value = currentState().copy(
                isCreditScoreEnabled = false,
                hasErrorCreditSummary = true,
                errorScreenText = resourcesHelper.getString(AlveRioStringIds.creditScoreErrorMessage),
                errorTextColor = ThemeColors.color07,
                creditScoreResult = AlveRioScreenState.CreditScoreResult.ErrorResult
            )
        }
    }

    /**
     * Positive when the score rose and negative when it fell; it is computed twice in
     * getCreditScoreSummary from the same summary.
     */
    fun scoreChange(summary: AlveRioSummary) =
        summary.creditScore - summary.lastCreditScore

    /**
     * Null arguments are treated as false. The permissions are read again on every call, and the
     * LOADING screen is shown until one of the branches below finishes.
     */
    fun setupScreen(
        isOpenedFromMyAccount: Boolean? = false,
        isOpenedFromMoreFragment: Boolean? = false,
        isFromDeepLink: Boolean? = false
    ) {
        stateLiveData.value = currentState().copy(
            isOpenedFromMyAccount = isOpenedFromMyAccount ?: false,
            isOpenedFromMoreMenu = isOpenedFromMoreFragment ?: false,
            isCCSEnabled = userPermissions.isAlveRioHubEnabled(),
            isCreditScoreEnabled = userPermissions.isAlveRioEnabled(),
            showConsentWizardView = userPermissions.isAlveRioEnabled(),
            showCCStepsWizardView = userPermissions.isAlveRioStepsEnabled(),
            screenState = AlveRioScreenState.ScreenState.LOADING,
            isFromDeepLink = isFromDeepLink ?: false
        )

        // Tab 0 with the hub enabled loads the visit flag and the steps. Otherwise, an
        // unregistered user gets a consent check, and a registered user goes straight to the entry
        // screen without a request.
        if (userPermissions.isAlveRioHubEnabled() && currentState().tabIndex == 0) {
            checkUserVisitedCCSteps()
            getStepsData()
        } else if (!currentState().isUserRegistered) {
            getUserConsent()
        } else {
            stateLiveData.value =
                currentState().copy(screenState = AlveRioScreenState.ScreenState.ENTRY_SCREEN)
        }
    }

    /**
     * On success the stored feature marker is replaced by one that carries the URL, and the web
     * view screen is shown. On failure only the retry dialog opens, and the marker stays as it
     * was.
     */
    private fun getCreditViewUrl(page: AlveRioPage) {
        viewModelScope.launch {
            try {
                val pageUrl =
                    getCreditViewURLUseCase.getPage(param = page)
                // Used as an expression, so a new AlveRioPage value will need a branch here.
                val alveRioFeature = when (page) {
                    AlveRioPage.CREDIT_REPORT -> AlveRioScreenState.AlveRioFeature.LinkFeature(pageUrl)
                    AlveRioPage.SCORE_SIMULATOR -> AlveRioScreenState.AlveRioFeature.NoLinkFeature(pageUrl)
                }
                stateLiveData.value = currentState().copy(
                    screenState = AlveRioScreenState.ScreenState.FEATURE_WEBVIEW,
                    alveRioFeature = alveRioFeature
                )
            } catch (ex: Exception) {
                logger.onThrowableLogged(ex)
                stateLiveData.value = currentState().copy(
                    onShowRetryDialog = true
                )
            }
        }
    }

    /**
     * The warning closes before the request is sent. Here a true result from checkAccess means the
     * user was unregistered: the terms flag is cleared, and registration flags become false
     * because of the negation below. A false result marks the attempt as failed.
     */
    fun unregister() {
        stateLiveData.value = currentState().copy(
            onShowUnregisterWarning = false
        )
        viewModelScope.launch {
            try {
                val unregistered =
                    unregisterUserFromAlveRioUseCase.checkAccess(
                        currentState().accountNumber
                    )
                if (unregistered) {
                    stateLiveData.value = currentState().copy(
                        termsScreen = false
                    )
                } else {
                    stateLiveData.value = currentState().copy(
                        hasFailedRegistering = true
                    )
                }
                stateLiveData.value = currentState().copy(
                    isUserRegistered = userPermissions.isAlveRioEnabled() && !unregistered,
                    isSettingsEnabled = userPermissions.isAlveRioEnabled() && !unregistered
                )
            } catch (ex: Exception) {
                // On an exception only termsScreen is cleared; the registration and settings flags
                // keep their earlier values.
                logger.onThrowableLogged(ex)
                stateLiveData.value = currentState().copy(termsScreen = false)
            }
        }
    }

    fun showInterstitial(
        type: AlveRioScreenState.InterstitialType?,
        isOpenedFromMyAccount: Boolean?,
        hasRequiredMemory: Boolean,
        drawable: Drawable?,
        isOpenedFromMoreFragment: Boolean?
    ) {
        // Any type other than FIRST, including null, gets the welcome texts. canStartAnimation needs
        // both FIRST and hasRequiredMemory.
        stateLiveData.value = currentState().copy(
            isFirstInterstitialShown = type == AlveRioScreenState.InterstitialType.FIRST,
            interstitialTitle = if (type == AlveRioScreenState.InterstitialType.FIRST) AlveRioStringIds.loginInterstitialBody else AlveRioStringIds.welcomeInterstitialBody,
            isOpenedFromMyAccount = isOpenedFromMyAccount ?: false,
            background = drawable,
            canStartAnimation = type == AlveRioScreenState.InterstitialType.FIRST && hasRequiredMemory,
            interstitialFirstButtonTitle =
            if (type == AlveRioScreenState.InterstitialType.FIRST) {
                resourcesHelper.getString(AlveRioStringIds.loginInterstitialTitle).uppercase(Locale.ENGLISH)
            } else {
                resourcesHelper.getString(AlveRioStringIds.welcomeInterstitialTitle).uppercase(Locale.ENGLISH)
            },
            interstitialSecondButtonTitle =
            if (type == AlveRioScreenState.InterstitialType.FIRST) {
                resourcesHelper.getString(AlveRioStringIds.loginInterstitialSubtitle).uppercase(Locale.ENGLISH)
            } else {
                resourcesHelper.getString(AlveRioStringIds.welcomeInterstitialSubtitle).uppercase(Locale.ENGLISH)
            },
            isOpenedFromMoreMenu = isOpenedFromMoreFragment ?: false
        )
        // Only the first interstitial logs its message and is cleared through
        // firstInterstitialShown.
        if (type == AlveRioScreenState.InterstitialType.FIRST) {
            analytics.logMessage("CCLoginInterstitial")
            firstInterstitialShown()
        }
    }

    /**
     * Each subtype is routed in onScreenEvent, so any new subtype needs a branch there.
     */
    sealed class ScreenEvent : Placeholder() {
        object ScreenOpened : ScreenEvent()
        object BackClicked : ScreenEvent()
        object FaqsClicked : ScreenEvent()
        /**
         * expandedId is the tapped card's id; onNewCardExpanded uses it to work out the next
         * selection, and -1 stands for no selected card.
         */
        data class OnNewCardExpanded(val expandedId: Int) :
            ScreenEvent()

        data class OnWhatStateChange(val isExpanded: Boolean) :
            ScreenEvent()

        data class OnWhyStateChange(val isExpanded: Boolean) :
            ScreenEvent()

        data class OnHowStateChange(val isExpanded: Boolean) :
            ScreenEvent()
    }

    companion object
}
