/*
 * Drives a credit-coach summary screen. At construction it fetches the account number and an
 * interstitial decision; on calls from the screen it checks consent, registers or unregisters the
 * user, loads a credit summary and resolves feature page URLs. Each result goes into one of two
 * LiveData streams: uiState for screen events and interstitialState for the interstitial. Work
 * runs in viewModelScope coroutines that call suspend use cases and write LiveData on the main
 * thread. Plain fields hold the account number, consent flag, terms flag and summary between
 * calls, so registration calls send whatever account number fetchAccountNumber has stored by then.
 */
package uk.co.alviro.creditcard.credit_coach.summary

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.webview.WebViewEventListener
import app.model.AlveRioSummary
import config.RemoteConfig
import permissions.UserPermissions
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import uk.co.alviro.android.dataclasses.alverio.AlveRioPage
import uk.co.alviro.android.dataclasses.alverio.AlveRioUpdateUserRegistrationRequestData
import uk.co.alviro.creditcard.core.ui.base.BaseViewModel
import uk.co.alviro.creditcard.credit_coach.usecase.AppFlagUseCase
import uk.co.alviro.creditcard.credit_coach.usecase.CanShowAlveRioInterstitialUseCase
import uk.co.alviro.creditcard.credit_coach.usecase.AlveRioAccessUseCase
import uk.co.alviro.creditcard.credit_coach.usecase.AlveRioCheckUseCase
import uk.co.alviro.creditcard.credit_coach.usecase.AlveRioClearUseCase
import uk.co.alviro.creditcard.credit_coach.usecase.AlveRioDataUseCase
import uk.co.alviro.creditcard.credit_coach.usecase.AlveRioEligibilityUseCase
import uk.co.alviro.creditcard.credit_coach.usecase.AlveRioPageUseCase
import uk.co.alviro.creditcard.credit_coach.usecase.AlveRioRegistrationUseCase
import uk.co.alviro.creditcard.shared_usecases.GetAccountFullDetailsUseCase
import analytics.AnalyticsLogger

/**
 * Every constructor dependency is injected, so this class keeps no repository or network code of
 * its own; each public action maps to one or two use case calls plus a LiveData write.
 */
