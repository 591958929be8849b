/*
 * Holds the state of a direct debit screen in LiveData and plain fields, and drives five use cases
 * from coroutines in viewModelScope. startDirectDebit loads the account name and boost amount,
 * fetchDirectDebitDetails fills bank details and amounts from the saved direct debit,
 * validateDirectDebit checks the bank details, and updateDirectDebit and cancelDirectDebit submit
 * changes. All of these calls except fetchDirectDebitDetails raise fetchingLiveData during the
 * work and clear it afterwards. Every call routes the app's own exception type to errorLiveData
 * and hands any other exception to the logger. The public setters let the screen push its input
 * back into the same state.
 */
package uk.co.alviro.creditcard.direct_debit

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.directdebit.usecase.CheckDirectDebitUseCase
import app.directdebit.usecase.FetchDirectDebitUseCase
import app.directdebit.usecase.GetDirectDebitUseCase
import app.directdebit.usecase.UpdateDirectDebitUseCase
import app.directdebit.usecase.ValidateDirectDebitUseCase
import app.webview.WebViewEventListener
import java.math.BigDecimal
import kotlinx.coroutines.launch
import uk.co.alviro.android.dataclasses.AmountType
import uk.co.alviro.android.dataclasses.DDUpdateResponseData
import uk.co.alviro.android.dataclasses.ValidateDirectDebitData
import uk.co.alviro.creditcard.core.NewDayException
import uk.co.alviro.creditcard.core.ui.base.BaseViewModel
import uk.co.alviro.creditcard.core.utils.formatAsAmountText
import uk.co.alviro.creditcard.core.utils.formatAsDisplayAmount
import uk.co.alviro.creditcard.core.utils.isPositiveAmount
import uk.co.alviro.creditcard.core.utils.isValidAmountText

