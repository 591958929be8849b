/*
 * ViewCardViewModel holds the LiveData state for a card-details screen. It loads the account
 * summary into CardDetails, fetches the CVV on request, switches biometric token storage on or
 * off, and drives adding the card to Google Pay. The init block starts the card load and the
 * biometrics check, then watches the repository's login-state flow to keep walletPromptVisible
 * matching isFirstTime. When SessionFlags.isEnabled is set, the wallet flow skips the offer
 * lookup: it waits, initialises the wallet and marks the card as added. Work is launched on
 * viewModelScope, so it is cancelled when the view model is cleared.
 */
package uk.co.alviro.creditcard.ui.orion.view_card

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.webview.WebViewEventListener
import app.model.AccountSummaryModel
import app.model.CardDetails
import app.model.CvvWrapper
import app.model.PaymentCardHolder
import config.FeatureToggles
import permissions.UserPermissions
import app.core.DispatcherProvider
import logging.Logger
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import uk.co.alviro.creditcard.bip.usecase.GetAccountSummaryUseCase
import uk.co.alviro.creditcard.core.repo.GooglePayHandler
import uk.co.alviro.creditcard.core.repo.SessionFlags
import uk.co.alviro.creditcard.core.repo.SessionRepository
import uk.co.alviro.creditcard.core.ui.base.BaseViewModel
import uk.co.alviro.creditcard.core.utils.ClipboardSettings
import uk.co.alviro.creditcard.credit_coach.usecase.CanShowAlveRioInterstitialUseCase
import uk.co.alviro.creditcard.model.AppState
import uk.co.alviro.creditcard.shared_usecases.GetAccountSummaryUseCase2
import uk.co.alviro.creditcard.shared_usecases.GetOfferUseCase
import uk.co.alviro.creditcard.shared_usecases.ResetBioStateUseCase
import uk.co.alviro.creditcard.shared_usecases.StoreBoundTokenWhenBioEnabledUseCase
import app.launch.ScreenRedirect

