/*
 * Backs a payment breakdown screen by loading the account and the latest statement balance,
 * formatting them into strings on one shared PayBreakdownUIModel, and tracking progress as
 * LOADING, LOADED or ERROR. Each state is written both to a LiveData and to the model's setState,
 * so views can watch either one. A separate call stores whether a direct debit is set up on the
 * same model.
 */
package uk.co.alviro.creditcard.accountsummary.pay_breakdown

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import uk.co.alviro.creditcard.accountsummary.StringResources
import uk.co.alviro.creditcard.accountsummary.model.PayBreakdownUIModel
import uk.co.alviro.creditcard.core.ui.base.BaseViewModel
import uk.co.alviro.creditcard.core.utils.formatCurrency
import uk.co.alviro.creditcard.core.utils.formatDatePattern
import uk.co.alviro.creditcard.shared_usecases.CanShowInstalmentsUseCase
import uk.co.alviro.creditcard.shared_usecases.GetAccountUseCase
import uk.co.alviro.creditcard.shared_usecases.GetMostRecentStatementBalanceUseCase
import uk.co.alviro.creditcard.shared_usecases.GetWelcomeContentUseCase

class PayBreakdownInterstitialViewModel(
    private val getGaldaLioWidgetsProgressUseCase: GetWelcomeContentUseCase,
    private val getAccountDetailsUseCase: GetAccountUseCase,
    private val getMostRecentStatementUseCase: GetMostRecentStatementBalanceUseCase,
    private val canShowInstalmentsUseCase: CanShowInstalmentsUseCase
): BaseViewModel() {

    /**
     * Both load methods fill this model in place rather than replacing it, so views bound to it
     * read the latest field values.
     */
    val payBreakdownUIModel = PayBreakdownUIModel()

    private val mutableState = MutableLiveData<PayBreakdownUIModel.State>()
    val state: LiveData<PayBreakdownUIModel.State> get() = mutableState

    /**
     * Runs independently of getAccountSummary. Its result only changes isDDSetUP, and any
     * exception keeps the previous value.
     */
    fun checkIfDirectDebitIsSetUp() {
        viewModelScope.launch {
            try {
                val setUps = getGaldaLioWidgetsProgressUseCase.getSetUps(Unit)
                payBreakdownUIModel.isDDSetUP = setUps.isDirectDebit
            } catch (ex: Exception) {
                // On failure the direct debit flag is left unchanged
            }
        }
    }

    fun getAccountSummary(context: Context) {
        viewModelScope.launch {
            mutableState.value = PayBreakdownUIModel.State.LOADING
            payBreakdownUIModel.setState(PayBreakdownUIModel.State.LOADING)
            // This is read before the try, so the flag is set before the account request starts.
            payBreakdownUIModel.isInstalmentsVisible = canShowInstalmentsUseCase.execute(Unit)

            try {
                val account = getAccountDetailsUseCase.getAccount(forceRefresh = true)
                val mostRecentStatementBalance = getMostRecentStatementUseCase.execute(Unit)
                val lastPaymentReceived = account.lastPaymentReceivedFormatted

                payBreakdownUIModel.paymentRequested = account.paymentRequestedAmount.formatCurrency()
                // A missing due date becomes an empty string, so this field is never null.
                payBreakdownUIModel.dueDate = account.paymentDueDate?.formatDatePattern("dd MMMM yyyy") ?: ""
                payBreakdownUIModel.contractualMinPayment = account.nextMinimumPaymentAmount.formatCurrency()
                payBreakdownUIModel.recommendedExtraPayment = account.recommendedExtraPaymentAmount.formatCurrency()
                // Whether a last payment exists is judged from its formatted text: an empty string
                // means there is none.
                payBreakdownUIModel.hasLastPayment = lastPaymentReceived.isNotEmpty()
                payBreakdownUIModel.lastPaymentReceivedInfo =
                    context.getString(StringResources.last_payment_received_info, account.lastPaymentFormatted,
                        account.lastPaymentReceivedDate?.formatDatePattern("dd MMMM yyyy"))
                payBreakdownUIModel.mostRecentStatementBalance = mostRecentStatementBalance?.formatCurrency() ?: ""
                payBreakdownUIModel.currentBalance = account.currentBalanceAmount.formatCurrency()

                // LOADED is set only after every field is written, so observers of either state
                // see a complete model.
                mutableState.value = PayBreakdownUIModel.State.LOADED
                payBreakdownUIModel.setState(PayBreakdownUIModel.State.LOADED)
            } catch (ex: Exception) {
                // Any exception from the use cases or from formatting lands here. Fields written
                // before the failure keep their new values.
                mutableState.value = PayBreakdownUIModel.State.ERROR
                payBreakdownUIModel.setState(PayBreakdownUIModel.State.ERROR)
            }
        }
    }

}
