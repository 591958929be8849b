/*
 * Drives a multi-page sign-in screen through LiveData. A username check comes first; store cards
 * then take a password and a partial passcode, and Mastercard takes a phone choice, a one-time
 * code and a partial passcode. verifyUsernameLoginPSD2 runs a device check and the username check,
 * which fill passcodeIndexes, passcodeKey and an empty passcodeValue; these lateinit fields must
 * be set, there or by the store-card password step, before any passcode submission. showPage and
 * onLoginPageBack share currentPage to step back one page. Each network step posts loading and
 * error values to its own LiveData, and both sign-in paths end in onSuccessfulLogin, which posts
 * LoginResult.Success.
 */
package uk.co.alviro.creditcard.feature_authentication.old

import app.launch.ScreenRedirect
import analytics.AnalyticsLogger
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import app.auth.DeviceInfoSource
import chat.session.ChatSession
import config.FeatureToggles
import config.RemoteConfig
import permissions.UserPermissions
import app.core.DispatcherProvider
import counters.TwoStepCounter
import app.integrity.IntegrityChecker
import app.integrity.VerifyIntegrity
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.creditcard.model.LoginParams
import app.creditcard.model.PasscodePayload
import presentation.AppSession
import uk.co.alviro.android.dataclasses.PasscodeOtpInput
import uk.co.alviro.android.dataclasses.PhoneType
import uk.co.alviro.creditcard.core.AccountLocked
import uk.co.alviro.creditcard.core.AccountPasscodeLocked
import uk.co.alviro.creditcard.core.CardType
import uk.co.alviro.creditcard.core.InvalidRequest
import uk.co.alviro.creditcard.core.NewDayException
import uk.co.alviro.creditcard.core.OTPIncomplete
import uk.co.alviro.creditcard.core.Unknown
import uk.co.alviro.creditcard.core.ui.base.BaseViewModel
import uk.co.alviro.creditcard.core.utils.livedata.SingleLiveEvent
import uk.co.alviro.creditcard.feature_authentication.usecase.CheckCredentialsUseCase
import uk.co.alviro.creditcard.feature_authentication.usecase.FetchSessionUseCase
import uk.co.alviro.creditcard.feature_authentication.usecase.ResendOtpUseCase
import uk.co.alviro.creditcard.feature_authentication.usecase.SendOtpUseCase
import uk.co.alviro.creditcard.feature_authentication.usecase.SignInPasscodeOtpUseCase
import uk.co.alviro.creditcard.feature_authentication.usecase.SignInPasscodeUseCase
import uk.co.alviro.creditcard.feature_authentication.usecase.VerifyUsernameUseCase
import uk.co.alviro.creditcard.shared_usecases.BiometricLoginAvailabilityUseCase
import uk.co.alviro.creditcard.shared_usecases.ClearAppDataUseCase
import uk.co.alviro.creditcard.shared_usecases.EnableAppUseCase
import uk.co.alviro.creditcard.shared_usecases.EnablePushNotificationsUseCase