class ViewCardViewModel(
    private val getAccountSummaryUseCase: GetAccountSummaryUseCase,
    private val getCVVUseCase: GetAccountSummaryUseCase2,
    private val featureToggles: FeatureToggles,
    private val walletRepository: SessionRepository,
    private val getOPCUseCase: GetOfferUseCase,
    private val googlePayManager: GooglePayHandler,
    private val appState: AppState,
    private val storeBoundTokenWhenBioEnabledUseCase: StoreBoundTokenWhenBioEnabledUseCase,
    private val resetBioStateUseCase: ResetBioStateUseCase,
    private val privateStore: ClipboardSettings,
    private val permissionsProvider: UserPermissions,
    private val dispatchers: DispatcherProvider,
    private val acquisitionActivityProvider: ScreenRedirect,
    private val logger: WebViewEventListener,
    private val canShowAlveRioInterstitialUseCase: CanShowAlveRioInterstitialUseCase,
) : BaseViewModel() {
    /**
     * Set to true just before a wallet add starts in either branch of addToWallet, and cleared
     * only by resetWalletAdded; this class never reads it.
     */
    var walletAddRequested = false
    val biometricsEnabled: MutableLiveData<Boolean> = MutableLiveData<Boolean>()
    val walletPromptVisible: MutableLiveData<Boolean> = MutableLiveData<Boolean>()

    val loading: MutableLiveData<Boolean> = MutableLiveData<Boolean>()
    val cvv: MutableLiveData<CvvWrapper?> = MutableLiveData<CvvWrapper?>()
    val loadError: MutableLiveData<Throwable?> = MutableLiveData<Throwable?>()
    val cardDetails: MutableLiveData<CardDetails?> = MutableLiveData<CardDetails?>()
    /**
     * canAddToWallet starts true and walletAvailable starts false until refreshCanAddToWallet and
     * refreshWalletAvailable post permission-based values.
     */
    val canAddToWallet: MutableLiveData<Boolean> = MutableLiveData(true)
    val walletAvailable: MutableLiveData<Boolean> = MutableLiveData(false)
    val walletAdded: MutableLiveData<Boolean?> = MutableLiveData(false)

    /**
     * Mutable backing field, exposed read-only as alveRioInterstitial, so only
     * checkAlveRioInterstitial can change it.
     */
    private val alveRioInterstitialState = MutableLiveData<Boolean?>(false)
    val alveRioInterstitial: LiveData<Boolean?> = alveRioInterstitialState

    init {
        viewModelScope.launch {
            // loadCardDetails and checkIfBiometricsEnabled each launch their own coroutine, so the
            // steps below run without waiting for either of them to finish.
            loadCardDetails()
            checkIfBiometricsEnabled()
            if (SessionFlags.isEnabled) {
                walletRepository.setLoggedIn(false)
            }

            walletPromptVisible.postValue(walletRepository.isFirstTime())

            // collectLatest suspends this coroutine for as long as the scope lives, and each new
            // login-state emission cancels the handling of the previous one.
            walletRepository.getLoginStateFlow().collectLatest {
                Logger.debug("Status of wallet load changed")
                // On each emission isFirstTime is re-read on the io dispatcher, which is why
                // postValue is used rather than setValue.
                withContext(dispatchers.io) {
                    walletPromptVisible.postValue(walletRepository.isFirstTime())
                }
            }
        }
    }

    private fun checkIfBiometricsEnabled() {
        viewModelScope.launch {
            biometricsEnabled.postValue(featureToggles.getIsBiometricsEnabled())
        }
    }

    /**
     * Maps only four summary fields: card number, signature name, expiry date and APR. All other
     * summary data is dropped.
     */
    private fun toCardDetails(summary: AccountSummaryModel): CardDetails {
        return CardDetails(
            cardNumber = summary.cardNumber,
            embossedName = summary.customerSignatureName,
            expiry = summary.cardExpiryDate,
            interestRate = summary.aprAsDecimal
        )
    }

    /**
     * Private overload. It runs the Google Pay add on the io dispatcher, using the offer's
     * paymentCard and a fixed label.
     */
    private suspend fun addToWallet(
        activity: FragmentActivity,
        opc: PaymentCardHolder
    ) {
        withContext(dispatchers.io) {
            googlePayManager.addCardToWallet(activity, opc.paymentCard, "Pulse Card")
        }
    }

    fun refreshCanAddToWallet() {
        canAddToWallet.postValue(permissionsProvider.isCreditScoreEnabled())
    }

    fun resetWalletAdded() {
        walletAddRequested = false
        walletAdded.postValue(false)
    }

    fun loadCardDetails() {
        // Only a completed load short-circuits. Two calls made before the first request finishes
        // will both fetch.
        if (cardDetails.value != null) {
            return
        }

        viewModelScope.launch {
            try {
                // setValue is valid here because viewModelScope launches on the main dispatcher.
                // The finally block clears loading on both success and failure.
                loading.setValue(true)
                cardDetails.setValue(toCardDetails(getAccountSummaryUseCase.execute(false)))
            } catch (e: Exception) {
                loadError.setValue(e)
            } finally {
                loading.setValue(false)
            }
        }
    }

    fun onGetCvv() {
        viewModelScope.launch {
            try {
                // On failure the error is only logged, and cvv keeps its previous value.
                cvv.setValue(getCVVUseCase.getAccountSummary(false))
            } catch (e: Exception) {
                logger.onThrowableLogged(e)
            }
        }
    }

    fun logout() {
        viewModelScope.launch {
            // The chat manager is cleared only after awaitReady returns.
            acquisitionActivityProvider.awaitReady()
            appState.clearChatManagerWhenSwitchUser()
        }
    }

    fun onBiometricsOptionChanged(enabled: Boolean) {
        viewModelScope.launch {
            if (enabled) {
                storeBoundTokenWhenBioEnabledUseCase.execute(Unit)
            } else {
                resetBioStateUseCase.execute(Unit)
            }
        }
    }

    fun clearClipboard() {
        // Only records a flag in privateStore. The clipboard itself is not touched here.
        privateStore.setShouldClearClipboard(true)
    }

    fun isFirstTime(): Boolean {
        return walletRepository.isFirstTime()
    }

    /**
     * Returns silently when there is no activity or no wallet, leaving loading unchanged.
     */
    fun addToWallet(activity: FragmentActivity?) {
        if (activity == null) {
            return
        }

        if (!googlePayManager.isWalletAvailable) {
            return
        }

        viewModelScope.launch {
            loading.postValue(true)
            if (SessionFlags.isEnabled) {
                walletAddRequested = true
                // Session-flag path. No offer is fetched and the activity is unused. After a 2000
                // ms delay on the default dispatcher, initWallet runs, then loading, the prompt
                // and walletAdded are posted.
                withContext(dispatchers.defaultDispatcher) {
                    delay(2000)
                    googlePayManager.initWallet()
                    loading.postValue(false)
                    walletPromptVisible.postValue(true)
                    walletAdded.postValue(true)
                }
            } else {
                try {
                    // The offer is fetched first, so walletAddRequested becomes true only if
                    // getOffer succeeds. The finally block clears loading even when the fetch or
                    // the wallet add throws.
                    val opc = getOPCUseCase.getOffer(false)
                    walletAddRequested = true
                    addToWallet(activity, opc)
                } catch (e: Exception) {
                    logger.onThrowableLogged(e)
                } finally {
                    loading.setValue(false)
                }
            }
        }
    }

    fun checkAlveRioInterstitial() {
        viewModelScope.launch {
            try {
                // On failure the error is logged, and the interstitial state keeps its last value,
                // which is initially false.
                val shouldShow = canShowAlveRioInterstitialUseCase.execute(false)
                alveRioInterstitialState.postValue(shouldShow)
            } catch (e: Exception) {
                logger.onThrowableLogged(e)
            }
        }
    }

    fun refreshWalletAvailable() {
        // walletAvailable mirrors isTrustedRetailersEnabled, while canAddToWallet mirrors
        // isCreditScoreEnabled. Both use postValue, so they can be called from any thread.
        walletAvailable.postValue(permissionsProvider.isTrustedRetailersEnabled())
    }
}