class DirectDebitViewModel(
    private val updateDirectDebitUseCase: UpdateDirectDebitUseCase,
    private val validateDirectDebitUseCase: ValidateDirectDebitUseCase,
    private val getDirectDebitDetailsUseCase: GetDirectDebitUseCase,
    private val cancelDirectDebitUseCase: CheckDirectDebitUseCase,
    private val accountDetailsUseCase: FetchDirectDebitUseCase,
    private val logger: WebViewEventListener,
) : BaseViewModel() {

    /**
     * Only emitSuccess, emitReset and setResult post these values.
     */
    sealed class ActionResult {
        object Pending : ActionResult()
        object Reset : ActionResult()
    }

    /**
     * Maps one-to-one onto AmountType through toAmountOption.
     */
    sealed class AmountOption {
        object BoostedAmountOption : AmountOption()
        object PaymentRequestedAmountOption : AmountOption()
        object FixedPaymentAmountOption : AmountOption()
        object FullBalanceAmountOption : AmountOption()
    }

    /**
     * cancelDirectDebit only ever posts Cancelled, so NotCancelled can arrive only through
     * setCancelResult.
     */
    sealed class CancelOutcome {
        object Cancelled : CancelOutcome()
        object NotCancelled : CancelOutcome()
    }

    val sortCodeLiveData = MutableLiveData<String>()
    val accountNumberLiveData = MutableLiveData<String>()
    /**
     * While this is null, updateDirectDebit does nothing. It is set by selectAmountType or
     * fetchDirectDebitDetails.
     */
    var amountType: AmountType? = null
    val otherAmountLiveData = MutableLiveData<BigDecimal>()
    val accountNameLiveData = MutableLiveData<String>()
    /**
     * Reading boostAmountText before startDirectDebit has loaded the account details throws
     * UninitializedPropertyAccessException.
     */
    lateinit var boostAmount: String
    val messageCodeLiveData = MutableLiveData<Int>()
    val errorLiveData = MutableLiveData<NewDayException>()
    val successLiveData = MutableLiveData<Boolean>()
    val resultLiveData = MutableLiveData<ActionResult>()
    val fetchingLiveData = MutableLiveData<Boolean>()
    val cancelResultLiveData = MutableLiveData<CancelOutcome>()
    val amountOptionLiveData = MutableLiveData<AmountOption>()
    val submittingLiveData = MutableLiveData<Boolean>()
    var isRefreshing = false
    var isWithinPaymentCycle = false
    /**
     * 0F.toString() is "0.0", so the start value is zero with scale 1. fetchDirectDebitDetails
     * overwrites it.
     */
    var paymentRequested: BigDecimal = 0F.toString().toBigDecimal()
    var dueDate = ""
    var issuedDate = ""
    var balance: BigDecimal = 0F.toString().toBigDecimal()
    /**
     * Throws if submittingLiveData has never been set. startDirectDebit sets it to false before
     * anything else.
     */
    val isSubmitting get() = submittingLiveData.value!!
    val isOtherAmountPresent get() = otherAmountLiveData.value.isPositiveAmount()
    val boostAmountText get() = boostAmount
    val otherAmountText get() = otherAmountLiveData.value?.formatAsDisplayAmount()

    /**
     * The when has no else branch, so a new AmountType constant stops this from compiling until a
     * branch is added.
     */
    private fun AmountType.toAmountOption(): AmountOption {
        return when (this) {
            AmountType.boostedPayment -> AmountOption.BoostedAmountOption
            AmountType.paymentRequested -> AmountOption.PaymentRequestedAmountOption
            AmountType.fullBalance -> AmountOption.FullBalanceAmountOption
            AmountType.fixedPayment -> AmountOption.FixedPaymentAmountOption
        }
    }

    fun isValidAmount(amount: String): Boolean {
        return amount.isValidAmountText()
    }

    /**
     * The setters below use postValue, which delivers on a later main-thread pass. Values assigned
     * directly inside the coroutines appear at once, so a posted value can land after a direct
     * assignment made later.
     */
    fun setMessageCode(code: Int) {
        messageCodeLiveData.postValue(code)
    }

    fun emitSuccess() {
        resultLiveData.postValue(ActionResult.Pending)
    }

    fun emitReset() {
        resultLiveData.postValue(ActionResult.Reset)
    }

    /**
     * Assigns value directly, so it must be called on the main thread.
     */
    fun setAccountNumber(accNum: String) {
        accountNumberLiveData.value = accNum
    }

    fun setResult(result: ActionResult) {
        resultLiveData.postValue(result)
    }

    fun setSubmitting(submitting: Boolean) {
        submittingLiveData.postValue(submitting)
    }

    fun setAmountOption(type: AmountOption) {
        amountOptionLiveData.postValue(type)
    }

    fun setCancelResult(result: CancelOutcome) {
        cancelResultLiveData.postValue(result)
    }

    /**
     * Text such as " 12.50 " becomes 12.50. Non-numeric text throws NumberFormatException, which
     * isValidAmount can rule out first.
     */
    fun setOtherAmount(otherAm: String) {
        otherAmountLiveData.postValue(otherAm.trim().toBigDecimal())
    }

    fun clearOtherAmount() {
        // Posts 0.0 with scale 1, the same scale as the zero defaults above.
        otherAmountLiveData.postValue(BigDecimal.ZERO.setScale(1))
    }

    fun setSortCode(sCode: String) {
        sortCodeLiveData.value = sCode
    }

    fun setLoading(state: Boolean) {
        fetchingLiveData.postValue(state)
    }

    fun selectAmountType(type: AmountType) {
        amountType = type
    }

    fun startDirectDebit() {
        viewModelScope.launch {
            try {
                submittingLiveData.value = false
                // These defaults are set synchronously, before the suspend call, so observers see
                // them even if the fetch fails.
                amountOptionLiveData.value = AmountOption.BoostedAmountOption
                setLoading(true)
                val accountDetails = accountDetailsUseCase.execute(Unit)
                // Falls back to the first name when the full name is empty.
                accountNameLiveData.value = accountDetails.fullName.ifEmpty { accountDetails.firstName }
                boostAmount = accountDetails.boostAmount.formatAsDisplayAmount()
                // isWithinPaymentCycle is read only here, to choose message code 13 over 12.
                if (isWithinPaymentCycle) {
                    messageCodeLiveData.value = 13
                } else {
                    messageCodeLiveData.value = 12
                }
            } catch (e: Exception) {
                if (e is NewDayException) {
                    errorLiveData.value = e
                } else {
                    logger.onThrowableLogged(e)
                }
            } finally {
                // Runs on success and failure alike, so the loading flag is always posted back to
                // false.
                setLoading(false)
            }
        }
    }

    fun updateDirectDebit() {
        // Returns silently when no type is chosen. Inside the coroutine, each !! throws if its
        // LiveData is unset; that exception is caught below and logged as a non-domain error.
        if (amountType == null) return
        viewModelScope.launch {
            try {
                setLoading(true)
                val modalContent = updateDirectDebitUseCase.execute(
                    UpdateDirectDebitRequest(
                        bankAccountNumber = accountNumberLiveData.value!!,
                        // The sort code is sent without its dashes
                        sortCode = sortCodeLiveData.value!!.replace("-", ""),
                        amountType = amountType!!,
                        otherAmount = otherAmountLiveData.value!!
                    )
                )
                // Any other response leaves the message code unchanged.
                when (modalContent) {
                    DDUpdateResponseData.successOutwithPaymentCycle -> {
                        messageCodeLiveData.value = 8
                    }

                    DDUpdateResponseData.successWithinPaymentCycle -> {
                        messageCodeLiveData.value = 7
                    }

                    else -> {}
                }
            } catch (e: Exception) {
                if (e is NewDayException) {
                    errorLiveData.value = e
                } else {
                    logger.onThrowableLogged(e)
                }
            } finally {
                setLoading(false)
            }
        }
    }

    fun cancelDirectDebit() {
        viewModelScope.launch {
            try {
                setLoading(true)
                // A false result sets no outcome; only the loading flag changes.
                if (cancelDirectDebitUseCase.execute(Unit)) {
                    cancelResultLiveData.value = CancelOutcome.Cancelled
                }
            } catch (e: Exception) {
                if (e is NewDayException) {
                    errorLiveData.value = e
                } else {
                    logger.onThrowableLogged(e)
                }
            } finally {
                setLoading(false)
            }
        }
    }

    fun validateDirectDebit() {
        // Skips the call when either bank detail is null or empty, so the !! reads below cannot
        // fail.
        if (accountNumberLiveData.value.isNullOrEmpty() || sortCodeLiveData.value.isNullOrEmpty()) {
            return
        }
        viewModelScope.launch {
            try {
                setLoading(true)
                // The sort code also loses its dashes here, so "12-34-56" is sent as "123456".
                val isValidateDD =
                    validateDirectDebitUseCase.execute(
                        ValidateDirectDebitData(
                            accountNumberLiveData.value!!,
                            sortCodeLiveData.value!!.replace("-", "")
                        )
                    )
                // A true result posts message code 6. A false result sets successLiveData to true
                // instead.
                if (isValidateDD) {
                    messageCodeLiveData.value = 6
                } else {
                    successLiveData.value = true
                }
            } catch (e: Exception) {
                if (e is NewDayException) {
                    errorLiveData.value = e
                } else {
                    logger.onThrowableLogged(e)
                }
            } finally {
                setLoading(false)
            }
        }
    }

    fun formatAmount(amount: BigDecimal): String {
        return amount.formatAsAmountText()
    }

    /**
     * Unlike the other calls, this one neither raises nor clears the loading flag, and it has no
     * finally block.
     */
    fun fetchDirectDebitDetails() {
        viewModelScope.launch {
            try {
                val directDebitData = getDirectDebitDetailsUseCase.execute(Unit)
                sortCodeLiveData.value = directDebitData.sortCode
                accountNumberLiveData.value = directDebitData.accountNumber
                accountNameLiveData.value = directDebitData.accountName
                amountType = directDebitData.amountType
                // Converts through the value's text form, so the BigDecimal keeps the digits of
                // that text. For example, 50.0 becomes 50.0 with scale 1.
                paymentRequested = directDebitData.paymentRequested.toString().toBigDecimal()
                dueDate = directDebitData.dueDate
                balance = directDebitData.balance.toString().toBigDecimal()
                issuedDate = directDebitData.issuedDate
                // Errors thrown by the earlier assignments stop this block part-way, leaving
                // earlier fields updated and later ones at their old values.
                otherAmountLiveData.value = directDebitData.otherAmount.toString().toBigDecimal()
                // Derived from the same amountType as the field above, so amountType and
                // amountOptionLiveData agree after a fetch.
                amountOptionLiveData.value = directDebitData.amountType.toAmountOption()
            } catch (e: Exception) {
                if (e is NewDayException) {
                    errorLiveData.value = e
                } else {
                    logger.onThrowableLogged(e)
                }
            }
        }
    }

    companion object
}