class AlveRioViewModel(

    private val getAlveRioConsentUseCase: AlveRioEligibilityUseCase,
    private val getAlveRioCreditSummaryUseCase: AlveRioDataUseCase,
    private val updateUserRegistrationUseCase: AlveRioRegistrationUseCase,
    private val registerUserForAlveRioUseCase: AlveRioCheckUseCase,
    private val unregisterUserFromAlveRioUseCase: AlveRioAccessUseCase,
    internal val setShowedAlveRioInterstitialUseCase: AlveRioClearUseCase,
    private val alveRioBannerAnimationUseCase: AppFlagUseCase,
    private val getCreditViewURLUseCase: AlveRioPageUseCase,
    private val getAccountFullDetailsUseCase: GetAccountFullDetailsUseCase,
    private val userPermissions: UserPermissions,
    private val analytics: AnalyticsLogger,
    private val logger: WebViewEventListener,
    private val canShowAlveRioInterstitialUseCase: CanShowAlveRioInterstitialUseCase,
) : BaseViewModel() {


    /**
     * Written only by postConsentState, so it stays false until a consent check has posted a
     * CONSENT event; requestConsentIfNeeded and isConsentGiven read it.
     */
    private var isConsented = false

    private var creditSummary: AlveRioSummary? = null
    /**
     * Set by the screen through setTermsAccepted and read in updateRegistrationWhenAcceptTCs to
     * pick the registration path.
     */
    private var termsAccepted = false
    /**
     * Holds the empty default until fetchAccountNumber's coroutine succeeds; if that call throws
     * it is never filled, and every registration call sends the empty value.
     */
    private var accountNumber: String = ""

    /**
     * One stream carries both lasting screen states (Loading, CONSENT, CREDIT_SUMMARY) and
     * one-shot actions (OpenHub, LearnMore, launches); as LiveData, an observer that attaches
     * later receives only the latest value.
     */
    sealed class ScreenEvent {
        object Loading : ScreenEvent()
        data class CONSENT(
            val consented: Boolean,
            val isCreditReportEnabled: Boolean,
            val isScoreSimulatorEnabled: Boolean,
            val isHubEnabled: Boolean,
            val isRepaymentCalculatorEnabled: Boolean,
        ) : ScreenEvent()

        object ShowError : ScreenEvent()
        data class CREDIT_SUMMARY(
            val alveRioCreditSummary: AlveRioSummary
        ) : ScreenEvent()

        object CreditSummaryFailed : ScreenEvent()
        object Reset : ScreenEvent()
        object Refresh : ScreenEvent()
        object OpenHub : ScreenEvent()
        object LearnMore : ScreenEvent()
        object OpenRepaymentCalculator : ScreenEvent()
        object ShowAlerts : ScreenEvent()
        object Unregistered : ScreenEvent()
        object Registered : ScreenEvent()
        data class TERMS_ERROR(val e: Exception) : ScreenEvent()
        data class CREDIT_HISTORY_CONSENT(val feature: Feature) : ScreenEvent()
        data class CREDIT_HISTORY_LAUNCH(val feature: Feature) : ScreenEvent()
        object ShowConsentRequired : ScreenEvent()
    }

    /**
     * The url is empty when a feature is first clicked and only holds a fetched page URL once
     * loadCreditViewUrl builds the instance for CREDIT_HISTORY_LAUNCH.
     */
    sealed class Feature(val url: String?) {
        class CreditReport(url: String?) : Feature(url)
        class ScoreSimulator(url: String?) : Feature(url)
    }

    sealed class InterstitialState {
        object Initial : InterstitialState()  // Initial state, also used when the check fails
        object Show : InterstitialState()     // Time to show the interstitial
        object Hide : InterstitialState()     // Time to hide the interstitial
    }

    /**
     * Internal rather than private, so code in the same module can post events directly; outside
     * callers only see the read-only uiState.
     */
    internal val mutableUiState = MutableLiveData<ScreenEvent>(ScreenEvent.Loading)
    val uiState: LiveData<ScreenEvent>
        get() = mutableUiState

    private val mutableInterstitialState = MutableLiveData<InterstitialState>(InterstitialState.Initial)
    val interstitialState: LiveData<InterstitialState>
        get() = mutableInterstitialState


    /**
     * Reassigns the starting values, then starts two independent coroutines whose completion order
     * is not fixed.
     */
    init {
        mutableUiState.value = ScreenEvent.Loading
        mutableInterstitialState.value = InterstitialState.Initial
        fetchAccountNumber()
        checkAlveRioInterstitial()
    }

    fun onRetryClicked() {
        mutableUiState.value = ScreenEvent.Refresh
    }

    /**
     * A true result from checkAccess posts Unregistered; a false result or any exception posts
     * Registered, so the screen stays in its registered state on failure.
     */
    fun unregisterUser() {
        viewModelScope.launch {
            try {
                val unregistered = unregisterUserFromAlveRioUseCase.checkAccess(getAccountNumber())
                withContext(Dispatchers.Main) {
                    if (unregistered) {
                        mutableUiState.value = ScreenEvent.Unregistered
                    } else {
                        mutableUiState.value = ScreenEvent.Registered
                    }
                }
            } catch (e: Exception) {
                withContext(Dispatchers.Main) {
                    mutableUiState.value = ScreenEvent.Registered
                }
            }
        }
    }

    /**
     * On success the screen first receives Registered, then whichever event loadCreditScoreSummary
     * posts; a false result or a thrown exception both end in TERMS_ERROR.
     */
    fun updateRegistrationWhenAcceptTCs() {
        viewModelScope.launch {
            try {
                var registered = false
                // Only when the permission flag is on and the user has accepted terms is a
                // registration update sent with true; otherwise the isAllowed check decides the
                // outcome.
                if (userPermissions.isAlveRioEnabled() && isTermsAccepted()) {
                    registered =
                        updateUserRegistrationUseCase.updateRegistration(
                            AlveRioUpdateUserRegistrationRequestData(
                                true,
                                getAccountNumber()
                            )
                        )
                } else {
                    registered = registerUserForAlveRioUseCase.isAllowed(getAccountNumber())
                }
                if (!registered) {
                    withContext(Dispatchers.Main) {
                        mutableUiState.value = ScreenEvent.TERMS_ERROR(Exception())
                    }
                } else {
                    withContext(Dispatchers.Main) {
                        mutableUiState.value = ScreenEvent.Registered
                    }
                    // Called inside the same coroutine, so the summary request starts only after
                    // Registered has been posted.
                    loadCreditScoreSummary()
                }
            } catch (e: Exception) {
                withContext(Dispatchers.Main) {
                    mutableUiState.value = ScreenEvent.TERMS_ERROR(Exception())
                }
            }
        }
    }

    /**
     * The value returned by updateRegistration is not inspected; any normal return posts Reset and
     * only an exception posts TERMS_ERROR carrying the caught exception.
     */
    fun updateRegistrationWhenDeclineTCs() {
        viewModelScope.launch {
            try {
                updateUserRegistrationUseCase.updateRegistration(
                    AlveRioUpdateUserRegistrationRequestData(
                        false,
                        getAccountNumber()
                    )
                )
                withContext(Dispatchers.Main) {
                    mutableUiState.value = ScreenEvent.Reset
                }
            } catch (e: Exception) {
                withContext(Dispatchers.Main) {
                    mutableUiState.value = ScreenEvent.TERMS_ERROR(e)
                }
            }
        }
    }


    fun loadUserConsent() {
        viewModelScope.launch {
            try {
                val consent = getAlveRioConsentUseCase.getEligibility(true)
                // Missing consent is tested before granted consent, and both of those cases post
                // CONSENT with consented false; only the else branch also loads the summary.
                when {
                    consent.isConsentMissing() -> {
                        withContext(Dispatchers.Main) {
                            postConsentState(consented = false)
                        }
                    }

                    !consent.isConsentGranted() -> {
                        withContext(Dispatchers.Main) {
                            postConsentState(consented = false)
                        }
                    }

                    else -> {
                        withContext(Dispatchers.Main) {
                            postConsentState(consented = true)
                        }
                        // Runs after CONSENT(true) is posted, so the screen sees the consent state
                        // before any summary or failure event.
                        loadCreditScoreSummary()
                    }
                }
            } catch (e: Exception) {
                withContext(Dispatchers.Main) {
                    mutableUiState.value = ScreenEvent.TERMS_ERROR(e)
                }
            }
        }
    }

    /**
     * Suspends rather than launching, so callers decide the coroutine; it is invoked from the
     * accept-terms and consent flows once the user is registered or consented.
     */
    suspend fun loadCreditScoreSummary() {
        try {
            val creditSummaryData = getAlveRioCreditSummaryUseCase.getData(true)
            withContext(Dispatchers.Main) {
                creditScoreSummary(creditSummaryData)
            }
        } catch (e: Exception) {
            // Any failure in the fetch or in creditScoreSummary replaces the current screen state
            // with CreditSummaryFailed.
            mutableUiState.value = ScreenEvent.CreditSummaryFailed
        }
    }



    fun onLearnMoreClicked() {
        analytics.logNamedEvent("CCHome", "LearnMore")
        mutableUiState.value = ScreenEvent.LearnMore
    }


    /**
     * The empty url only tags which feature the consent prompt is for; the real URL is fetched
     * later by onFeatureContinue.
     */
    fun onCreditReportClicked() {
        analytics.logNamedEvent("CCHome", "CreditReport")
        emitConsentFeature(Feature.CreditReport(""))
    }

    fun onScoreSimulatorClicked() {
        analytics.logNamedEvent("CCHome", "ScoreSimulator")
        emitConsentFeature(Feature.ScoreSimulator(""))
    }




    /**
     * Maps the feature back to its AlveRioPage and starts the URL fetch; the screen then receives
     * CREDIT_HISTORY_LAUNCH or ShowError.
     */
    fun onFeatureContinue(feature: Feature) {
        if (feature is Feature.CreditReport) {
            analytics.logNamedEvent("CCHome", "CreditReport_Continue")
            loadCreditViewUrl(AlveRioPage.CREDIT_REPORT)
        } else if (feature is Feature.ScoreSimulator) {
            analytics.logNamedEvent("CCHome", "ScoreSimulator_Continue")
            loadCreditViewUrl(AlveRioPage.SCORE_SIMULATOR)
        }
    }

    /**
     * Only logs analytics; the UI state is left as it was.
     */
    fun onFeatureCancel(feature: Feature) {
        if (feature is Feature.CreditReport) {
            analytics.logNamedEvent("CCHome", "CreditReport_Cancel")
        } else if (feature is Feature.ScoreSimulator) {
            analytics.logNamedEvent("CCHome", "ScoreSimulator_Cancel")
        }
    }

    /**
     * Reads the flag synchronously, while the two setters below write it from launched coroutines,
     * so a read straight after a setter may still see the old value.
     */
    fun shouldAnimateBanner(): Boolean = alveRioBannerAnimationUseCase.isAppFlagSet()

    fun setBannerAnimatedInSession(value: Boolean) {
        viewModelScope.launch {
            alveRioBannerAnimationUseCase.setAppFlag(value)
        }
    }

    fun setBannerScrolled(value: Boolean) {
        viewModelScope.launch {
            alveRioBannerAnimationUseCase.clearAppFlag(value)
        }
    }


    private fun emitConsentFeature(feature: Feature) {
        mutableUiState.value = ScreenEvent.CREDIT_HISTORY_CONSENT(feature)
    }

    /**
     * Posts nothing when consent has already been recorded, so repeated calls after a granted
     * consent have no effect.
     */
    fun requestConsentIfNeeded() {
        if (!isConsented) {
            mutableUiState.value = ScreenEvent.ShowConsentRequired
        }
    }

    fun setTermsAccepted(value: Boolean) {
        termsAccepted = value
    }

    fun isTermsAccepted() = termsAccepted

    fun setCreditSummary(value: AlveRioSummary?) {
        creditSummary = value
    }

    fun getCreditSummary() = creditSummary

    fun isConsentGiven() = isConsented

    /**
     * Positive when the score rose since the last report, e.g. 620 and 600 give 20; a drop gives a
     * negative value.
     */
    fun getScoreDelta(summary: AlveRioSummary) =
        summary.creditScore - summary.lastCreditScore

    /**
     * Ranges are contiguous and checked in order: 550 or below (including negatives) gives "1",
     * 551 gives "2", 603 gives "3", 627 gives "4", and 628 or above gives "5".
     */
    fun toCreditScoreBand(creditScore: Int) = when {
        creditScore <= 550 -> "1"
        creditScore in 551..565 -> "2"
        creditScore in 566..603 -> "3"
        creditScore in 604..627 -> "4"
        else -> "5"
    }


    fun setAccountNumber(no: String) {
        this.accountNumber = no
    }

    fun getAccountNumber() = this.accountNumber

    /**
     * The use case's boolean picks Show or Hide; a thrown exception is logged and the state goes
     * back to Initial, so observers can tell a failed check from a Hide decision.
     */
    fun checkAlveRioInterstitial() {
        viewModelScope.launch {
            try {
                val showInterstitial = canShowAlveRioInterstitialUseCase.execute(false)
                mutableInterstitialState.value =
                    if (showInterstitial) InterstitialState.Show else InterstitialState.Hide
            } catch (e: Exception) {
                logger.onThrowableLogged(e)
                mutableInterstitialState.value = InterstitialState.Initial
            }
        }
    }

    fun showLoadingState() {
        mutableUiState.value = ScreenEvent.Loading
    }

    /**
     * Appends the fragment to baseUrl as written, with no check for an existing fragment or
     * trailing slash.
     */
    fun buildAlertsUrl(remoteConfig: RemoteConfig): String {
        return remoteConfig.baseUrl + "#alerts-&-notifications"
    }

    /**
     * Uses the account details call only to store the account number; a failure is logged and
     * leaves the field unchanged.
     */
    fun fetchAccountNumber() {
        viewModelScope.launch {
            try {
                val data = getAccountFullDetailsUseCase.getAccountFullDetails(false)
                setAccountNumber(data.accountNumber)
            } catch (e: Exception) {
                logger.onThrowableLogged(e)
            }
        }
    }

    /**
     * The fetched URL becomes the Feature's url, so the launch event carries the page to open
     * while the click-time Feature only carried an empty string.
     */
    private fun loadCreditViewUrl(alveRioPage: AlveRioPage) {
        viewModelScope.launch {
            try {
                val creditViewUrl = getCreditViewURLUseCase.getPage(alveRioPage)
                // A when used as a value must be exhaustive, so any new AlveRioPage needs a
                // branch here.
                val feature = when (alveRioPage) {
                    AlveRioPage.CREDIT_REPORT -> Feature.CreditReport(creditViewUrl)
                    AlveRioPage.SCORE_SIMULATOR -> Feature.ScoreSimulator(creditViewUrl)
                }
                mutableUiState.value = ScreenEvent.CREDIT_HISTORY_LAUNCH(feature)
            } catch (e: Exception) {
                logger.onThrowableLogged(e)
                mutableUiState.value = ScreenEvent.ShowError
            }
        }
    }

    /**
     * The four feature flags are read from userPermissions at posting time, so each CONSENT event
     * reflects the permissions current at that moment.
     */
    internal fun postConsentState(consented: Boolean) {
        mutableUiState.value = ScreenEvent.CONSENT(
            consented = consented,
            isCreditReportEnabled = userPermissions.isAlveRioReportEnabled(),
            isScoreSimulatorEnabled = userPermissions.isAlveRioScoreSimulatorEnabled(),
            isHubEnabled = userPermissions.isAlveRioHubEnabled(),
            isRepaymentCalculatorEnabled = userPermissions.isAlveRioRepaymentCalculatorEnabled(),
        )
        // Set after the event is posted; later calls to requestConsentIfNeeded and isConsentGiven
        // rely on this value.
        isConsented = consented
    }
}
