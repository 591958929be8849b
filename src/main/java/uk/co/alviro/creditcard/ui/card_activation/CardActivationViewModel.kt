/*
 * Runs a card-activation flow. A card value from the manual-entry screen is stored first, then
 * sent to the activator. The result is published through the step LiveData, or through
 * activationLoading when the count of activated cards is not exactly one. Separately, the view
 * model asks whether a Google Wallet prompt may be shown, and on request fetches an offer and
 * pushes it for provisioning on the main thread, with walletLoading set around that work.
 * submitManualCard must run before activateCard, because activation returns without doing anything
 * while no card is stored.
 */
package uk.co.alviro.creditcard.ui.card_activation

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.cards.activation.CardActivator
import app.model.PaymentCardHolder
import app.webview.WebViewEventListener
import analytics.AnalyticsLogger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import uk.co.alviro.creditcard.core.repo.GooglePayHandler
import uk.co.alviro.creditcard.core.ui.base.BaseViewModel
import uk.co.alviro.creditcard.core.utils.analytics.AnalyticConstants
import uk.co.alviro.creditcard.gpay.usecase.CanShowGoogleWalletPromptUseCase
import uk.co.alviro.creditcard.shared_usecases.GetOfferUseCase

class CardActivationViewModel(
  private val activateCardUseCase: CardActivator,
  private val getOPCUseCase: GetOfferUseCase,
  private val googlePayManager: GooglePayHandler,
  private val analytics: AnalyticsLogger,
  private val canShowGoogleWalletPromptUseCase: CanShowGoogleWalletPromptUseCase,
  private val logger: WebViewEventListener,
) : BaseViewModel() {

    /**
     * Failure is emitted only by notifyFailure and Success only by onSuccessContinue; both are set
     * synchronously with value, so callers must be on the main thread.
     */
    sealed class CardActivationEvent {
        object Failure : CardActivationEvent()
        object Success : CardActivationEvent()
    }

    val events = MutableLiveData<CardActivationEvent>()

    /**
     * Set to true by addToGoogleWallet, by setWalletFlowStarted, or by onSuccessContinue when the
     * wallet is available; only onSuccessContinue reads it.
     */
    private var walletFlowStarted: Boolean = false

    /**
     * Holds 1 after resetActivation, 2 after one card is activated, 3 after an activation
     * exception, 4 after showStepFour, or any value passed to updateStep.
     */
    val step = MutableLiveData<Int>()
    val walletAvailable = MutableLiveData<Boolean>()
    var activationLoading = MutableLiveData<Boolean>()
        private set

    val walletLoading = MutableLiveData<Boolean>()

    private var pendingCard: String? = null

    /**
     * Starting at false means onSuccessContinue treats the wallet as unavailable until
     * checkIfCanPromptGoogleWallet posts a result.
     */
    init {
        walletAvailable.value = false
    }

    /**
     * Switches to the main dispatcher so that pushProvision is called on the UI thread with the
     * activity, using the fixed cardName as the display name.
     */
    private suspend fun pushGooglePayProvision(
        activity: FragmentActivity,
        opc: PaymentCardHolder
    ) = withContext(Dispatchers.Main) {
        googlePayManager.pushProvision(
            activity = activity,
            card = opc.paymentCard,
            cardDisplayName = cardName,
        )
    }

    fun trackAddToGoogleWalletTap() {
        analytics.logButtonTap(
            screenName = AnalyticConstants.ScreenNames.CA_SUCCESS,
            buttonName = AnalyticConstants.ButtonNames.ADD_TO_GPAY
        )
    }

    fun trackContinueSuccessTap() {
        analytics.logButtonTap(
            screenName = AnalyticConstants.ScreenNames.CA_SUCCESS,
            buttonName = AnalyticConstants.ButtonNames.CONTINUE
        )
    }

    fun trackManualScreenView() {
        analytics.logScreenView(
            screenName = AnalyticConstants.ScreenNames.CA_MANUAL,
        )
    }

    fun trackManualBackTap() {
        analytics.logButtonTap(
            screenName = AnalyticConstants.ScreenNames.CA_MANUAL,
            buttonName = AnalyticConstants.ButtonNames.BACK
        )
    }

    fun trackManualContinueTap() {
        analytics.logButtonTap(
            screenName = AnalyticConstants.ScreenNames.CA_MANUAL,
            buttonName = AnalyticConstants.ButtonNames.CONTINUE
        )
    }

    fun trackSuccessScreenView() {
        analytics.logScreenView(
            screenName = AnalyticConstants.ScreenNames.CA_SUCCESS,
        )
    }

    /**
     * A null card clears any earlier value, which turns a later activateCard into a no-op.
     */
    fun submitManualCard(card: String?) {
        trackManualContinueTap()
        pendingCard = card
    }

    fun setWalletFlowStarted(value: Boolean) {
        walletFlowStarted = value
    }

    fun showStepFour() { step.value = 4 }

    fun addToGoogleWallet(activity: FragmentActivity?) {
        trackAddToGoogleWalletTap()
        // The tap is logged even when the activity is null, and in that case nothing else happens.
        if (activity == null) return
        viewModelScope.launch {
            try {
                // Failures in getOffer or provisioning are only logged to the console, while the
                // outer finally clears walletLoading on success, on failure and on cancellation.
                try {
                    setWalletFlowStarted(true)
                    walletLoading.postValue(true)
                    val opc = getOPCUseCase.getOffer(false)
                    pushGooglePayProvision(activity, opc)
                } catch (e: Exception) {
                    analytics.logToConsole(
                        AnalyticConstants.LogType.DEBUG,
                        "Add to Google Wallet: TokenizePan - Get OPC failed : ${e.message}",
                    )
                }
            } finally {
                walletLoading.postValue(false)
            }
        }
    }

    fun checkIfCanPromptGoogleWallet() {
        viewModelScope.launch {
            // If the use case throws, the error goes to logger and walletAvailable keeps its
            // earlier value, which is false at first.
            try {
                val target = walletAvailable
                val shouldShow = canShowGoogleWalletPromptUseCase(Unit)
                target.postValue(shouldShow)
            } catch (e: Exception) {
                logger.onThrowableLogged(e)
            }
        }
    }

    fun resetActivation() {
        step.value = 1
        activationLoading.value = false
    }

    fun updateStep(position: Int) {
        step.value = position
    }

    /**
     * For example, cardsActivated of 1 posts step 2; a value of 0 or 2 posts activationLoading
     * true and leaves step unchanged; a thrown exception posts step 3.
     */
    fun activateCard() {
        val card = pendingCard ?: return
        viewModelScope.launch {
            try {
                val response = activateCardUseCase.activate(card)
                if (response.data.cardsActivated == 1) {
                    step.postValue(2)
                } else {
                    activationLoading.postValue(true)
                }
            } catch (e: Exception) {
                step.postValue(3)
            }
        }
    }

    fun notifyFailure() {
        events.value = CardActivationEvent.Failure
    }

    fun onSuccessContinue() {
        trackContinueSuccessTap()
        // This condition only changes walletFlowStarted. Success is emitted in every case.
        if (!walletFlowStarted && walletAvailable.value == true) {
            walletFlowStarted = true
        }
        events.value = CardActivationEvent.Success
    }

    private val cardName = "Pulse Card"

    companion object
}
