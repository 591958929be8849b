/*
 * Drives the spend-authorisation screen for one pending transaction. init stores the transaction
 * details, formats merchant, amount and date into the PSD2UIModel and builds the PSD2Controller;
 * it must run before any call that reads psd2UIController or the lateinit fields. Step 1 offers
 * approve or decline. Approving sends an APPROVED verification through the use case, then moves to
 * step 2 with the APPROVED outcome. Declining moves to step 2 locally and asks whether the user
 * made the payment, and the answer sends a FAILED or DECLINED verification and applies the
 * matching final outcome.
 */
package uk.co.alviro.creditcard.psd2_spend_auth

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import analytics.AnalyticsLogger
import app.core.ResourceProvider
import app.currency.CurrencyFormatter
import app.model.VerifyTransactionPayload
import kotlinx.coroutines.launch
import sw.VerifyTransactionUseCase
import uk.co.alviro.android.dataclasses.ApprovalStatus
import uk.co.alviro.creditcard.core.ui.base.BaseViewModel
import uk.co.alviro.creditcard.core.ui.widgets.cardart.CardArtUIModel
import uk.co.alviro.creditcard.core.utils.formatDateTime
import uk.co.alviro.creditcard.core.utils.livedata.SingleLiveEvent
import uk.co.alviro.creditcard.psd2_spend_auth.models.PSD2UIModel

