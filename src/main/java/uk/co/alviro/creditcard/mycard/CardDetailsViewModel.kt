/*
 * Holds the card-details screen state in LiveData and drives it from a few timed coroutines in
 * viewModelScope. getCVV fetches the CVV, shows it, and then clears it again after
 * CVV_REVEAL_DURATION. Each onResume starts an idle timer that calls the registered return
 * callback, unless startNavigating has marked the screen as navigating away. The isNavigating and
 * isTimedOut flags carry that timeout across a navigation. registerReturnCallback must run before
 * any timer or returnToMyCardIfIdle reaches the callback.
 */
package uk.co.alviro.creditcard.mycard

import android.content.ClipData
import android.content.ClipDescription
import android.content.ClipboardManager
import android.content.Context
import android.os.PersistableBundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import uk.co.alviro.creditcard.core.ui.base.BaseViewModel
import uk.co.alviro.creditcard.mycard.composables.CardDetailsState
import uk.co.alviro.creditcard.shared_usecases.GetAccountSummaryUseCase2
import app.webview.WebViewEventListener

@Suppress("TooManyFunctions")
class CardDetailsViewModel(
    private val getCVVUseCase: GetAccountSummaryUseCase2,
    private val logger: WebViewEventListener,
) : BaseViewModel() {
    /**
     * Starts non-null with a default CardDetailsState, so the ?.copy updates below apply from the
     * first call.
     */
    val mutableState = MutableLiveData(CardDetailsState())

    val state: LiveData<CardDetailsState> = mutableState
    var isNavigating = false
    /**
     * Set when the idle timer expires while isNavigating is true, so the next onResume returns
     * straight away.
     */
    var isTimedOut = false
    /**
     * Reading this before registerReturnCallback has assigned it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var returnToMyCard: (Boolean) -> Unit

    fun getCVV() {
        viewModelScope.launch {
            try {
                // The loading flag is raised before the suspending fetch, so it covers the whole
                // wait.
                mutableState.value = mutableState.value?.copy(isLoadingCVV = true)
                val account = getCVVUseCase.getAccountSummary(false)
                mutableState.value =
                    mutableState.value?.copy(
                        cvv = account.cvv,
                        isLoadingCVV = false,
                    )
                // The CVV is only shown for a short time before it is hidden again
                delay(CVV_REVEAL_DURATION)
                hideCvv()
            } catch (e: Exception) {
                // The loading flag is also cleared on failure. No hide delay runs here, so the cvv
                // field keeps its earlier value.
                mutableState.value = mutableState.value?.copy(hasError = true, isLoadingCVV = false)
                logger.onThrowableLogged(e)
            }
        }
    }

    fun copyToClipboard(
        string: String,
        context: Context,
    ) {
        // If the service is not a ClipboardManager, this is null and the later setPrimaryClip call
        // is skipped, so nothing is copied.
        val clipboard =
            context.getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager
        val clip =
            ClipData.newPlainText("clipboard", string).apply {
                // Marks the copied text as sensitive so it is hidden in clipboard previews
                description.extras =
                    PersistableBundle().apply {
                        putBoolean(ClipDescription.EXTRA_IS_SENSITIVE, true)
                    }
            }
        clipboard?.setPrimaryClip(clip)
    }

    fun setup(
        cardNumber: String,
        expiry: String,
        imageId: Int,
        textColor: Int,
    ) {
        viewModelScope.launch {
            // Replaces the whole state rather than copying it, which resets cvv, hasError and
            // isLoadingCVV to their defaults.
            mutableState.value =
                CardDetailsState(
                    cardNumber = cardNumber,
                    expiry = expiry,
                    imageId = imageId,
                    textColor = textColor,
                )
        }
    }

    fun returnToMyCardIfIdle() {
        if (!isNavigating) {
            // Resets the flag before calling back, so a later onResume starts a fresh timer
            // instead of returning again.
            isTimedOut = false
            returnToMyCard(true)
        }
    }

    fun hideCardDetails() {
        // Only the error flag is cleared; the other fields are kept.
        mutableState.value = mutableState.value?.copy(hasError = false)
    }

    fun hideCvv() {
        mutableState.value = mutableState.value?.copy(cvv = "")
    }

    fun startNavigating() {
        isNavigating = true
    }

    fun onResume() {
        // Each call launches its own timer, and timers from earlier resumes are not cancelled
        // here.
        viewModelScope.launch {
            isNavigating = false
            if (isTimedOut) {
                returnToMyCardIfIdle()
            } else {
                // Leaves the card details once they have been open for the idle timeout
                delay(CARD_DETAILS_IDLE_TIMEOUT)
                isTimedOut = true
                // For example, the screen resumes, startNavigating runs, and then 30 s pass.
                // isTimedOut becomes true but no return happens here; the next onResume sees
                // isTimedOut and returns at once.
                if (!isNavigating) {
                    returnToMyCardIfIdle()
                }
            }
        }
    }

    fun registerReturnCallback(callback: (Boolean) -> Unit) {
        this.returnToMyCard = callback
    }

    fun copyCardNumber(context: Context) {
        copyToClipboard(state.value!!.cvv, context)
    }

    fun copyExpiryDate(context: Context) {
        copyToClipboard(state.value!!.cardNumber, context)
    }

    companion object {
        private const val CVV_REVEAL_DURATION = 5_000L
        private const val CARD_DETAILS_IDLE_TIMEOUT = 30_000L
    }
}
