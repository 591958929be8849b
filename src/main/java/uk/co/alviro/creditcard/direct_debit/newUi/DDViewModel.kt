/*
 * Runs a direct debit setup journey. It keeps one immutable DDScreenState in LiveData, and every
 * user action swaps in a modified copy that screens observe through screenState. Customer details
 * load on creation. Choosing a payment type routes to that type's screen, and the flow then moves
 * through bank detail validation, confirmation and summary before the update use case submits the
 * mandate. Most steps log a screen view or button tap tagged with journeyName, so setDdOrigin
 * should run early for the tag to carry a value. Network calls run in viewModelScope, raise
 * isRequestPending around the call and open the error dialogue on failure.
 */
package uk.co.alviro.creditcard.direct_debit.newUi

import analytics.AnalyticsLogger
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import java.math.BigDecimal
import kotlinx.coroutines.launch
import app.webview.WebViewEventListener
import uk.co.alviro.android.dataclasses.AmountType
import uk.co.alviro.android.dataclasses.DDUpdateResponseData
import uk.co.alviro.android.dataclasses.ValidateDirectDebitData
import uk.co.alviro.creditcard.core.NewDayException
import uk.co.alviro.creditcard.core.ui.base.BaseViewModel
import uk.co.alviro.creditcard.core.utils.amountPattern
import uk.co.alviro.creditcard.core.utils.analytics.AnalyticConstants.ButtonNames
import uk.co.alviro.creditcard.core.utils.analytics.AnalyticConstants.ScreenNames
import uk.co.alviro.creditcard.core.utils.formatAsDisplayAmount
import uk.co.alviro.creditcard.direct_debit.toButtonName
import uk.co.alviro.creditcard.direct_debit.toScreenName
import uk.co.alviro.creditcard.direct_debit.DirectDebitStrings
import uk.co.alviro.creditcard.direct_debit.UpdateDirectDebitRequest
import uk.co.alviro.creditcard.direct_debit.newUi.DDScreenState.DDType
import uk.co.alviro.creditcard.direct_debit.newUi.DDScreenState.ScreenState as Screen
import app.directdebit.usecase.FetchDirectDebitUseCase
import app.directdebit.usecase.UpdateDirectDebitUseCase
import app.directdebit.usecase.ValidateDirectDebitUseCase

/**
 * Exceptions caught during network calls are handed to logger rather than rethrown. Analytics
 * events go to analytics.
 */
