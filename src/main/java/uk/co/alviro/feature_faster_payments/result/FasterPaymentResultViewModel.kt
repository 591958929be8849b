package uk.co.alviro.feature_faster_payments.result

import analytics.AnalyticsLogger
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.model.PaymentStatus
import app.webview.WebViewEventListener
import kotlinx.coroutines.launch
import payments.GetPaymentStatusUseCase
import uk.co.alviro.creditcard.core.model.data.PaymentStatusEnum
import uk.co.alviro.creditcard.core.ui.base.BaseViewModel

/**
 * Result of a pay-by-bank payment, shown when the bank returns to the app: loads the payment
 * status and tells the activity which screen to show and where the buttons lead.
 */
class FasterPaymentResultViewModel(
    private val getPaymentStatusUseCase: GetPaymentStatusUseCase,
    private val analytics: AnalyticsLogger,
    private val logger: WebViewEventListener
) : BaseViewModel() {

    sealed class ViewState {
        data class Success(val payment: PaymentStatus) : ViewState()
        data class Pending(val payment: PaymentStatus) : ViewState()
        data class Failure(val payment: PaymentStatus) : ViewState()
        object TechnicalIssue : ViewState()
    }

    sealed class NavigationEvent {
        /**
         * Leave the result screen.
         */
        object Close : NavigationEvent()

        /**
         * Start the pay-by-bank flow again.
         */
        object NewPayment : NavigationEvent()
    }

    val loadingLiveData = MutableLiveData<Boolean>()
    val viewStateLiveData = MutableLiveData<ViewState>()
    val navigationLiveData = MutableLiveData<NavigationEvent>()

    fun checkPaymentStatus() {
        viewModelScope.launch {
            loadingLiveData.value = true
            try {
                logger.onPageStarted("get faster payment status")
                val payment = getPaymentStatusUseCase.execute(Unit)
                viewStateLiveData.value = toViewState(payment)
            } catch (e: Exception) {
                logger.onThrowableLogged(e)
                analytics.logMessage("FPTechIssue")
                viewStateLiveData.value = ViewState.TechnicalIssue
            } finally {
                loadingLiveData.value = false
            }
        }
    }

    /**
     * A status the app does not know yet is shown as pending.
     */
    private fun toViewState(payment: PaymentStatus): ViewState = when (payment.status) {
        PaymentStatusEnum.COMPLETED -> ViewState.Success(payment)
        PaymentStatusEnum.REJECTED -> ViewState.Failure(payment)
        PaymentStatusEnum.PENDING, PaymentStatusEnum.UNKNOWN -> ViewState.Pending(payment)
    }

    /**
     * Done / close on any result screen.
     */
    fun onPrimaryClicked() {
        navigationLiveData.value = NavigationEvent.Close
    }

    /**
     * After a technical issue the status is fetched again; after a failed payment a new payment
     * is started.
     */
    fun onTryAgainClicked() {
        when (viewStateLiveData.value) {
            is ViewState.Failure -> navigationLiveData.value = NavigationEvent.NewPayment
            else -> checkPaymentStatus()
        }
    }
}
