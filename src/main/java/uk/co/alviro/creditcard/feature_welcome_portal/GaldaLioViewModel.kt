package uk.co.alviro.creditcard.feature_welcome_portal

import android.util.Patterns
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.model.WelcomeProgressState
import kotlinx.coroutines.launch
import permissions.UserPermissions
import uk.co.alviro.android.dataclasses.EStatementsDeliveryPreference
import uk.co.alviro.android.dataclasses.SingleWidget
import uk.co.alviro.creditcard.core.repo.ApplicantRepository
import uk.co.alviro.creditcard.core.repo.GooglePayHandler
import uk.co.alviro.creditcard.core.repo.StatementsPreferenceRepository
import uk.co.alviro.creditcard.core.ui.base.BaseViewModel
import uk.co.alviro.creditcard.feature_welcome_portal.usecases.PhoneCheckUseCase
import uk.co.alviro.creditcard.feature_welcome_portal.usecases.SingleWidgetUseCase
import uk.co.alviro.creditcard.feature_welcome_portal.usecases.UpdatePhoneUseCase
import uk.co.alviro.creditcard.feature_welcome_portal.usecases.UpdateWelcomeStatusUseCase
import uk.co.alviro.creditcard.navigation.AppNavigator
import uk.co.alviro.creditcard.shared_usecases.GetCustomerDetailsUseCase
import uk.co.alviro.creditcard.shared_usecases.GetOfferUseCase

/**
 * State holder of the welcome portal. The screens read it; GaldaLioActivity carries out the
 * destinations it posts on [navigation].
 */
