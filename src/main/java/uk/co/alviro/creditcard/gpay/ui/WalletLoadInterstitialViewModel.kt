/*
 * Backs the interstitial. addToGoogleWallet fetches the offer card and pushes it to Google Wallet
 * under cardDisplayName, while loadingState reports progress to the activity. The activity must
 * set cardDisplayName before addToGoogleWallet runs, because the lateinit property is read during
 * the push. Navigation to the main tab is passed to the navigator.
 */
package uk.co.alviro.creditcard.gpay.ui

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.webview.WebViewEventListener
import app.model.PaymentCardHolder
import uk.co.alviro.creditcard.core.repo.GooglePayHandler
import uk.co.alviro.creditcard.core.ui.base.BaseViewModel
import uk.co.alviro.creditcard.navigation.AppNavigator
import uk.co.alviro.creditcard.shared_usecases.GetOfferUseCase

/**
 * ViewModel used to handle business logic for WalletLoadInterstitialActivity.
 */
class WalletLoadInterstitialViewModel(
    private val getOPCUseCase: GetOfferUseCase,
    private val googlePayManager: GooglePayHandler,
    private val logger: WebViewEventListener,
    private val navigator: AppNavigator
) : BaseViewModel() {
    lateinit var cardDisplayName: String

    /**
     * Loading state - true if the activity is loading.
     */
    val loadingState: MutableLiveData<Boolean> = MutableLiveData()

    /**
     * Push the card details to Google Wallet.
     */
    private suspend fun googlePayPushProvision(
        activity: FragmentActivity,
        opc: PaymentCardHolder
    ) {
        // The push runs on the main dispatcher because it is given the activity, which belongs to
        // the main thread.
        withContext(Dispatchers.Main) {
            googlePayManager.pushProvision(activity, opc.paymentCard, cardDisplayName)
        }
    }

    fun addToGoogleWallet(activity: FragmentActivity?) {
        // A null activity ends the call without touching loadingState.
        if (activity == null) return
        viewModelScope.launch {
            try {
                loadingState.value = true // show loading
                val opc = getOPCUseCase.getOffer(false)
                googlePayPushProvision(activity, opc)
            } catch (e: Exception) {
                // Failures from fetching the offer or from the push are logged and not rethrown.
                // The finally block still hides the spinner.
                logger.onThrowableLogged(e)
            } finally {
                loadingState.value = false // hide loading
            }
        }
    }

    /**
     * Method used to navigate to Main Tab.
     */
    fun navigateToMain(activity: FragmentActivity) {
        navigator.navigateTo(
            activity,
            AppNavigator.Destination.MAIN_TAB_LAUNCH_FROM_LOGIN_ACTIVITY,
            null,
            activity,
            null,
            null,
            null
        )
    }
}
