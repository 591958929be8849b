package uk.co.alviro.feature_faster_payments

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.model.CreatePaymentPayload
import app.model.FasterPayment
import app.webview.WebViewEventListener
import analytics.AnalyticsLogger
import kotlinx.coroutines.launch
import logging.Logger
import payments.CreatePaymentUseCase
import payments.GetPayOnlineAmountsUseCase
import java.util.Date
import uk.co.alviro.creditcard.core.NewDayException
import uk.co.alviro.creditcard.core.Unknown
import uk.co.alviro.creditcard.core.ui.base.BaseViewModel
import uk.co.alviro.creditcard.core.utils.analytics.AnalyticConstants
import uk.co.alviro.creditcard.core.utils.daysBetweenDates
import uk.co.alviro.creditcard.core.utils.daysUntil
import uk.co.alviro.creditcard.core.utils.formatTwoDecimals
import uk.co.alviro.creditcard.core.utils.parseDateOrNow
import uk.co.alviro.creditcard.shared_usecases.GetAccountFullDetailsUseCase

class FasterPaymentViewModel(
    private val getPayOnlineAmountsUseCase: GetPayOnlineAmountsUseCase,
    private val getAccountFullDetailsUseCase: GetAccountFullDetailsUseCase,
    private val createPaymentUseCase: CreatePaymentUseCase,
    private val analytics: AnalyticsLogger,
    private val logger: WebViewEventListener
) : BaseViewModel() {
    sealed class ViewState {
        /**
         * State which shows the chosen amount for confirmation.
         */
        object Ready : ViewState()

        /**
         * State which shows feature not currently available.
         */
        object TechnicalIssue : ViewState()

        /**
         * Custom amount state.
         */
        object CustomAmount : ViewState()

        /**
         * State which shows options for amount to pay.
         */
        object SelectAmount : ViewState()
    }

    sealed class NavigationEvent {
        /**
         * Pay online details have loaded.
         */
        object PaymentSuccess: NavigationEvent()

        /**
         * Show error.
         */
        data class Error(val error: NewDayException) : NavigationEvent()
    }

    /**
     * Derived from whether the account has a Direct Debit and how far away the payment due date
     * is.
     */
    sealed class DirectDebitStatus {
        object DirectDebitLate : DirectDebitStatus()
        object DirectDebitDueSoon : DirectDebitStatus()
        object NoDirectDebit : DirectDebitStatus()
    }

    /**
     * Temp holder of user chosen amount.
     */
    var payAmount = 0.0

    /**
     * Whether the account's PD36 setting is on.
     */
    var pd36On = false
        /**
         * Set only from account details in getPayOnlineDetails.
         */
        private set

    /**
     * Holder for the amounts returned for faster payments.
     */
    var fasterPayment = FasterPayment(null, emptyList())

    /**
     * Which payment option has been selected @PaymentOption.
     */
    var paymentOption = PaymentOption.NONE
    val loadingLiveData = MutableLiveData<Boolean>()
    val viewStateLiveData = MutableLiveData<ViewState>()
    val navigationLiveData = MutableLiveData<NavigationEvent>()
    val paymentResultLiveData = MutableLiveData<PaymentResult?>()

    /**
     * directDebitStatus is set from getDirectDebitStatus once account details have loaded.
     */
    var directDebitStatus: DirectDebitStatus = DirectDebitStatus.NoDirectDebit
        private set

    enum class PaymentOption(val value: String) {
        /**
         * Label associated to Current balance option.
         */
        CURRENTBALANCE("CurrentBalance"),

        /**
         * Label associated to Boosted amount option.
         */
        BOOSTED("Boosted"),

        /**
         * Label associated to Statement amount option.
         */
        STATEMENT("Statement"),

        /**
         * Label associated to Requested amount option.
         */
        REQUESTED("Requested"),

        /**
         * Label associated to Custom amount option.
         */
        CUSTOM("Custom"),

        /**
         * No option selected.
         */
        NONE("None"),
    }

    /**
     * Success carries the URL returned by the create-payment request.
     */
    sealed class PaymentResult {
        data class Success(val url: String) : PaymentResult()
        object Failure : PaymentResult()
    }

    /**
     * Checks if amount input is above current balance.
     */
    fun isAboveCurrentBalance(amountInput: String) =
        amountInput.toDouble() > fasterPayment.currentBalanceAmount

    /**
     * Checks payAmount against Contractual Amount.
     */
    fun isAtOrBelowContractual() = payAmount <= fasterPayment.contractualAmount

    /**
     * Checks amount input is valid when processing custom amount input.
     */
    fun isValidCustomAmount(amountInput: String): Boolean {
        if (amountInput.isBlank()) {
            return false
        }

        // Text that does not parse as a number becomes 0.0 and is rejected. The smallest accepted
        // value is 0.01, so "abc" and "0.005" fail while "0.01" passes.
        return (amountInput.toDoubleOrNull() ?: 0.0) >= 0.01
    }

    fun logCustomAmountScreen() = analytics.logScreenView(AnalyticConstants.ScreenNames.FP_CUSTOM_AMOUNT)

    fun logCustomAmountContinue() =
        analytics.logButtonTap(AnalyticConstants.ScreenNames.FP_CUSTOM_AMOUNT, AnalyticConstants.ButtonNames.CONTINUE)

    fun logCmpInfoTap() = analytics.logButtonTap(AnalyticConstants.ScreenNames.FP_CUSTOM_AMOUNT, AnalyticConstants.ButtonNames.FP_CMP_INFO)

    fun logSelectAmountScreen() = analytics.logScreenView(AnalyticConstants.ScreenNames.FP_SELECT_AMOUNT)

    fun logSelectAmountContinue() =
        analytics.logButtonTap(AnalyticConstants.ScreenNames.FP_SELECT_AMOUNT, AnalyticConstants.ButtonNames.CONTINUE)

    fun logBoostedInfoTap() = analytics.logButtonTap(AnalyticConstants.ScreenNames.FP_SELECT_AMOUNT, AnalyticConstants.ButtonNames.FP_BOOSTED_INFO)

    fun logConfirmAmount() = analytics.logMessage("FPConfirmAmount")
    fun logTechIssue() = analytics.logMessage("FPTechIssue")

    /**
     * A supplied amount skips amount selection and goes straight to confirmation. A null amount
     * shows the selection screen.
     */
    fun start(amount: Double?) {
        logger.onPageStarted("start faster payments, amountPresent=${amount != null}")
        if (amount != null) {
            payAmount = amount
            logConfirmAmount()
            viewStateLiveData.postValue(ViewState.Ready)
        } else {
            logSelectAmountScreen()
            viewStateLiveData.postValue(ViewState.SelectAmount)
        }
    }

    /**
     * Reads the current value, so a state queued by postValue but not yet applied is not seen.
     */
    fun isNotTechnicalIssue() = viewStateLiveData.value !is ViewState.TechnicalIssue

    /**
     * Gets the Direct Debit status of the account from the days until the payment due date.
     */
    fun getDirectDebitStatus(hasDD: Boolean, paymentDueDate: String?): DirectDebitStatus {
        val dueDateDays =
            paymentDueDate?.let { daysBetweenDates(Date(), it.parseDateOrNow("yyyy-MM-dd'T'HH:mm:ss")) }
        val daysUntil = paymentDueDate?.let { daysUntil(Date() to it.parseDateOrNow("yyyy-MM-dd'T'HH:mm:ss")) }

        // check due soon first so it isn't reported as late
        return when {
            // Due-soon is tested before late, so a due date 0 to 3 days away reports DueSoon even
            // when daysUntil is also above 3. A null due date becomes -1 for both values and falls
            // through to NoDirectDebit. The same happens whenever hasDD is false.
            hasDD && (dueDateDays ?: -1) in directDebitDaysRange -> DirectDebitStatus.DirectDebitDueSoon
            hasDD && (daysUntil ?: -1) > 3 -> DirectDebitStatus.DirectDebitLate
            else -> DirectDebitStatus.NoDirectDebit
        }
    }

    /**
     * Fires request to create a payment and posts the result.
     */
    fun createPayment() {
        // Clears any earlier Success or Failure so observers do not act on a stale result before
        // the new request finishes.
        paymentResultLiveData.postValue(null)

        viewModelScope.launch {
            try {
                loadingLiveData.value = true

                // The amount is sent as a two-decimal string in GBP.
                val payload = CreatePaymentPayload(payAmount.formatTwoDecimals(), "GBP")
                logger.onPageStarted("create payment")
                val url = createPaymentUseCase.execute(payload)

                loadingLiveData.value = false
                paymentResultLiveData.value = PaymentResult.Success(url)

            } catch (e: Exception) {
                logger.onThrowableLogged(e)
                loadingLiveData.value = false
                paymentResultLiveData.value = PaymentResult.Failure
            }
        }
    }

    /**
     * Gets the refresh mode based on if contractual has been selected.
     */
    fun getRefreshClientMode(): Int = when (payAmount) {
        // This is an exact Double comparison. CONTRACTUAL is returned only when payAmount equals
        // contractualAmount exactly, for example when that option's amount was copied into
        // payAmount.
        fasterPayment.contractualAmount -> RefreshClient.CONTRACTUAL
        else -> RefreshClient.DEFAULT
    }

    /**
     * Loads pay online amounts and account details.
     */
    fun getPayOnlineDetails() {
        viewModelScope.launch {
            try {
                // The outer finally clears the loading flag on every exit path, including
                // coroutine cancellation, which the inner catch does not cover.
                try {
                    loadingLiveData.value = true
                    logger.onPageStarted("get pay online details")

                    // fasterPayment is replaced before account details load. If the
                    // account-details call throws, the new amounts stay but PaymentSuccess is not
                    // posted.
                    fasterPayment = getPayOnlineAmountsUseCase.execute(Unit)

                    val accountDetails =
                        getAccountFullDetailsUseCase.getAccountFullDetails(param = false)
                    pd36On = accountDetails.pd36.isInPD36
                    directDebitStatus = getDirectDebitStatus(
                        accountDetails.hasDirectDebit,
                        accountDetails.paymentDueDate
                    )

                    navigationLiveData.value = NavigationEvent.PaymentSuccess

                } catch (e: Exception) {
                    logger.onThrowableLogged(e)
                    // Unknown only re-enables back navigation and posts no error event. Other
                    // NewDayExceptions send the Error navigation event, and any other exception is
                    // only logged.
                    when (e) {
                        is Unknown -> backEnabled.value = true
                        is NewDayException -> navigationLiveData.value = NavigationEvent.Error(e)
                        else -> Logger.logError(e, null)
                    }
                }
            } finally {
                loadingLiveData.value = false
            }
        }
    }

    fun onAmountConfirmed() {
        logConfirmAmount()
        // Clears the previous payment result so the confirmation screen starts without one.
        paymentResultLiveData.postValue(null)
        viewStateLiveData.postValue(ViewState.Ready)
    }

    /**
     * Try again after a failed payment: sends the create-payment request again for the same amount.
     */
    fun retryPayment() = createPayment()

    fun showTechnicalIssue() {
        logTechIssue()
        viewStateLiveData.postValue(ViewState.TechnicalIssue)
    }

    fun showCustomAmount() {
        logCustomAmountScreen()
        viewStateLiveData.postValue(ViewState.CustomAmount)
    }

    private companion object {
        /**
         * Inclusive range, so 0, 1, 2 and 3 days all count as due soon.
         */
        private val directDebitDaysRange = IntRange(0, 3)
    }
}