class GaldaLioViewModel(
    private val applicantRepository: ApplicantRepository,
    private val statementsPreferenceRepository: StatementsPreferenceRepository,
    private val updateEmailUseCase: PhoneCheckUseCase,
    private val updatePhoneUseCase: UpdatePhoneUseCase,
    private val singleWidgetUseCase: SingleWidgetUseCase,
    private val updateWelcomeStatusUseCase: UpdateWelcomeStatusUseCase,
    private val getCustomerDetailsUseCase: GetCustomerDetailsUseCase,
    userPermissions: UserPermissions,
    private val getOfferUseCase: GetOfferUseCase,
    private val googlePayManager: GooglePayHandler,
) : BaseViewModel() {

    /** The portal's screens; each route is the entry's name. */
    enum class RewardsState {
        Welcome, WelcomeUserScreen, SelectSetUpAccount, SetUpAccountSuccess;

        fun route(): String = name
    }

    private val mutableState = MutableLiveData(RewardsState.Welcome)
    val state: LiveData<RewardsState> = mutableState

    private val mutableNavigation = MutableLiveData<AppNavigator.Destination?>()
    val navigation: LiveData<AppNavigator.Destination?> = mutableNavigation

    private val mutableWelcomeProgress = MutableLiveData<WelcomeProgressState>()
    private val mutableEStatementsPreference = MutableLiveData<EStatementsDeliveryPreference>()
    private val mutableIsLoadingOPC = MutableLiveData(false)
    private val mutableCanShowWalletLoadCard = MutableLiveData(userPermissions.isGaldaLioWalletLoadEnabled())
    private val mutableCardLoadedInWallet = MutableLiveData(false)

    var userName: String by mutableStateOf("")
        private set
    var phoneNumber: String by mutableStateOf("")
        private set
    var email: String by mutableStateOf("")
        private set
    var isLoading: Boolean by mutableStateOf(false)
        private set
    var isAddingToWallet: Boolean by mutableStateOf(false)

    /** Error type shown by the stage one dialog; 0 = none. */
    var errorCode: Int by mutableStateOf(0)
        private set
    @get:JvmName("errorMessageResState")
    private var errorMessageRes: Int by mutableStateOf(0)
    private var errorNotification: Int by mutableStateOf(0)

    init {
        viewModelScope.launch {
            // The greeting and the email field are seeded from the cached account details.
            try {
                getCustomerDetailsUseCase.getCustomerDetails(Unit)?.let { details ->
                    userName = details.accountName
                    email = details.emailAddress.orEmpty()
                }
            } catch (e: Exception) {
                // Not blocking: the portal still opens with empty fields.
            }
            loadProgress(RewardsState.WelcomeUserScreen)
        }
    }

    fun welcomeProgress(): LiveData<WelcomeProgressState> = mutableWelcomeProgress
    fun eStatementsPreference(): LiveData<EStatementsDeliveryPreference> = mutableEStatementsPreference
    fun isLoadingOPCLiveData(): LiveData<Boolean> = mutableIsLoadingOPC
    fun canShowWalletLoadCardLiveData(): LiveData<Boolean> = mutableCanShowWalletLoadCard
    fun cardLoadedInWalletLiveData(): LiveData<Boolean> = mutableCardLoadedInWallet

    fun setCardLoadedInWallet(loaded: Boolean) {
        mutableCardLoadedInWallet.value = loaded
    }

    fun setLoadingOPC(loading: Boolean) {
        mutableIsLoadingOPC.value = loading
    }

    /**
     * The wallet card's "Add to Google Pay": fetches the card's opaque payment card and hands it to
     * the wallet, which answers the activity (setCardLoadedInWallet).
     */
    fun addToGooglePay(activity: FragmentActivity) {
        if (!googlePayManager.isWalletAvailable) return
        setLoadingOPC(true)
        viewModelScope.launch {
            try {
                val opc = getOfferUseCase.getOffer(false)
                googlePayManager.addCardToWallet(activity, opc.paymentCard, CARD_DISPLAY_NAME)
            } catch (e: Exception) {
                errorNotification = ERROR_UNKNOWN
            } finally {
                setLoadingOPC(false)
            }
        }
    }

    /**
     * Reads the widgets progress and the statements preference, then moves to [next]. A failure
     * while still on Welcome shows the error dialog there; later it shows the notification.
     */
    private fun loadProgress(next: RewardsState?) {
        viewModelScope.launch {
            try {
                mutableWelcomeProgress.value = applicantRepository.getWelcomeProgress()
                mutableEStatementsPreference.value = statementsPreferenceRepository.getEStatementsPreference()
                next?.let { mutableState.value = it }
            } catch (e: Exception) {
                if (mutableState.value == RewardsState.Welcome) {
                    errorMessageRes = ERROR_UNKNOWN
                } else {
                    errorNotification = ERROR_UNKNOWN
                }
            }
        }
    }

    /** Re-reads the progress, e.g. when the user comes back from a set-up step. */
    fun refreshProgress() = loadProgress(null)

    fun getErrorMessageRes(): Int = errorMessageRes

    fun removeErrorNotification() {
        errorMessageRes = 0
        mutableNavigation.value = AppNavigator.Destination.FINISH
    }

    /**
     * Checks the input of a pager page and keeps it when valid: page 1 is the phone number (a UK
     * mobile of 11 digits), page 2 the email address.
     */
    fun isValid(page: Int, value: String): Boolean {
        val input = value.trim()
        return when (page) {
            PAGE_PHONE -> (input.length == 11 && input.startsWith("07") && input.all { it.isDigit() })
                .also { if (it) phoneNumber = input }
            PAGE_EMAIL -> Patterns.EMAIL_ADDRESS.matcher(input).matches()
                .also { if (it) email = input }
            else -> true
        }
    }

    /** Saves the checked phone number and email, marks both widgets done and opens stage two. */
    fun submitDetails() {
        if (isLoading) return
        isLoading = true
        viewModelScope.launch {
            try {
                updatePhoneUseCase.updatePhone(phoneNumber)
                singleWidgetUseCase.execute(SingleWidget.PhoneNumber)
                updateEmailUseCase.execute(email)
                singleWidgetUseCase.execute(SingleWidget.Email)
                loadProgress(RewardsState.SelectSetUpAccount)
            } catch (e: Exception) {
                errorCode = ERROR_UNKNOWN
            } finally {
                isLoading = false
            }
        }
    }

    fun clearError() {
        errorCode = 0
    }

    fun exitJourney() {
        mutableNavigation.value = AppNavigator.Destination.FINISH
    }

    fun showEStatementsCard(): Boolean = true

    fun showCardActivationCard(): Boolean = mutableWelcomeProgress.value?.isCardActivated != true

    fun setUpEStatements() {
        mutableNavigation.value = AppNavigator.Destination.E_STATEMENT_ACTIVITY
    }

    fun setUpDirectDebit() {
        mutableNavigation.value = AppNavigator.Destination.DIRECT_DEBIT_ACTIVITY
    }

    fun activateCard() {
        mutableNavigation.value = AppNavigator.Destination.CARD_ACTIVATION_ACTIVITY
    }

    /** Called by the activity once it has acted on a destination. */
    fun onNavigated() {
        mutableNavigation.value = null
    }

    fun onLinkClick() {
        mutableState.value = RewardsState.SetUpAccountSuccess
    }

    fun errorCount(): Int = errorNotification

    fun dismissErrorNotification() {
        errorNotification = 0
    }

    /** Stores the welcome status and leaves the portal for the home screen. */
    fun finishGaldaLio(completed: Boolean) {
        viewModelScope.launch {
            try {
                updateWelcomeStatusUseCase.updateWelcomeStatus(completed)
            } catch (e: Exception) {
                errorNotification = ERROR_UNKNOWN
            }
            mutableNavigation.value = AppNavigator.Destination.HOME_ACTIVITY
        }
    }

    private companion object {
        const val PAGE_PHONE = 1
        const val PAGE_EMAIL = 2
        /** Matches the unknown-error type of ShowErrorDialog / ShowErrorNotification. */
        const val ERROR_UNKNOWN = 2
        /** The name the wallet shows, as the post-login wallet prompt gives it. */
        const val CARD_DISPLAY_NAME = "Pulse Card"
    }
}
