/*
 * Keeps one immutable PaymentsScreenState in LiveData; every handler builds a modified copy
 * through update, and the screenState field inside it selects the screen shown. initialise fetches
 * the payable amounts and then the saved cards. Amount selection leads to the other-amount entry
 * or to the payment method, where a saved card goes straight to confirmation and a new card is
 * checked locally first. Confirmation either posts a new payment or puts to an existing session
 * with an idempotency key. The response leads to success, a 3-D Secure hand-off or an error, and
 * onThreeDSAuthorisationCompleted rereads the session afterwards. Coroutines run in
 * viewModelScope, whose default dispatcher is the main thread, so the LiveData writes happen
 * there.
 */
package uk.co.alviro.creditcard.payments

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.model.PaymentsDataModel
import com.newday.pulse.R
import format.formatCurrency
import kotlinx.coroutines.launch
import uk.co.alviro.android.dataclasses.GetSessionRequestData
import uk.co.alviro.android.dataclasses.MakeCardDefaultRequestData
import uk.co.alviro.android.dataclasses.PaymentResponseData
import uk.co.alviro.android.dataclasses.PostPaymentRequestData
import uk.co.alviro.android.dataclasses.PutPaymentSessionRequestData
import uk.co.alviro.android.dataclasses.SavedCard
import uk.co.alviro.creditcard.core.model.data.PaymentsType
import uk.co.alviro.creditcard.core.ui.base.BaseViewModel
import uk.co.alviro.creditcard.payments.models.PaymentsScreenState
import uk.co.alviro.creditcard.payments.models.PaymentsScreenState.AmountOption
import uk.co.alviro.creditcard.payments.models.PaymentsScreenState.CardScheme
import uk.co.alviro.creditcard.payments.models.PaymentsScreenState.ErrorState
import uk.co.alviro.creditcard.payments.models.PaymentsScreenState.ScreenState
import usecases.DeleteSavedCardUseCase
import usecases.FetchSessionUseCase
import usecases.GetSavedCardsUseCase
import usecases.MakeCardDefaultUseCase
import usecases.PaymentSessionUseCase
import usecases.PostPaymentUseCase
import usecases.PutPaymentSessionUseCase
import util.CompareUtils
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Comparator
import java.util.Date
import java.util.Locale
import java.util.UUID

/**
 * Drives the native card payment flow (PaymentsActivity): amounts, other amount, card details,
 * saved cards, confirmation and result. The screens only read [screenState] and call back here.
 */