class DDViewModel(
    private val accountDetailsUseCase: FetchDirectDebitUseCase,
    private val updateDirectDebitUseCase: UpdateDirectDebitUseCase,
    private val validateDirectDebitUseCase: ValidateDirectDebitUseCase,
    private val analytics: AnalyticsLogger,
    private val logger: WebViewEventListener,
) : BaseViewModel() {

    companion object {
        // Bounds for a fixed direct debit amount
        private val MIN_AMOUNT = BigDecimal(1.0.toString())
        /**
         * Both bounds are built from decimal strings, so the BigDecimal holds exactly 999999.99
         * and not a binary approximation. Comparisons use compareTo, so the different scales of
         * the two bounds do not matter.
         */
        private val MAX_AMOUNT = BigDecimal(999999.99.toString())
    }

    /**
     * Starts with a default DDScreenState and is never set to null here, which is what
     * requireState's non-null assertion depends on.
     */
    private val mutableState = MutableLiveData(DDScreenState())

    private val state: LiveData<DDScreenState> = mutableState

    /**
     * Exposed as read-only LiveData so that only this class can change the state.
     */
    val screenState
        get() = state

    init {
        // Loading starts as soon as the view model is built, so the first state observers see is
        // already pending.
        fetchData()
    }

    /**
     * The flag is set before logging, and the log reads journeyName from the updated state.
     */
    private fun showError() {
        mutableState.value = requireState().copy(
            errorDialogueShowing = true
        )
        analytics.logScreenViewWithParams(ScreenNames.DD_ERROR, "journey_name" to requireState().journeyName)
    }

    private fun navigateTo(screen: Screen) {
        mutableState.value = requireState().copy(screenState = screen)
        // Screens with no analytics name are still shown, but nothing is logged for them.
        screen.toScreenName()?.let {
            analytics.logScreenViewWithParams(it, "journey_name" to requireState().journeyName)
        }
    }

    /**
     * Logs the type tap only when the type has a button name. It then routes to the matching
     * screen, and any type other than these four throws NotImplementedError.
     */
    private fun navigateForDDType(type: DDType) {
        type.toButtonName()?.let {
            analytics.logButtonTapEvent(
                ScreenNames.DD_SELECT,
                it,
                "journey_name" to requireState().journeyName
            )
        }
        when (type) {
            DDType.Boosted -> {
                navigateTo(Screen.BoostedScreen)
            }

            DDType.Fixed -> {
                navigateTo(Screen.FixedScreen)
            }

            DDType.Requested -> {
                navigateTo(Screen.RequestedScreen)
            }

            DDType.Statement -> {
                navigateTo(Screen.StatementScreen)
            }

            else -> throw NotImplementedError()
        }
    }

    private fun requireState(): DDScreenState {
        return mutableState.value!!
    }

    /**
     * Maps the chosen type to the amount type sent on submission. Unlisted types fall back to
     * fixedPayment.
     */
    private fun amountTypeFor(type: DDType): AmountType {
        return when (type) {
            DDType.Boosted -> AmountType.boostedPayment
            DDType.Fixed -> AmountType.fixedPayment
            DDType.Requested -> AmountType.paymentRequested
            DDType.Statement -> AmountType.fullBalance
            else -> AmountType.fixedPayment
        }
    }

    /**
     * Returns the DirectDebitStrings title stored as ddTypeTitle. Unlisted types fall back to the
     * boosted title.
     */
    private fun iconResFor(type: DDType): Int {
        return when (type) {
            DDType.Boosted -> DirectDebitStrings.boostedTitle
            DDType.Fixed -> DirectDebitStrings.fixedTitle
            DDType.Requested -> DirectDebitStrings.requestedTitle
            DDType.Statement -> DirectDebitStrings.statementTitle
            else -> DirectDebitStrings.boostedTitle
        }
    }

    private fun isValidAmount(text: String): Boolean {
        // String.matches requires the whole text to match amountPattern, not just a part of it.
        return text.matches(amountPattern)
    }

    fun toggleAmountVisibility() {
        // Flips consent. Going back from any type screen resets it to false.
        mutableState.value = requireState().copy(consent = !requireState().consent)
    }

    /**
     * Runs only when the last input was accepted. A null state is skipped as well, because null is
     * not equal to false.
     */
    fun formatAmount() {
        if (state.value?.invalidFixedInput == false) {
            // Without a rounding mode, setScale(2) pads the value, so 12.5 becomes 12.50. It
            // throws ArithmeticException if digits beyond two decimals would have to be dropped.
            val amount = requireState().fixedAmount.setScale(2)
            val amountString = amount.toString()
            mutableState.value =
                requireState().copy(fixedAmountString = amountString, fixedAmount = amount)
        }
    }

    /**
     * These four handlers log a tap against the current screen and then raise one dialogue flag,
     * which clearError lowers again. The screenName!! assertion throws if the current screen has
     * no analytics name.
     */
    fun onGuaranteeClicked() {
        val screenName = requireState().screenState.toScreenName()

        analytics.logButtonTapEvent(
            screenName!!,
            ButtonNames.GUARANTEE,
            "journey_name" to requireState().journeyName
        )
        mutableState.value = requireState().copy(guaranteeDialogueShowing = true)
    }

    fun onShowHelp() {
        val screenName = requireState().screenState.toScreenName()
        analytics.logButtonTapEvent(
            screenName!!,
            ButtonNames.FIND_MORE,
            "journey_name" to requireState().journeyName
        )
        mutableState.value = requireState().copy(boostedPaymentDialogueShowing = true)
    }

    fun onShowInfo() {
        val screenName = requireState().screenState.toScreenName()
        analytics.logButtonTapEvent(
            screenName!!,
            ButtonNames.FIND_MORE,
            "journey_name" to requireState().journeyName
        )
        mutableState.value = requireState().copy(recommendedDialogueShowing = true)
    }

    fun onShowFindMore() {
        val screenName = requireState().screenState.toScreenName()
        analytics.logButtonTapEvent(
            screenName!!,
            ButtonNames.FIND_MORE,
            "journey_name" to requireState().journeyName
        )
        mutableState.value = requireState().copy(contractualMinDialogueShowing = true)
    }

    fun onAccountNumberChanged(input: String) {
        mutableState.value = requireState().copy(accountNumber = input)
    }

    fun onAmountChanged(input: String) {
        // Text that fails the pattern is ignored, so the field keeps its previous state.
        if (!isValidAmount(input)) return

        // Valid means the parsed value lies between 1 and 999999.99 inclusive. For example, "250"
        // is valid, "0.50" is too low and "1000000" is too high.
        val isValid = input.isNotEmpty() &&
                (input.toBigDecimalOrNull()?.let { it >= MIN_AMOUNT } == true) &&
                (input.toBigDecimalOrNull()?.let { it <= MAX_AMOUNT } == true)

        // The message is chosen separately from isValid. For "0.50" it picks amountTooLowError,
        // for "1000000" amountTooHighError, and for an in-range value like "250"
        // amountInvalidError, which is stored even though invalidFixedInput is false.
        val errorMessage = when {
            input.toBigDecimalOrNull()?.let { it <= MIN_AMOUNT } == true ->
                DirectDebitStrings.amountTooLowError

            input.toBigDecimalOrNull()?.let { it >= MAX_AMOUNT } == true ->
                DirectDebitStrings.amountTooHighError

            else -> DirectDebitStrings.amountInvalidError
        }

        // Non-empty text is parsed with BigDecimal(input), which throws on text it cannot parse,
        // so this step relies on the pattern check above.
        mutableState.value = requireState().copy(
            fixedAmountString = input,
            fixedAmount = (if (input.isNotEmpty()) BigDecimal(input) else BigDecimal(0.0.toString())),
            invalidFixedInput = !isValid,
            errorAmountText = errorMessage
        )
    }

    fun onSortCodeChanged(input: String) {
        mutableState.value = requireState().copy(sortCode = input)
    }

    fun onTypeSelected(type: DDType) {
        // The type is stored before navigating, so amountTypeFor and onConfirmClicked later read
        // this choice.
        mutableState.value = requireState().copy(ddType = type, ddTypeTitle = iconResFor(type))
        navigateForDDType(type)
    }

    /**
     * Logs the same TRY_AGAIN event as onRetryValidation, but retries the submission instead of
     * the validation.
     */
    fun onTryAgain() {
        analytics.logButtonTapEvent(
            ScreenNames.DD_ERROR,
            ButtonNames.TRY_AGAIN, "journey_name" to requireState().journeyName
        )
        submitDirectDebit()
    }

    fun onRetryValidation() {
        analytics.logButtonTapEvent(
            ScreenNames.DD_ERROR,
            ButtonNames.TRY_AGAIN, "journey_name" to requireState().journeyName
        )
        validateAccount()
    }

    fun trackContinue() {
        val screenName = requireState().screenState.toScreenName()
        analytics.logButtonTapEvent(
            screenName!!, ButtonNames.CONTINUE, "journey_name" to requireState().journeyName
        )
    }

    /**
     * Sets journeyName, which every analytics call in this class sends as "journey_name".
     */
    fun setDdOrigin(ddOrigin: String) {
        mutableState.value = requireState().copy(journeyName = ddOrigin)
    }

    fun submitDirectDebit() {
        viewModelScope.launch {
            // Unlike validateAccount, the pending flag is raised inside the coroutine, and any
            // open error dialogue is closed before retrying.
            mutableState.value = requireState()
                .copy(isRequestPending = true, errorDialogueShowing = false)

            try {
                // Dashes are stripped from the sort code, so "12-34-56" is sent as "123456".
                when (updateDirectDebitUseCase.execute(
                    UpdateDirectDebitRequest(
                        bankAccountNumber = requireState().accountNumber,
                        sortCode = requireState().sortCode.replace("-", ""),
                        amountType = amountTypeFor(requireState().ddType),
                        otherAmount = requireState().fixedAmount
                    )
                )) {
                    // A success within the payment cycle shows ReviewScreen, and one outside it
                    // shows SuccessScreen. Each logs its own screen view, and any other response
                    // opens the error dialogue.
                    DDUpdateResponseData.successWithinPaymentCycle -> {
                        mutableState.value =
                            requireState().copy(screenState = Screen.ReviewScreen)
                        analytics.logScreenViewWithParams(
                            ScreenNames.DD_SUCCESS,
                            "journey_name" to requireState().journeyName
                        )
                    }

                    DDUpdateResponseData.successOutwithPaymentCycle -> {
                        mutableState.value =
                            requireState().copy(screenState = Screen.SuccessScreen)
                        analytics.logScreenViewWithParams(
                            ScreenNames.DD_WARNING,
                            "journey_name" to requireState().journeyName
                        )
                    }

                    else -> showError()
                }
            } catch (e: Exception) {
                logger.onThrowableLogged(e)
                showError()
            } finally {
                // Runs after success, error or exception alike, so the pending flag is always
                // lowered.
                mutableState.value = requireState().copy(isRequestPending = false)
            }
        }
    }

    fun validateAccount() {
        // The pending flag is raised synchronously, before the coroutine starts.
        mutableState.value = requireState()
            .copy(isRequestPending = true, errorDialogueShowing = false, )

        viewModelScope.launch {
            try {
                // Unlike submission, the sort code is passed exactly as typed.
                val isValid = validateDirectDebitUseCase.execute(
                    ValidateDirectDebitData(
                        bankAccountNumber = requireState().accountNumber,
                        sortCode = requireState().sortCode,
                    )
                )

                if (isValid) {
                    // A valid result advances from the current screen through onConfirmed, for
                    // example from ConfirmationScreen to SummaryScreen.
                    onConfirmed()
                } else {
                    mutableState.value = requireState().copy(
                        validationFailureShowing = true,
                    )
                }
            } catch (e: Exception) {
                // NewDayException is not logged, but it still opens the error dialogue like any
                // other exception.
                if (e !is NewDayException) {
                    logger.onThrowableLogged(e)
                }
                showError()
            } finally {
                // Uses postValue, so the pending flag is cleared on a later main-thread dispatch
                // rather than immediately.
                mutableState.postValue(requireState().copy(isRequestPending = false))
            }
        }
    }

    /**
     * Lowers every dialogue flag at once, including the validation failure and error dialogues.
     */
    fun clearError() {
        mutableState.value = requireState().copy(
            contractualMinDialogueShowing = false, boostedPaymentDialogueShowing = false,
            guaranteeDialogueShowing = false, recommendedDialogueShowing = false, validationFailureShowing = false,
            errorDialogueShowing = false
        )
    }

    /**
     * Public, so it can be called again after a failed first load.
     */
    fun fetchData() {
        mutableState.value = requireState().copy(isRequestPending = true)

        viewModelScope.launch {
            try {
                val response = accountDetailsUseCase.execute(Unit)
                // A boostAmount above zero is formatted for display, and zero or a negative amount
                // shows "£0.00". The isOwnBrand == true check makes anything but true count as
                // false.
                mutableState.value = requireState().copy(
                    customerName = response.fullName,
                    boostedAmount = if (response.boostAmount > BigDecimal.valueOf(0)) {
                        response.boostAmount.formatAsDisplayAmount()
                    } else {
                        "£0.00"
                    }, isOwnBrand = response.isOwnBrand==true
                )

            } catch (e: Exception) {
                logger.onThrowableLogged(e)
                // hasInitialisationFailed is set before showError, so the error dialogue state
                // carries the flag.
                mutableState.value = requireState().copy(hasInitialisationFailed = true)
                showError()
            } finally {
                mutableState.value = requireState().copy(isRequestPending = false)
            }
        }
    }

    fun onBackPressed() {

        val screen = requireState().screenState

        when (screen) {
            // The type screens reset consent and return to InitialScreen, and FixedScreen also
            // clears the amount.
            Screen.BoostedScreen -> {
                mutableState.value = requireState().copy(consent = false)
                navigateTo(Screen.InitialScreen)
            }

            Screen.RequestedScreen -> {
                mutableState.value = requireState().copy(consent = false)
                navigateTo(Screen.InitialScreen)
            }

            Screen.StatementScreen -> {
                mutableState.value = requireState().copy(consent = false)
                navigateTo(Screen.InitialScreen)
            }

            Screen.FixedScreen -> {
                mutableState.value = requireState().copy(
                    fixedAmountString = "",
                    fixedAmount = BigDecimal(0.0.toString()),
                    consent = false
                )
                navigateTo(Screen.InitialScreen)
            }

            // Bank details are cleared, then the stored type routes back to its own screen, which
            // logs the type tap again.
            Screen.ConfirmationScreen -> {
                mutableState.value = requireState().copy(accountNumber = "", sortCode = "")
                navigateForDDType(state.value!!.ddType)
            }

            Screen.SummaryScreen -> navigateTo(Screen.ConfirmationScreen)

            // Review and success go to LoadingScreen. Any other screen, including InitialScreen,
            // goes to ErrorScreen.
            Screen.ReviewScreen, Screen.SuccessScreen -> navigateTo(Screen.LoadingScreen)
            else -> navigateTo(Screen.ErrorScreen)
        }
    }

    fun onConfirmed() {
        // Logging runs first and needs a named screen. Screens not listed below throw
        // NotImplementedError.
        trackContinue()
        val screen = requireState().screenState

        when (screen) {
            Screen.BoostedScreen -> navigateTo(Screen.ConfirmationScreen)
            Screen.RequestedScreen -> navigateTo(Screen.ConfirmationScreen)
            Screen.StatementScreen -> navigateTo(Screen.ConfirmationScreen)
            Screen.FixedScreen -> navigateTo(Screen.ConfirmationScreen)
            Screen.ConfirmationScreen -> navigateTo(Screen.SummaryScreen)
            else -> throw NotImplementedError()
        }
    }

    fun onConfirmClicked() {
        // Logs the chosen type on DD_CONFIRM when the type has a button name, then submits.
        requireState().ddType.toButtonName()?.let {
            analytics.logButtonTapEvent(
                ScreenNames.DD_CONFIRM,
                it,
                "journey_name" to requireState().journeyName
            )
        }
        submitDirectDebit()
    }
}