class LoginPSD2ViewModel(
    private val appState: AppSession,
    private val loginUseCase: CheckCredentialsUseCase,
    private val verifyUsernameUseCase: VerifyUsernameUseCase,
    private val getDigitsUseCase: FetchSessionUseCase,
    private val signInPasscodeUseCase: SignInPasscodeUseCase,
    private val signInPasscodeOtpUseCase: SignInPasscodeOtpUseCase,
    private val incrementBioCancelCountUseCase: ClearAppDataUseCase,
    private val storeBoundTokenWhenBioEnabledUseCase: EnableAppUseCase,
    private val requestOTPUseCase: SendOtpUseCase,
    private val deviceBinder: DeviceInfoSource,
    private val reSendOTPUseCase: ResendOtpUseCase,
    private val acquisitionActivityProvider: ScreenRedirect,
    private val usersPermissions: UserPermissions,
    private val analytics: AnalyticsLogger,
    private val chatProvider: ChatSession,
    private val enablePushNotificationsUseCase: EnablePushNotificationsUseCase,
    private val dispatchers: DispatcherProvider,
    private val remoteConfig: RemoteConfig,
    private val canShowBiometricPromptUseCase: BiometricLoginAvailabilityUseCase,
    private val featureToggles: FeatureToggles,
    private val integrityHelper: VerifyIntegrity,
    private val safetyNetHelper: IntegrityChecker,
) : BaseViewModel() {
    /**
     * Only CallDialer exists; showCallDialer posts it to dialogTypeLive.
     */
    enum class DialogType {
        CallDialer
    }

    /**
     * Login, Choose and Ready are data classes, so onLoginPageBack can match them by value and
     * fromBack; the other pages are plain classes and compare only by identity.
     */
    sealed class PageState {
        data class Login(val fromBack: Boolean = false) : PageState()
        data class Choose(val fromBack: Boolean = false) : PageState()
        class Password : PageState()
        class Otp : PageState()
        class Passcode : PageState()
        class Warning : PageState()
        class Failed : PageState()
        data class Ready(val fromBack: Boolean = false) : PageState()
    }

    sealed class WarningType {
        class Locked : WarningType()
        class NoPhone : WarningType()
        class Wrong : WarningType()
        class Update : WarningType()
        class OtpLimit : WarningType()
        class WarningCleared : WarningType()
        class HelpRequested : WarningType()
    }

    /**
     * Tracks the phone-choice step; submitEnabledLive becomes true only on a move from Unset or
     * Initial to Selected.
     */
    sealed class NumberType {
        class Cleared : NumberType()
        class Initial : NumberType()
        class Selected : NumberType()
        class Submitted : NumberType()
        class Unset : NumberType()
        class Pending : NumberType()
        class Resolved : NumberType()
        class Resend : NumberType()
    }

    /**
     * Loading and Error keep their values private, so observers can tell these states apart only
     * by type. Success holds an IntArray, which a data class compares by reference, so two Success
     * values with equal but separate arrays are not equal.
     */
    sealed class PasscodeInputState {
        data class Success(val indexes: IntArray, val length: Int) : PasscodeInputState()
        data class Loading(private val isLoading: Boolean) : PasscodeInputState()
        data class Error(private val error: NewDayException) : PasscodeInputState()
    }

    sealed class PasswordState {
        class Idle : PasswordState()
        data class Loading(val isLoading: Boolean) : PasswordState()
        data class Error(val error: NewDayException) : PasswordState()
    }

    sealed class ProgressState {
        class Idle : ProgressState()
        class OtpSent : ProgressState()
        data class Loading(val isLoading: Boolean) : ProgressState()
        data class Error(val error: NewDayException) : ProgressState()
    }

    sealed class LoginResult {
        data class Success(val canShowBioDialog: Boolean) : LoginResult()
        data class Loading(val isLoading: Boolean) : LoginResult()
        data class Error(val error: NewDayException) : LoginResult()
    }

    sealed class ChatStateEvent {
        object Default : ChatStateEvent()
    }

    data class ChatButtonVisibility(val isVisible: Boolean, val hasUnreadMessages: Boolean)

    data class UrlToOpen(val url: String, val shouldOpenExternalBrowser: Boolean)

    /**
     * Fixes the one-time code at six digits: passcodeDigits starts at this size, isOtpComplete
     * demands it, and startPasscodeFlow reports it as the length.
     */
    object PasscodeConfig {
        val passcodeLength = 6
    }

    val pageStateLive = MutableLiveData<PageState>()
    /**
     * The page shown before the last showPage call, which onLoginPageBack restores; it stays null
     * until showPage first runs.
     */
    private var currentPage: PageState? = null
    val passwordStateLive = MutableLiveData<PasswordState>()
    val passcodeStateLive = MutableLiveData<PasscodeInputState>()
    val progressStateLive = MutableLiveData<ProgressState>()
    val loginResultLive = MutableLiveData<LoginResult>()
    val warningTypeLive = MutableLiveData<WarningType>()
    val numberTypeLive = MutableLiveData<NumberType>()
    val submitEnabledLive = MutableLiveData<Boolean>()
    val otpValidLive = MutableLiveData<Boolean>()
    /**
     * These two start false, so a submit control stays off before any input.
     */
    val usernameValidLive = MutableLiveData(false)
    val otpEnabledLive = MutableLiveData(false)
    val showResendLive = MutableLiveData<Boolean>()
    val remainingAttemptsLive = MutableLiveData<Int>()
    val bindingRequiredLive = MutableLiveData<Boolean>()
    val dialogTypeLive = MutableLiveData<DialogType>()
    val urlToOpenEvent = SingleLiveEvent<UrlToOpen>()
    val showBiometricPromptEvent = SingleLiveEvent<Boolean>()
    val invalidPasscodeEvent = SingleLiveEvent<Unit>()

    val passcodeErrorLive = MutableLiveData<String>()
    val passwordLive = MutableLiveData<String>()
    /**
     * Maps each chat state through chatButtonVisibilityFor while observed.
     */
    val chatButtonVisibility: LiveData<ChatButtonVisibility> = chatProvider.chatState.map {
        chatButtonVisibilityFor(it)
    }
    val dialogStateLive = MutableLiveData<ChatStateEvent>()

    /**
     * Counts biometric prompt attempts for trackBiometricPrompt.
     */
    private val throttle = TwoStepCounter()

    /**
     * The six digits of the one-time code, filled one by one through setPasscodeDigit; null marks
     * an empty box.
     */
    var passcodeDigits: Array<Int?> = arrayOfNulls(PasscodeConfig.passcodeLength)

    private var passcodeAttempts = 0

    var canShowBioDialog = false
    /**
     * Entered passcode digits, one slot per entry of passcodeIndexes in the same order;
     * verifyUsername or fetchPasscodeDigitForStoreCard must set it before it is read.
     */
    lateinit var passcodeValue: Array<Int?>

    lateinit var passcodeKey: String
    /**
     * Session data from the last OTP send or resend; while it is null, buildPasscodeOtpInput
     * returns null and no code is submitted.
     */
    var otpToken: String? = null
    private var isRegistered = true
    var allowBiometrics = true
    var allowFaceId = true
    lateinit var passcodeIndexes: IntArray

    var username = ""
    var password = ""
    var passcode = ""
    var helpText = ""
    /** The masked numbers that verifyusername answers, shown on the phone choice and OTP pages. */
    var mobileLastNumbers = ""
    var landlineLastNumbers = ""
    var cardType = CardType.mastercard
    /**
     * Read once when the view model is built, so later changes to appState.isOnline() do not reach
     * onPageConfirmed or continueLogin.
     */
    val isLoggedIn = appState.isOnline()

    var preferredPhoneType: PhoneType? = null

    /**
     * Starts on the username page with no warning and the Initial number state. Five attempts are
     * shown until an InvalidRequest reports the real count.
     */
    init {
        pageStateLive.value = PageState.Login()
        bindingRequiredLive.value = false
        warningTypeLive.value = WarningType.WarningCleared()
        numberTypeLive.value = NumberType.Initial()
        remainingAttemptsLive.value = 5
    }

    /**
     * Remembers the outgoing page for onLoginPageBack. A Choose page is stored as Choose(fromBack
     * = true), so going back to it lets onLoginPageBack reset the phone choice.
     */
    fun showPage(page: PageState) {
        currentPage = pageStateLive.value
        if (currentPage is PageState.Choose) {
            val chooseState = currentPage as PageState.Choose
            currentPage = chooseState.copy(fromBack = true)
        }
        pageStateLive.value = page
    }

    /**
     * Only waits for awaitReady in a coroutine of this view model; the wait is cancelled if the
     * view model is cleared.
     */
    fun logoutOrion() {
        viewModelScope.launch {
            acquisitionActivityProvider.awaitReady()
        }
    }

    /**
     * Returns null when no OTP has been requested yet. The six code digits are joined into one
     * string, and the requested passcode digits and their key come from passcodeValue. The binding
     * value is the value of the first device-info entry keyed description, or unknown if there is
     * none.
     */
    private fun buildPasscodeOtpInput(): PasscodeOtpInput? {
        val passcodePayload = PasscodePayload(passcodeIndexes, passcodeValue, passcodeKey)
        val passcode = passcodeDigits.joinToString(separator = "")
        val deviceInfo = deviceBinder.deviceInfo

        val deviceInfoPair = deviceInfo
            .firstOrNull { it.key == "description" }

        val bindingValue = deviceInfoPair?.value ?: "unknown"

        return otpToken?.let {
            PasscodeOtpInput(
                passcodePayload.getPasscodeDigits(),
                passcodePayload.indexKey,
                it,
                passcode,
                deviceInfo,
                bindingValue
            )
        }
    }

    /**
     * A null result from resolveTransition hides the button and clears the unread flag. Otherwise
     * the button shows only if unauthenticated chat is enabled, while the unread flag ignores that
     * permission.
     */
    fun chatButtonVisibilityFor(chatState: ChatSession.ChatState): ChatButtonVisibility {
        val activeState = chatProvider.resolveTransition(chatState)
        return ChatButtonVisibility(
            activeState != null && usersPermissions.isUnauthenticatedChatEnabled(),
            activeState != null && activeState.hasUnreadMessages
        )
    }

    fun clearBioCancelCount() {
        incrementBioCancelCountUseCase.clearAppData(Unit)
    }

    /**
     * Runs on the main thread because it sets LiveData values directly. The Success flag comes
     * from shouldUseChatForOtp. A failure in any step clears loading, then posts the error for a
     * NewDayException or re-enables back for any other exception.
     */
    private suspend fun onSuccessfulLogin() {
        withContext(Dispatchers.Main) {
            try {
                appState.onSuccessfulLogin()
                enablePushNotificationsUseCase.execute(false)
                deviceBinder.fetchDeviceInfo()
                val isEligible = shouldUseChatForOtp()
                loginResultLive.value = LoginResult.Success(canShowBioDialog = isEligible)
            } catch (error: Exception) {
                loginResultLive.value = LoginResult.Loading(isLoading = false)
                if (error is NewDayException) {
                    loginResultLive.value = LoginResult.Error(error)
                } else {
                    backEnabled.postValue(true)
                }
            }
        }
    }

    /**
     * An incomplete code is reported as an OTPIncomplete error without any network call.
     */
    fun submitOtp() {
        if (isOtpComplete()) {
            submitOtpForMastercard()
        } else {
            loginResultLive.value = LoginResult.Error(OTPIncomplete())
        }
    }

    /**
     * Position is one-based: setPasscodeDigit(3, "7") stores 7 in passcodeDigits[2]. Text that is
     * not a number stores null, and a position outside 1 to the array size throws. The
     * isOtpComplete call refreshes otpEnabledLive; its result is not used here.
     */
    fun setPasscodeDigit(position: Int, digit: String?) {
        val pos = position - 1
        passcodeDigits[pos] = digit?.toIntOrNull()
        isOtpComplete()
    }

    /**
     * The index is a one-based passcode position, matched against the requested indexes after
     * subtracting one. With passcodeIndexes [0, 3, 5], setPasscodeValue(4, "2") finds 3 at slot 1
     * and stores 2 there; index 2 is not requested and is ignored.
     */
    fun setPasscodeValue(index: Int, value: String?) {
        val position = passcodeIndexes.indexOf(index - 1)
        if (position >= 0) {
            passcodeValue[position] = value?.toIntOrNull()
            updateOtpValid()
        }
    }

    /**
     * Replaces every entered value at once, in the order of the requested positions.
     */
    fun setPasscodeValueArray(values: Array<Int>) {
        // The new array does not update otpValidLive; call updateOtpValid to refresh it.
        passcodeValue = Array(values.size) { values[it] }
    }

    fun updateOtpValid() {
        // True only when every requested slot holds a digit; with no requested positions it is
        // true.
        otpValidLive.value = !passcodeValue.contains(null)
    }

    fun setUsernameValid(text: String) {
        usernameValidLive.value = text.isNotEmpty()
    }

    private fun isWrongPasscodeWarning(): Boolean = warningTypeLive.value is WarningType.Wrong

    /**
     * After a wrong-passcode warning, or for a user already online, a new code is requested at
     * once with the stored phone choice. Otherwise the phone choice page is shown first.
     */
    private fun continueLogin() {
        if (isWrongPasscodeWarning() || isLoggedIn) {
            submitOtpDeliveryOption()
        } else {
            navigateToLogin()
        }
    }

    /**
     * Needs passcodeIndexes and passcodeKey from fetchPasscodeDigitForStoreCard; reading them
     * earlier throws because they are lateinit.
     */
    private fun processPasscodeForStorecardUser() {
        val passcode = PasscodePayload(passcodeIndexes, passcodeValue, passcodeKey)
        viewModelScope.launch {
            withContext(Dispatchers.Main) {
                processPasscodeInput(passcode)
            }
        }
    }

    /**
     * Only NewDayException is caught here; onSuccessfulLogin handles its own failures.
     */
    private suspend fun processPasscodeInput(passcodePayload: PasscodePayload) {
        try {
            loginResultLive.value = LoginResult.Loading(isLoading = true)
            signInPasscodeUseCase.execute(passcodePayload)
            onSuccessfulLogin()
        } catch (error: NewDayException) {
            loginResultLive.value = LoginResult.Loading(isLoading = false)
            loginResultLive.value = LoginResult.Error(error)
        }
    }

    /**
     * Card types other than these two do nothing.
     */
    fun handleCardTypeAction() {
        when (cardType) {
            CardType.mastercard -> continueLogin()
            CardType.storeCard -> processPasscodeForStorecardUser()
            else -> return
        }
    }

    /**
     * Each call advances the counter. The prompt event fires only after the counter reports
     * finished, and only while unauthenticated chat is enabled and the chat is active.
     */
    fun trackBiometricPrompt() {
        throttle.increment()
        if (throttle.isFinished() && usersPermissions.isUnauthenticatedChatEnabled() && chatProvider.isActive)
            showBiometricPromptEvent.value = true
    }

    /**
     * Without registration, the OTP limit warning replaces the page and resend is hidden;
     * otherwise a new code is requested.
     */
    fun onBiometricPromptClicked() {
        if (!isRegistered) {
            setWarningType(WarningType.OtpLimit())
            setShowResend(false)
        } else {
            resendOtpCode()
        }
    }

    fun resendOtpCode() {
        viewModelScope.launch {
            withContext(Dispatchers.Main) {
                resendOtp()
            }
        }
    }

    /**
     * The resend needs the token from the earlier send and replaces it with the session data it
     * returns, so a later submit uses the newest token.
     */
    private suspend fun resendOtp() {
        try {
            otpToken = otpToken?.let { reSendOTPUseCase.execute(it).sessionData }
            progressStateLive.value = ProgressState.OtpSent()
        } catch (error: NewDayException) {
            progressStateLive.value = ProgressState.Error(error)
        }
    }

    private fun getPasscodeDigitForStoreCard() {
        viewModelScope.launch {
            withContext(Dispatchers.Main) {
                fetchPasscodeDigitForStoreCard()
            }
        }
    }

    /**
     * Loads the requested passcode positions and their key for a store card. It then starts the
     * passcode page with one empty slot per requested position.
     */
    private suspend fun fetchPasscodeDigitForStoreCard() {
        try {
            val digits = getDigitsUseCase.execute(Unit)
            passcodeIndexes = digits.passcodeMask.requiredIndexes
            passcodeKey = digits.metaInfo.passcodeIndexesKey
            passcodeValue = arrayOfNulls(passcodeIndexes.size)
            startPasscodeFlow()
        } catch (error: NewDayException) {
            passcodeStateLive.value = PasscodeInputState.Error(error)
        }
    }

    /**
     * Maps a lock error to the card type it implies; any other error keeps the current type.
     */
    fun setCardTypeFromError(error: NewDayException) {
        this.cardType = when (error) {
            is AccountPasscodeLocked -> CardType.storeCard
            is AccountLocked -> CardType.mastercard
            else -> this.cardType
        }
    }

    private fun navigateToLogin() {
        showPage(PageState.Choose())
    }

    /**
     * Only an InvalidRequest with a count updates the shown attempts. A count of 2 sets
     * remainingAttemptsLive to 2; other errors leave it as it is.
     */
    private fun updateRemainingAttempts(error: NewDayException) {
        if (error is InvalidRequest) {
            error.remainingLoginAttempts?.let {
                remainingAttemptsLive.value = it.toInt()
            }
        }
    }

    /**
     * Uses the Play Integrity check when that permission is on and the other checker otherwise. It
     * runs before the username is sent, so a NewDayException from it takes the same error path.
     */
    private suspend fun verifyDeviceBinding() {
        if (usersPermissions.isPlayIntegrityEnabled()) {
            integrityHelper.verify()
        } else {
            safetyNetHelper.check()
        }
    }

    /**
     * The branches are tried in order, so an online user returns to the username page, already
     * marked valid, whatever the card type. Mastercard gets a fresh empty passcode, which makes
     * otpValidLive false unless no positions are requested.
     */
    fun onPageConfirmed() {
        when {
            isLoggedIn -> {
                pageStateLive.value = PageState.Login()
                usernameValidLive.value = true
            }
            isStoreCard() -> {
                pageStateLive.value = PageState.Password()
            }
            isMastercard() -> {
                pageStateLive.value = PageState.Passcode()
                updatePasscodeIndexes()
                updateOtpValid()
            }
            else -> return
        }
    }

    /**
     * With both flags true, which is the default, the state is Unset. Biometrics alone gives
     * Initial, and no biometrics gives Selected.
     */
    fun updateNumberType() {
        val temp = when {
            allowBiometrics && allowFaceId -> NumberType.Unset()
            allowBiometrics -> NumberType.Initial()
            else -> NumberType.Selected()
        }
        setNumberType(temp)
    }

    /**
     * Compares against the old value before replacing it: Initial followed by Selected enables
     * submit, while Selected followed by Selected disables it.
     */
    fun setNumberType(numberType: NumberType) {
        submitEnabledLive.value =
            (numberTypeLive.value is NumberType.Unset || numberTypeLive.value is NumberType.Initial) &&
                numberType is NumberType.Selected
        numberTypeLive.value = numberType
    }

    /**
     * Skipped until passcodeIndexes is set, since reading a lateinit field earlier would throw.
     */
    fun updatePasscodeIndexes() {
        if (this::passcodeIndexes.isInitialized) {
            passcodeValue = arrayOfNulls(passcodeIndexes.size)
        }
    }

    /**
     * True when the biometric prompt can be shown and biometrics are not yet enabled; the result
     * becomes canShowBioDialog in LoginResult.Success.
     */
    private fun shouldUseChatForOtp(): Boolean {
        return canShowBiometricPromptUseCase.isBiometricAvailable(Unit) && !featureToggles.getIsBiometricsEnabled()
    }

    /**
     * Uses data class equality, so only Choose(fromBack = true), which showPage stores, resets the
     * phone choice and number state. A stored Login(fromBack = false) is shown again as
     * Login(fromBack = true). If showPage never ran, currentPage is null, and null is the page
     * posted.
     */
    fun onLoginPageBack() {
        if (currentPage == PageState.Choose(fromBack = true)) {
            preferredPhoneType = null
            updateNumberType()
        }
        if (currentPage == PageState.Login(fromBack = false)) {
            val login = (currentPage as PageState.Login)
            currentPage = login.copy(fromBack = true)
        }
        pageStateLive.value = currentPage
    }

    /**
     * Logs the action chosen on the warning page; cleared, help and null states log nothing.
     */
    fun trackWarningType() {
        when (warningTypeLive.value) {
            is WarningType.Wrong -> analytics.logNamedEvent("LoginPSD2Wrong", "Review")
            is WarningType.Locked -> analytics.logNamedEvent("LoginPSD2Locked", "Reset")
            is WarningType.OtpLimit -> analytics.logNamedEvent("LoginPSD2OTPLimit", "Call")
            is WarningType.Update -> analytics.logNamedEvent("LoginPSD2Update", "Call")
            is WarningType.NoPhone -> analytics.logNamedEvent("LoginPSD2NoPhone", "Call")
            is WarningType.WarningCleared, is WarningType.HelpRequested -> {
                /*No-op*/
            }
            null -> {
                /* No-op */
            }
        }
    }

    /**
     * The phone choice page logs Text for mobile and Call for landline, and nothing when no phone
     * is chosen.
     */
    fun trackPageState() {
        when (pageStateLive.value) {
            is PageState.Login -> analytics.logNamedEvent("LoginPSD2Username", "Continue")
            is PageState.Passcode -> analytics.logNamedEvent("LoginPSD2Passcode", "Continue")
            is PageState.Otp -> analytics.logNamedEvent("LoginPSD2OTP", "Continue")
            is PageState.Password -> analytics.logNamedEvent("LoginPSD2Password", "Continue")
            is PageState.Choose -> {
                val phoneType = preferredPhoneType
                phoneType?.let {
                    when (it) {
                        PhoneType.mobile -> analytics.logNamedEvent("LoginPSD2Auth", "Text")
                        PhoneType.landline -> analytics.logNamedEvent("LoginPSD2Auth", "Call")
                        else -> {}
                    }
                }
            }
            else -> {}
        }
    }

    /**
     * Warning, Failed and Ready pages log no entry message.
     */
    fun trackPageEntry(page: PageState) {
        when (page) {
            is PageState.Login -> {
                analytics.logMessage("LoginPSD2Username")
            }
            is PageState.Password -> {
                analytics.logMessage("LoginPSD2Password")
            }
            is PageState.Passcode -> {
                analytics.logMessage("LoginPSD2Passcode")
            }
            is PageState.Choose -> {
                analytics.logMessage("LoginPSD2Auth")
            }
            is PageState.Otp -> {
                analytics.logMessage("LoginPSD2OTP")
            }
            is PageState.Warning -> {
                /* No-op */
            }
            else -> {
                /* No-op */
            }
        }
    }

    /**
     * Only calls enableApp; no page state changes here.
     */
    fun switchToBioPage() {
        storeBoundTokenWhenBioEnabledUseCase.enableApp(Unit)
    }

    fun setDialogState(state: ChatStateEvent) {
        dialogStateLive.value = state
    }

    /**
     * Must run after passcodeIndexes is set. The length sent is the fixed six, while
     * verifyUsername sends the length from the server response.
     */
    fun startPasscodeFlow() {
        showPage(PageState.Passcode())
        passcodeStateLive.value =
            PasscodeInputState.Success(passcodeIndexes, PasscodeConfig.passcodeLength)
    }

    /**
     * Any size is accepted, but isOtpComplete is true only for six non-null digits.
     */
    fun setPasscodeDigits(code: IntArray) {
        passcodeDigits = Array(code.size) { code[it] }
    }

    fun selectPhoneType(phoneType: PhoneType?) {
        preferredPhoneType = phoneType
    }

    /**
     * Also updates otpEnabledLive, so calls from setPasscodeDigit and submitOtp keep the submit
     * control in step.
     */
    fun isOtpComplete(): Boolean {
        val isComplete = !passcodeDigits.contains(null) &&
            passcodeDigits.size == PasscodeConfig.passcodeLength
        otpEnabledLive.value = isComplete
        return isComplete
    }

    fun isMastercard(): Boolean = cardType == CardType.mastercard
    fun isStoreCard(): Boolean = cardType == CardType.storeCard

    /**
     * Returns the passcode reset URL from remote config: the Mastercard key for Mastercard, and
     * the general key for every other card type.
     */
    fun getMaskedPasscode(): String {
        val key = if (isMastercard()) "reset_passcode_mastercard" else "reset_passcode"
        return remoteConfig.buildUrl(key)
    }

    fun isOtpEnabledFlag(): Boolean {
        return isRegistered
    }

    /**
     * Each warning switches to the Warning page, so the page left behind becomes the back target.
     */
    fun setWarningType(warningType: WarningType) {
        warningTypeLive.value = warningType
        showPage(PageState.Warning())
    }

    fun showCallDialer() {
        dialogTypeLive.value = DialogType.CallDialer
    }

    fun setShowResend(value: Boolean) {
        showResendLive.value = value
    }

    fun onSwitchUser() {
        analytics.logNamedEvent("LoginPSD2Username", "Signup")
        // The brand key is the lowercased brand name, so it is compared with "newpay". Its sign-up
        // URL opens externally, and every other brand uses the "register" URL in-app.
        val isNewPayProvider = remoteConfig.brandKey == "NewPay".lowercase(Locale.UK)

        val urlToOpen = if (isNewPayProvider) {
            UrlToOpen(
                remoteConfig.getSignUpUrl(),
                shouldOpenExternalBrowser = true
            )
        } else {
            UrlToOpen(
                remoteConfig.buildUrl("register"),
                shouldOpenExternalBrowser = false
            )
        }
        urlToOpenEvent.value = urlToOpen
    }

    fun submitOtpDeliveryOption() {
        viewModelScope.launch {
            // withContext(Dispatchers.Main) keeps the LiveData writes in deliverOtpOption on the
            // main thread.
            withContext(Dispatchers.Main) {
                deliverOtpOption()
            }
        }
    }

    /**
     * The token is stored before the OTP page is shown, because building the OTP input needs it.
     * With no phone chosen the code is sent to the mobile number.
     */
    private suspend fun deliverOtpOption() {
        try {
            // Loading is cleared before the page changes on success, and before the error is
            // posted on failure.
            progressStateLive.value = ProgressState.Loading(isLoading = true)
            otpToken = requestOTPUseCase.execute(preferredPhoneType ?: PhoneType.mobile).sessionData
            progressStateLive.value = ProgressState.Loading(isLoading = false)
            showPage(PageState.Otp())
        } catch (error: NewDayException) {
            progressStateLive.value = ProgressState.Loading(isLoading = false)
            progressStateLive.value = ProgressState.Error(error)
        }
    }

    /**
     * Runs in the view model scope on its default main dispatcher. On failure the number state
     * becomes Submitted. An Unknown error only re-enables back, while any other NewDayException
     * clears the six entered digits, updates the remaining attempts and posts the error.
     */
    fun submitOtpForMastercard() {
        viewModelScope.launch {
            try {
                loginResultLive.value = LoginResult.Loading(isLoading = true)
                // With no OTP token the coroutine ends here and the sign-in call is not made.
                val otpInput = buildPasscodeOtpInput() ?: return@launch
                signInPasscodeOtpUseCase.execute(otpInput)
                onSuccessfulLogin()
            } catch (error: Exception) {
                loginResultLive.value = LoginResult.Loading(isLoading = false)
                numberTypeLive.postValue(NumberType.Submitted())
                if (error is Unknown)
                    backEnabled.postValue(true)
                else if (error is NewDayException) {
                    passcodeDigits = arrayOfNulls(PasscodeConfig.passcodeLength)
                    updateRemainingAttempts(error)
                    loginResultLive.value = LoginResult.Error(error)
                    updateRemainingAttempts(error)
                }
            }
        }
    }

    /**
     * An empty or missing password makes no server call; invalidPasscodeEvent.clear() is called
     * instead.
     */
    fun submitPasswordForStoreCardAction() {
        if (passwordLive.value.isNullOrEmpty()) {
            invalidPasscodeEvent.clear()
        } else {
            viewModelScope.launch {
                withContext(Dispatchers.Main) {
                    submitPasswordForStoreCard()
                }
            }
        }
    }

    /**
     * Sends the username field with the password from passwordLive, not the password field. On
     * success, the passcode positions are loaded in a new coroutine.
     */
    private suspend fun submitPasswordForStoreCard() {
        try {
            passwordStateLive.value = PasswordState.Loading(isLoading = true)
            loginUseCase.execute(LoginParams(username, passwordLive.value.orEmpty()))
            passwordStateLive.value = PasswordState.Loading(isLoading = false)
            getPasscodeDigitForStoreCard()
        } catch (error: NewDayException) {
            passwordStateLive.value = PasswordState.Loading(isLoading = false)
            passwordStateLive.value = PasswordState.Error(error)
        }
    }

    fun verifyUsernameLoginPSD2() {
        viewModelScope.launch {
            withContext(Dispatchers.Main) {
                verifyUsername()
            }
        }
    }

    private suspend fun verifyUsername() {
        try {
            progressStateLive.value = ProgressState.Loading(isLoading = true)
            verifyDeviceBinding()
            val response = verifyUsernameUseCase.execute(username)
            // The passcode digits asked for on the next page come with the username check.
            passcodeIndexes = response.passcodeChallenge
            passcodeKey = response.passcodeIndexesKey
            passcodeValue = arrayOfNulls(passcodeIndexes.size)
            // Missing numbers become empty strings, so the pages get empty text rather than null.
            mobileLastNumbers = response.mobile.orEmpty()
            landlineLastNumbers = response.landline.orEmpty()
            passcodeStateLive.value = PasscodeInputState.Success(passcodeIndexes, response.passcodeLength)
            progressStateLive.value = ProgressState.Idle()
        } catch (error: NewDayException) {
            progressStateLive.value = ProgressState.Loading(isLoading = false)
            progressStateLive.value = ProgressState.Error(error)
        }
    }

    /**
     * Logs a MoreHelp event named for the current page. On the Warning page the name comes from
     * the warning type, and Locked or cleared warnings log nothing.
     */
    fun trackMoreHelp() {
        when {
            pageStateLive.value is PageState.Login -> {
                analytics.logNamedEvent("LoginPSD2Username", "MoreHelp")
            }
            pageStateLive.value is PageState.Passcode -> {
                analytics.logNamedEvent("LoginPSD2Passcode", "MoreHelp")
            }
            pageStateLive.value is PageState.Choose -> {
                analytics.logNamedEvent("LoginPSD2Auth", "MoreHelp")
            }
            pageStateLive.value is PageState.Otp -> {
                analytics.logNamedEvent("LoginPSD2OTP", "MoreHelp")
            }
            pageStateLive.value is PageState.Password -> {
                analytics.logNamedEvent("LoginPSD2Password", "MoreHelp")
            }
            pageStateLive.value is PageState.Warning -> {
                when (warningTypeLive.value) {
                    is WarningType.Wrong -> {
                        analytics.logNamedEvent("LoginPSD2Wrong", "MoreHelp")
                    }
                    is WarningType.OtpLimit -> {
                        analytics.logNamedEvent("LoginPSD2OTPLimit", "MoreHelp")
                    }
                    is WarningType.Update -> {
                        analytics.logNamedEvent("LoginPSD2Update", "MoreHelp")
                    }
                    is WarningType.NoPhone -> {
                        analytics.logNamedEvent("LoginPSD2NoPhone", "MoreHelp")
                    }
                    is WarningType.WarningCleared -> {
                        /* No-op */
                    }
                    is WarningType.Locked -> {
                        /* No-op */
                    }
                    else -> {
                        /* No-op */
                    }
                }
            }
            else -> {
                /* No-op */
            }
        }
    }

    /**
     * appState.switchUser runs on the default dispatcher; the reset then moves back to the main
     * thread, where LiveData values must be set.
     */
    fun switchUser() {
        viewModelScope.launch(dispatchers.defaultDispatcher) {
            appState.switchUser()
            withContext(Dispatchers.Main) {
                performSwitchUser()
            }
        }
    }

    private fun performSwitchUser() {
        username = ""
        showPage(PageState.Login())
    }

    fun trackHelpChat() {
        analytics.logNamedEvent("LoginPSD2Username", "UnauthenticatedHelpChatNow")
    }

    fun trackWrongOtpChat() {
        analytics.logNamedEvent("LoginPSD2OTP", "UnauthenticatedChatWrongOTPPasscode")
    }

    /**
     * Uses logEvent, while the other tracking calls use logNamedEvent.
     */
    fun trackHelpPopUp() {
        analytics.logEvent("LoginPSD2Username", "UnauthenticatedHelpPopUp")
    }
}