class SpendAuthViewModel(
    private val verifyPendingAuthorisationTransactionUseCase: VerifyTransactionUseCase,
    private val resourcesHelper: ResourceProvider,
    private val analytics: AnalyticsLogger
) : BaseViewModel() {

    /**
     * Set only in init; reading any lateinit field before init throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var transactionId: String
    private lateinit var merchantName: String
    lateinit var cardLastDigits: String
    private var transactionValue: Double = 0.0
    private var transactionAmount: Int = 0
    private lateinit var transactionCurrency: String
    private lateinit var transactionDate: String
    lateinit var psd2UIController: PSD2Controller

    var cardArtUIModel: CardArtUIModel? = null
        private set
    /**
     * 1 is the approve/decline choice and 2 the outcome screen; written by init,
     * approveTransaction, decline and onBackFromDeclined.
     */
    val step = MutableLiveData<Int>()
    val error = MutableLiveData<Throwable?>()
    /**
     * Written only when a decline request fails, carrying the outcome that was requested;
     * successful outcomes go through psd2UIController instead.
     */
    val outcomeState = MutableLiveData<PSD2UIModel.OutcomeState>()
    val loading = MutableLiveData<Boolean>()
    val contactUsEvent = SingleLiveEvent<Void>()
    val accountSummaryEvent = SingleLiveEvent<Void>()

    /**
     * Called only from updateOutcome, so the back handlers, which apply NONE directly on the
     * controller, log nothing here.
     */
    private fun trackOutcome(state: PSD2UIModel.OutcomeState) {
        when (state) {
            PSD2UIModel.OutcomeState.APPROVED -> analytics.logMessage(PSD2_SPEND_AUTH_APPROVED)
            PSD2UIModel.OutcomeState.DECLINED_WAS_THIS_YOU -> analytics.logMessage(PSD2_SPEND_AUTH_DECLINED)
            PSD2UIModel.OutcomeState.DECLINED_WAS_NOT_ME -> analytics.logMessage(
                PSD2_SPEND_AUTH_DECLINED_WAS_NOT_ME
            )

            PSD2UIModel.OutcomeState.DECLINED_WAS_ME -> analytics.logMessage(
                PSD2_SPEND_AUTH_DECLINED_WAS_ME
            )

            else -> {}
        }
    }

    /**
     * True only on the outcome screen while the controller still holds the was-this-you question.
     */
    fun isWasThisYouDeclined(): Boolean =
        step.value == 2 && psd2UIController.outcomeState == PSD2UIModel.OutcomeState.DECLINED_WAS_THIS_YOU

    fun setStep(value: Int) {
        step.value = value
    }

    /**
     * Resets the outcome to NONE but leaves step unchanged, unlike onBackFromDeclined, which also
     * returns to step 1; in any other state it does nothing.
     */
    fun onBackDeclined() {
        if (psd2UIController.outcomeState == PSD2UIModel.OutcomeState.DECLINED_WAS_THIS_YOU) {
            analytics.logNamedEvent(PSD2_SPEND_AUTH_DECLINED, "Back")
            psd2UIController.applyOutcome(PSD2UIModel.OutcomeState.NONE)
        }
    }

    /**
     * The WasNotMe event is logged whatever the result of the launched request.
     */
    fun onWasNotMe() {
        declineTransaction(PSD2UIModel.OutcomeState.DECLINED_WAS_NOT_ME)
        analytics.logNamedEvent(PSD2_SPEND_AUTH_DECLINED, "WasNotMe")
    }

    /**
     * approved and was-me clear accountSummaryEvent, not-me clears contactUsEvent, and the
     * was-this-you state sends the decline as DECLINED_WAS_ME; NONE returns without logging.
     */
    fun onOutcomeAction() {
        when (psd2UIController.outcomeState) {
            PSD2UIModel.OutcomeState.APPROVED -> {
                analytics.logNamedEvent(PSD2_SPEND_AUTH_APPROVED, "AccountSummary")
                accountSummaryEvent.clear()
            }

            PSD2UIModel.OutcomeState.DECLINED_WAS_THIS_YOU -> {
                declineTransaction(PSD2UIModel.OutcomeState.DECLINED_WAS_ME)
                analytics.logNamedEvent(PSD2_SPEND_AUTH_DECLINED, "WasMe")
            }

            PSD2UIModel.OutcomeState.DECLINED_WAS_NOT_ME -> {
                analytics.logNamedEvent(
                    PSD2_SPEND_AUTH_DECLINED_WAS_NOT_ME,
                    "ContactUs"
                )
                contactUsEvent.clear()
            }

            PSD2UIModel.OutcomeState.DECLINED_WAS_ME -> {
                analytics.logNamedEvent(
                    PSD2_SPEND_AUTH_DECLINED_WAS_ME,
                    "AccountSummary"
                )
                accountSummaryEvent.clear()
            }

            else -> return
        }
    }

    fun onApprove() {
        analytics.logNamedEvent(PSD2_SPEND_AUTH_APPROVE_DECLINE, "Approve")
        approveTransaction()
    }

    fun init(
        transactionId: String,
        merchantName: String, cardLastDigits: String,
        transactionValue: Double,
        transactionAmount: Int,
        transactionCurrency: String,
        transactionDate: String, model: CardArtUIModel?,
        psd2UIModel: PSD2UIModel
    ) {
        // Each init starts at the approve/decline step, even if this ViewModel was used before.
        step.value = 1
        this.transactionId = transactionId
        this.merchantName = merchantName
        this.cardLastDigits = cardLastDigits
        this.transactionValue = transactionValue
        this.transactionAmount = transactionAmount
        this.transactionCurrency = transactionCurrency
        this.transactionDate = transactionDate
        // Card art is only kept when it carries an image
        val cardModel = model?.takeUnless { it.cardImage == null }
        this.cardArtUIModel = cardModel
        psd2UIModel.psd2MerchantName = merchantName
        psd2UIModel.pleaseVerifyTransaction = String.format(
            resourcesHelper.getString(DialogStrings.psd2_spendauth_body_please_verify_transaction),
            merchantName
        )
        // The displayed amount is built from the Int minor-unit amount and the currency, not from
        // transactionValue.
        psd2UIModel.transactionAmount =
            CurrencyFormatter.formatMinorUnits(transactionAmount, transactionCurrency)
        psd2UIModel.transactionDate = transactionDate.formatDateTime("h:mma dd/MM/yy")
        // A new controller is built on each init, bound to the model passed in, after its merchant
        // and amount fields are filled so later outcome texts can use them.
        this.psd2UIController = PSD2Controller(psd2UIModel, resourcesHelper)
    }

    fun updateOutcome(newState: PSD2UIModel.OutcomeState) {
        psd2UIController.applyOutcome(newState)
        trackOutcome(newState)
    }

    fun trackScreenView() {
        analytics.logMessage(PSD2_SPEND_AUTH_APPROVE_DECLINE)
    }

    private fun approveTransaction() {
        viewModelScope.launch {
            try {
                // Set inside try so that the finally clears it whether the request succeeds or
                // throws.
                loading.value = true
                verifyPendingAuthorisationTransactionUseCase.execute(
                    VerifyTransactionPayload(
                        this@SpendAuthViewModel.transactionId,
                        ApprovalStatus.APPROVED
                    )
                )
                // Reached only when execute returns without throwing; on failure step and outcome
                // stay as they were and the exception goes to error.
                setStep(2)
                updateOutcome(PSD2UIModel.OutcomeState.APPROVED)
            } catch (t: Exception) {
                error.value = t
            } finally {
                loading.value = false
            }
        }
    }

    fun declineTransaction(outcome: PSD2UIModel.OutcomeState) {
        viewModelScope.launch {
            try {
                loading.value = true
                // Example: DECLINED_WAS_NOT_ME sends FAILED; DECLINED_WAS_ME, or any other
                // outcome, sends DECLINED.
                val status =
                    if (outcome == PSD2UIModel.OutcomeState.DECLINED_WAS_NOT_ME) ApprovalStatus.FAILED else ApprovalStatus.DECLINED
                verifyPendingAuthorisationTransactionUseCase.execute(
                    VerifyTransactionPayload(
                        this@SpendAuthViewModel.transactionId,
                        status
                    )
                )
                updateOutcome(outcome)
            } catch (exception: Exception) {
                // On failure the outcome is not applied to the controller; the requested outcome
                // goes to outcomeState instead of error.
                outcomeState.value = outcome
            } finally {
                loading.value = false
            }
        }
    }

    fun retryApproval() {
        analytics.logNamedEvent(PSD2_SPEND_AUTH_APPROVE_DECLINE, "TechErrorTryAgain")
        approveTransaction()
    }

    fun retryDecline(outcome: PSD2UIModel.OutcomeState) {
        analytics.logNamedEvent(PSD2_SPEND_AUTH_DECLINED, "TechErrorTryAgain")
        declineTransaction(outcome)
    }

    /**
     * No request is sent here; a verification only goes out once the user answers via onWasNotMe
     * or onOutcomeAction.
     */
    fun decline() {
        setStep(2)
        updateOutcome(PSD2UIModel.OutcomeState.DECLINED_WAS_THIS_YOU)
        analytics.logNamedEvent(PSD2_SPEND_AUTH_APPROVE_DECLINE, "Decline")
    }

    /**
     * Returns to step 1 with outcome NONE, and nothing has been sent for this transaction yet.
     */
    fun onBackFromDeclined() {
        if (psd2UIController.outcomeState == PSD2UIModel.OutcomeState.DECLINED_WAS_THIS_YOU) {
            analytics.logNamedEvent(PSD2_SPEND_AUTH_DECLINED, "Back")
            psd2UIController.applyOutcome(PSD2UIModel.OutcomeState.NONE)
            setStep(1)
        }
    }

    /**
     * logMessage gets these names alone for screen views and outcomes; logNamedEvent pairs them
     * with an action label.
     */
    companion object {
        private const val PSD2_SPEND_AUTH_APPROVED = "PSD2SpendAuthApproved"
        private const val PSD2_SPEND_AUTH_APPROVE_DECLINE = "PSD2SpendAuthApproveDecline"
        private const val PSD2_SPEND_AUTH_DECLINED = "PSD2SpendAuthDeclined"
        private const val PSD2_SPEND_AUTH_DECLINED_WAS_NOT_ME =
            "PSD2SpendAuthDeclinedWasNotMe"
        private const val PSD2_SPEND_AUTH_DECLINED_WAS_ME = "PSD2SpendAuthDeclinedWasMe"
    }
}