class PaymentsViewModel(
    private val fetchSessionUseCase: FetchSessionUseCase,
    private val getSavedCardsUseCase: GetSavedCardsUseCase,
    private val postPaymentUseCase: PostPaymentUseCase,
    private val paymentSessionUseCase: PaymentSessionUseCase,
    private val putPaymentSessionUseCase: PutPaymentSessionUseCase,
    private val makeCardDefaultUseCase: MakeCardDefaultUseCase,
    private val deleteSavedCardUseCase: DeleteSavedCardUseCase,
) : BaseViewModel() {

    // Sorts saved cards by their default flag, descending.
    class DefaultCardComparator : Comparator<SavedCard> {
        /**
         * o2 is passed before o1, which reverses the usual order so that cards with default set to
         * true come first.
         */
        override fun compare(o1: SavedCard, o2: SavedCard): Int = CompareUtils.compareValues(o2.default, o1.default)
    }

    /**
     * Starts from a default state, so the value is not null unless something sets it to null.
     */
    private val mutableState = MutableLiveData(PaymentsScreenState())

    val screenState: LiveData<PaymentsScreenState> = mutableState

    // Kept for the life of one payment attempt, so a retried submit is recognised by the server.
    private var idempotencyKey: String? = null

    /**
     * If the LiveData holds null, a fresh default state is used instead of failing.
     */
    private fun requireState(): PaymentsScreenState = mutableState.value ?: PaymentsScreenState()

    /**
     * The write is synchronous, so an update made right after another builds on that result and
     * not on an older snapshot.
     */
    private fun update(block: PaymentsScreenState.() -> PaymentsScreenState) {
        mutableState.value = requireState().block()
    }

    fun start(fasterPaymentsAvailable: Boolean) {
        update { copy(fasterPaymentsAvailable = fasterPaymentsAvailable) }
        initialise()
    }

    // region initialisation
    fun initialise() {
        // Clearing hasInitialisationFailed lets onRetryInitialisation hide the error from the
        // previous failed attempt.
        update { copy(screenState = ScreenState.INITIALISATION, hasInitialisationFailed = false) }
        viewModelScope.launch {
            try {
                val amounts = fetchSessionUseCase.invoke(Unit)
                update { withAmounts(amounts).copy(screenState = ScreenState.SELECT_AMOUNT_SCREEN) }
            } catch (e: Exception) {
                update { copy(hasInitialisationFailed = true) }
                // Returning here skips loadSavedCards, so saved cards are fetched only once the
                // amounts have loaded.
                return@launch
            }
            loadSavedCards()
        }
    }

    fun onRetryInitialisation() = initialise()

    fun onCancelInitialisation() = update { copy(screenState = ScreenState.EXIT) }

    /**
     * Folds the fetched amounts into the state, one copy per item. A repeated type overwrites the
     * earlier one, and UNKNOWN items are ignored. A zero amount is still shown but disabled: a
     * STATEMENT item of 0.0 sets statementBalanceShown to true and statementBalanceEnabled to
     * false.
     */
    private fun PaymentsScreenState.withAmounts(model: PaymentsDataModel): PaymentsScreenState {
        var state = copy(dueDate = model.nextPaymentDueDate)
        model.amounts.forEach { item ->
            val amount = item.amount
            val text = amount.formatCurrency()
            state = when (item.type) {
                PaymentsType.STATEMENT -> state.copy(
                    statementBalance = amount, statementBalanceStr = text,
                    statementBalanceShown = true, statementBalanceEnabled = amount > 0.0,
                    statementBalanceBody = R.string.payment_selected_payment_type_full_statement_explanation,
                )
                // A zero current balance disables both the other-amount button and the OK button,
                // since nothing is left to pay.
                PaymentsType.CURRENT_BALANCE -> state.copy(
                    currentBalance = amount, currentBalanceStr = text, currentBalanceShown = true,
                    currentBalanceBody = R.string.payment_selected_payment_type_all_explanation,
                    otherAmountButtonEnabled = amount > 0.0, okButtonVisible = amount > 0.0
                )
                PaymentsType.BOOSTED -> state.copy(
                    boostedPayment = amount, boostedPaymentStr = text,
                    boostedPaymentShown = true, boostedPaymentEnabled = amount > 0.0
                )
                PaymentsType.REQUESTED -> state.copy(
                    paymentRequested = amount, paymentRequestedStr = text,
                    paymentRequestedShown = true, paymentRequestedEnabled = amount > 0.0,
                    paymentRequestedBody = R.string.payment_selected_payment_type_min_explanation,
                )
                // The contractual amount is never offered as an option; it is the floor that
                // onOtherAmountContinue checks against.
                PaymentsType.CONTRACTUAL -> state.copy(defaultMinAmount = amount, defaultMinAmountStr = text)
                // Only the formatted text of the delta is kept.
                PaymentsType.DELTA -> state.copy(delta = text)
                PaymentsType.UNKNOWN -> state
            }
        }
        return state
    }

    private suspend fun loadSavedCards() {
        try {
            val cards = getSavedCardsUseCase.invoke(Unit).sortedWith(DefaultCardComparator())
            // defaultCard skips an expired default, and hasValidSavedCards is false for an empty
            // list or one where every card has expired; in both cases goToPaymentMethod falls
            // through to new card entry.
            update {
                copy(
                    savedCards = cards,
                    defaultCard = cards.firstOrNull { it.default && !it.hasCardExpired() },
                    hasValidSavedCards = cards.any { !it.hasCardExpired() },
                    isSavedCardForFutureEnabled = true,
                )
            }
        } catch (e: Exception) {
            // Paying with a new card still works; saving cards is offered only once the list loads.
            update { copy(isSavedCardForFutureEnabled = false) }
        }
    }
    // endregion

    // region select amount
    fun onOptionSelected(option: AmountOption) {
        val state = requireState()
        // Statement and Default both pay the statement balance, and Other pays whatever was last
        // typed. Any other option keeps the paymentAmount already in the state.
        val amount = when (option) {
            AmountOption.Statement, AmountOption.Default -> state.statementBalance
            AmountOption.Boosted -> state.boostedPayment
            AmountOption.PaymentRequested -> state.paymentRequested
            AmountOption.Other -> state.otherAmount
            else -> state.paymentAmount
        }
        update { copy(optionSelected = option, paymentAmount = amount, paymentAmountStr = amount.formatCurrency()) }
    }

    fun onSelectAmountContinue() {
        // Only Other needs an entry screen first; every other option already carries its amount.
        if (requireState().optionSelected == AmountOption.Other) {
            update { copy(screenState = ScreenState.OTHER_AMOUNT_SCREEN) }
        } else {
            goToPaymentMethod()
        }
    }

    private fun goToPaymentMethod() {
        // Each trip to the payment method starts a new attempt, so the next session PUT generates
        // a fresh key.
        idempotencyKey = null
        val state = requireState()
        // A card chosen earlier in this flow takes precedence over the default card; with neither,
        // the user must enter a new card.
        val card = state.currentlySelectedCard ?: state.defaultCard
        if (card != null) {
            selectCard(card)
        } else {
            update { copy(screenState = ScreenState.CARD_DETAILS) }
        }
    }

    fun onBoostedPaymentLearnMore() = update { copy(boostedPaymentLearnMoreDialogShowing = true) }

    fun onContractualMinimumLearnMore() = update { copy(contractualMinimumLearnMoreDialogShowing = true) }

    fun onLearnMoreDialogDismiss() = update {
        copy(boostedPaymentLearnMoreDialogShowing = false, contractualMinimumLearnMoreDialogShowing = false)
    }
    // endregion

    // region other amount
    fun onOtherAmountChanged(value: String) {
        val state = requireState()
        val amount = value.toDoubleOrNull() ?: 0.0
        // Unparsable input counts as 0.0, which disables Continue. With a current balance of
        // 120.0, typing "150" shows the balance error and disables the button, while "50" enables
        // it. Any earlier below-minimum error is cleared on each keystroke.
        update {
            copy(
                otherAmountStr = value,
                otherAmount = amount,
                paymentAmount = amount,
                paymentAmountStr = amount.formatCurrency(),
                showCurrentBalanceErrorMessage = amount > state.currentBalance,
                showLessThanMinAmountError = false,
                otherAmountContinueButtonEnabled = amount > 0.0 && amount <= state.currentBalance,
            )
        }
    }

    fun onOtherAmountContinue() {
        val state = requireState()
        // An amount below the contractual minimum is not rejected: with a minimum of 25.0 and 10.0
        // typed, the warning dialog appears, and onWarningDialogOK still moves on to payment.
        if (state.otherAmount < state.defaultMinAmount) {
            update {
                copy(
                    showMinimumAmountWarningDialog = true, showLessThanMinAmountError = true,
                    warningDialogBody = R.string.payment_selected_payment_type_below_min_explanation,
                )
            }
        } else {
            goToPaymentMethod()
        }
    }

    fun onWarningDialogDismissed() = update { copy(showMinimumAmountWarningDialog = false) }

    fun onWarningDialogOK() {
        update { copy(showMinimumAmountWarningDialog = false) }
        goToPaymentMethod()
    }
    // endregion

    // region card details
    fun onCardNumberChanged(value: String) {
        // Non-digits are stripped and input is cut to 16 digits. Validity and the invalid flag are
        // judged only at 16 digits, so a partial number never shows an error.
        val digits = value.filter { it.isDigit() }.take(16)
        val complete = digits.length == 16
        val valid = complete && isLuhnValid(digits)
        // The scheme comes from the first digit alone: 4 is Visa, 5 or 2 is Mastercard, anything
        // else is unknown.
        val scheme = when {
            digits.startsWith("4") -> CardScheme.VISA
            digits.startsWith("5") || digits.startsWith("2") -> CardScheme.MASTERCARD
            else -> CardScheme.UNKNOWN
        }
        update {
            copy(cardNo = digits, cardScheme = scheme, isCardNoCheckVisible = valid, isCardNoInvalid = complete && !valid)
                .withCardDetailsValidation()
        }
    }

    fun onExpiryDateChanged(value: String) {
        // Expects mmyy, cut to four digits; as with the card number, the invalid flag appears only
        // once the entry is complete.
        val digits = value.filter { it.isDigit() }.take(4)
        val complete = digits.length == 4
        val valid = complete && isExpiryValid(digits)
        update {
            copy(expiryDate = digits, isExpiryCheckVisible = valid, isExpiryInvalid = complete && !valid)
                .withCardDetailsValidation()
        }
    }

    fun onCVVChanged(value: String) {
        val digits = value.filter { it.isDigit() }.take(3)
        // The CVV has no invalid state: three digits show the check mark, and fewer simply leave
        // Continue disabled.
        val valid = digits.length == 3
        update {
            copy(cvv = digits, isCvvCheckVisible = valid, isCvvInvalid = false)
                .withCardDetailsValidation()
        }
    }

    /**
     * Recomputed after every card field change. Multiple errors means at least two invalid flags,
     * and Continue needs all three check marks.
     */
    private fun PaymentsScreenState.withCardDetailsValidation(): PaymentsScreenState = copy(
        hasCardDetailsMultipleErrors = listOf(isCardNoInvalid, isExpiryInvalid, isCvvInvalid).count { it } > 1,
        isCardDetailsContinueButtonEnabled = isCardNoCheckVisible && isExpiryCheckVisible && isCvvCheckVisible,
    )

    /**
     * Luhn check: going from the rightmost digit, every second digit is doubled, with 9 taken off
     * any result above 9, and the total must be a multiple of 10. For 4111111111111111, the
     * fifteen 1s contribute 7×2 + 8 = 22, the leading 4 is doubled to 8, and the total of 30
     * passes.
     */
    private fun isLuhnValid(number: String): Boolean {
        var sum = 0
        number.reversed().forEachIndexed { index, c ->
            var d = c - '0'
            if (index % 2 == 1) {
                d *= 2
                if (d > 9) d -= 9
            }
            sum += d
        }
        return sum % 10 == 0
    }

    // mmyy, valid through the end of the given month
    private fun isExpiryValid(mmyy: String): Boolean {
        val month = mmyy.take(2).toInt()
        if (month !in 1..12) return false
        // Two-digit years are read as 2000 plus the value, so "0130" means month 1 of year 2030.
        val year = 2000 + mmyy.takeLast(2).toInt()
        val now = Calendar.getInstance()
        val thisYear = now.get(Calendar.YEAR)
        // Calendar.MONTH counts from 0, hence the +1. The current month itself still passes, while
        // the month before it fails, as do months 00 and 13.
        val thisMonth = now.get(Calendar.MONTH) + 1
        return year > thisYear || (year == thisYear && month >= thisMonth)
    }

    /**
     * Clearing the selected saved card makes confirmation use the typed number, and its last four
     * digits are kept for display.
     */
    fun onCardDetailsContinue() = update {
        copy(
            currentlySelectedCard = null,
            cardLastFourDigits = cardNo.takeLast(4),
            screenState = ScreenState.CONFIRM_PAYMENT,
        )
    }

    /**
     * Saving is toggled only once the saved card list has loaded; otherwise a dialog explains that
     * saving is unavailable.
     */
    fun onSaveCardTapped() {
        val state = requireState()
        if (state.isSavedCardForFutureEnabled) {
            update { copy(isCardSaveRequested = !isCardSaveRequested) }
        } else {
            update { copy(isShowingSaveCardUnavailableDialog = true) }
        }
    }

    fun onSaveCardUnavailableDialogDismissed() = update { copy(isShowingSaveCardUnavailableDialog = false) }

    fun onMakeNewCardDefault() = update { copy(isMakeNewCardDefaultSelected = !isMakeNewCardDefaultSelected) }

    fun onManageSavedCardsSelected() = update {
        copy(isShowingSavedCardsReachedLimitDialog = false, screenState = ScreenState.PAYMENT_CARDS_SCREEN)
    }

    fun onSaveCardReachedLimitDialogDismissed() = update { copy(isShowingSavedCardsReachedLimitDialog = false) }
    // endregion

    // region saved cards
    fun onPaymentMethodClicked() = update { copy(screenState = ScreenState.PAYMENT_CARDS_SCREEN) }

    /**
     * Checks run in order: edit mode opens the edit sheet for any card, a new unsaved card prompts
     * a dialog, and an expired card is ignored without feedback.
     */
    fun onCardSelected(card: SavedCard) {
        if (requireState().isEditingSavedCards) {
            update { copy(currentlyEditedCard = card, isShowingEditBottomSheet = true) }
        } else if (card.isNewCardNotSavedYet == true) {
            update { copy(isShowingNewCardNotSavedDialog = true) }
        } else if (!card.hasCardExpired()) {
            selectCard(card)
        }
    }

    /**
     * The scheme strings must match "Visa" or "Mastercard" exactly. The CVV and its flags are
     * cleared so nothing from typed card entry carries over to the chosen card.
     */
    private fun selectCard(card: SavedCard) = update {
        copy(
            currentlySelectedCard = card,
            selectedSavedCardToken = card.id,
            cardLastFourDigits = card.lastFourDigits,
            expiryDate = card.expiryDate,
            cardScheme = when (card.scheme) {
                "Visa" -> CardScheme.VISA
                "Mastercard" -> CardScheme.MASTERCARD
                else -> CardScheme.UNKNOWN
            },
            cvv = "",
            isCvvCheckVisible = false,
            isCvvInvalid = false,
            screenState = ScreenState.CONFIRM_PAYMENT,
        )
    }

    /**
     * Resets every card entry field and flag so values from an earlier card cannot enable Continue
     * on the new form.
     */
    fun onPayWithANewCard() = update {
        copy(
            currentlySelectedCard = null,
            selectedSavedCardToken = "",
            isEditingSavedCards = false,
            cardNo = "", expiryDate = "", cvv = "", cardScheme = CardScheme.UNKNOWN, isCardNoCheckVisible = false,
            isCardNoInvalid = false, isExpiryCheckVisible = false, isExpiryInvalid = false, isCvvCheckVisible = false,
            isCvvInvalid = false, hasCardDetailsMultipleErrors = false, isCardDetailsContinueButtonEnabled = false,
            screenState = ScreenState.CARD_DETAILS,
        )
    }

    fun onSaveChangesAction() = update {
        copy(isEditingSavedCards = !isEditingSavedCards, isShowingSavedCardsReachedLimitDialog = false)
    }

    fun onDeleteCard() = update { copy(isShowingEditBottomSheet = false, isShowingDeleteDialog = true) }

    fun onDeleteDialogDismissed() = update { copy(isShowingDeleteDialog = false) }

    /**
     * Does nothing unless a card is being edited. A thrown error counts as not deleted.
     */
    fun onDeleteDialogConfirmed() {
        val card = requireState().currentlyEditedCard ?: return
        update { copy(isShowingDeleteDialog = false, isShowingProgressOverlay = true) }
        viewModelScope.launch {
            val deleted = try {
                deleteSavedCardUseCase.invoke(card.id)
            } catch (e: Exception) {
                false
            }
            // The list is reloaded before the final update, so hasValidSavedCards read there
            // reflects the list after deletion. Deleting the last unexpired card therefore offers
            // the go-back options.
            if (deleted) {
                loadSavedCards()
            }
            update {
                copy(
                    isShowingProgressOverlay = false,
                    hasDeletedSavedCard = deleted,
                    currentlyEditedCard = null,
                    currentlySelectedCard = if (deleted && currentlySelectedCard?.id == card.id) null else currentlySelectedCard,
                    isShowGoBackOptionsAfterDeletingSavedCard = deleted && !hasValidSavedCards,
                )
            }
        }
    }

    /**
     * Works like onDeleteDialogConfirmed: an error counts as failure, and the list is reloaded
     * only on success so the new default moves to the front.
     */
    fun onSetCardAsDefault() {
        val card = requireState().currentlyEditedCard ?: return
        update { copy(isShowingEditBottomSheet = false, isShowingProgressOverlay = true, isDefaultCardUpdateRequested = true) }
        viewModelScope.launch {
            val updated = try {
                makeCardDefaultUseCase.invoke(MakeCardDefaultRequestData(card.id))
            } catch (e: Exception) {
                false
            }
            if (updated) {
                loadSavedCards()
            }
            update { copy(isShowingProgressOverlay = false, isDefaultCardUpdateRequested = false, currentlyEditedCard = null) }
        }
    }

    fun onNewCardNotSaved() = update { copy(isShowingNewCardNotSavedDialog = true) }

    fun onNewCardNotSavedDialogDismissed() = update { copy(isShowingNewCardNotSavedDialog = false) }

    fun onUserDismissedEditBottomSheet() = update { copy(isShowingEditBottomSheet = false) }

    fun onDismissCardLimitBanner() = update { copy(isShowingSavedCardsReachedLimitDialog = false) }

    fun onGoBackOptionsDialogDismissed() = update {
        copy(isShowGoBackOptionsAfterDeletingSavedCard = false, screenState = ScreenState.SELECT_AMOUNT_SCREEN)
    }
    // endregion

    // region confirm and result
    fun onSelectDifferentAmount() = update { copy(screenState = ScreenState.SELECT_AMOUNT_SCREEN) }

    fun onConfirmPayment() {
        val state = requireState()
        // The amount and save choice are captured when Confirm is tapped; later state changes do
        // not alter this request.
        val request = PostPaymentRequestData(amount = state.paymentAmount, saveCard = state.isCardSaveRequested)
        update { copy(isPaymentResultLoading = true, isCardFailedSave = false) }
        viewModelScope.launch {
            try {
                // An empty sessionId means no session exists yet, so a new payment is posted;
                // otherwise the existing session is updated. onErrorTryAgain empties sessionId, so
                // a retry after an error posts again.
                val response = if (state.sessionId.isEmpty()) {
                    postPaymentUseCase.invoke(request)
                } else {
                    // The key is created on first use and reused for later PUTs until
                    // goToPaymentMethod clears it.
                    val key = idempotencyKey ?: UUID.randomUUID().toString().also { idempotencyKey = it }
                    putPaymentSessionUseCase.invoke(
                        PutPaymentSessionRequestData(GetSessionRequestData(state.sessionId, key), request)
                    )
                }
                onPaymentResponse(response)
            } catch (e: Exception) {
                showPaymentError(ErrorState.TRY_AGAIN)
            }
        }
    }

    /**
     * Called once the card issuer's 3-D Secure step has finished, to read the session's outcome.
     */
    fun onThreeDSAuthorisationCompleted() {
        val state = requireState()
        // The completed flag is set first, so onPaymentResponse cannot ask for 3-D Secure a second
        // time; a response still without a reference then becomes a decline.
        update { copy(is3DSAuthorisationCompleted = true, isPaymentResultLoading = true) }
        viewModelScope.launch {
            try {
                // idempotencyKey is still null here if the session was created by the POST path.
                onPaymentResponse(paymentSessionUseCase.invoke(GetSessionRequestData(state.sessionId, idempotencyKey)))
            } catch (e: Exception) {
                showPaymentError(ErrorState.TRY_AGAIN)
            }
        }
    }

    private fun onPaymentResponse(response: PaymentResponseData) {
        val reference = response.paymentReference
        // 3-D Secure is needed only when there is no payment reference, the response carries a
        // session secret, and that step has not yet been completed.
        val threeDSRequired = reference == null && response.pspSessionSecret != null &&
            !requireState().is3DSAuthorisationCompleted
        // Session details are stored before branching, so the 3-D Secure hand-off and the later
        // session read can use them. A missing secret is kept as an empty string.
        update {
            copy(
                sessionId = response.sessionId,
                pspSessionId = response.pspSessionId,
                pspSecret = response.pspSessionSecret ?: "",
                is3DSAuthenticationRequired = threeDSRequired,
            )
        }
        when {
            // A reference always means success, whatever the other fields say. The date is
            // formatted as day without a leading zero, short month name and four-digit year in the
            // UK locale. The card counts as saved only if saving was requested and the response
            // has a save status. Any response with neither a reference nor a pending 3-D Secure
            // step falls to the generic decline.
            reference != null -> update {
                copy(
                    isPaymentResultLoading = false,
                    paymentReference = reference,
                    paymentDate = SimpleDateFormat("d MMM yyyy", Locale.UK).format(Date()),
                    paymentScheme = response.scheme?.name ?: "",
                    isShowCardSavedResult = isCardSaveRequested,
                    isCardSaved = isCardSaveRequested && response.saveCardStatus != null,
                    screenState = ScreenState.SUCCESS_SCREEN,
                )
            }
            threeDSRequired -> Unit // the activity hands over to the 3-D Secure step
            else -> showPaymentError(ErrorState.GENERIC_DECLINE)
        }
    }

    /**
     * Used for both failed calls and declines; it always ends the loading state and shows the
     * error screen.
     */
    private fun showPaymentError(errorState: ErrorState) = update {
        copy(isPaymentResultLoading = false, errorState = errorState, screenState = ScreenState.ERROR_SCREEN)
    }

    /**
     * Clearing sessionId and the 3-D Secure flag makes the next confirm post a new payment instead
     * of reusing the failed session.
     */
    fun onErrorTryAgain() = update {
        copy(errorState = ErrorState.NONE, sessionId = "", is3DSAuthorisationCompleted = false, screenState = ScreenState.CONFIRM_PAYMENT)
    }

    fun onSuccessContinue() = update { copy(screenState = ScreenState.EXIT_TO_AS) }
    // endregion

    /**
     * Steps back one screen; leaving the first screen exits the flow.
     */
    fun goBack() {
        val state = requireState()
        // Card details go back to the saved card list only if an unexpired card exists, and the
        // card list goes back to confirmation only when a card is selected. Back from success
        // behaves like Continue, and every other screen, such as amount selection, error or
        // initialisation, exits the flow. Edit mode is always cleared.
        val previous = when (state.screenState) {
            ScreenState.OTHER_AMOUNT_SCREEN -> ScreenState.SELECT_AMOUNT_SCREEN
            ScreenState.CARD_DETAILS ->
                if (state.hasValidSavedCards) ScreenState.PAYMENT_CARDS_SCREEN else ScreenState.SELECT_AMOUNT_SCREEN
            ScreenState.CONFIRM_PAYMENT -> ScreenState.SELECT_AMOUNT_SCREEN
            ScreenState.PAYMENT_CARDS_SCREEN ->
                if (state.currentlySelectedCard != null) ScreenState.CONFIRM_PAYMENT else ScreenState.SELECT_AMOUNT_SCREEN
            ScreenState.SUCCESS_SCREEN -> ScreenState.EXIT_TO_AS
            else -> ScreenState.EXIT
        }
        update { copy(screenState = previous, isEditingSavedCards = false) }
    }
}
