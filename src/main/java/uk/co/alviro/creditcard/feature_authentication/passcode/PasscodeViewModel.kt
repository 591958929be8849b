/*
 * Drives a passcode and biometric sign-in screen: it fetches a challenge naming which digit
 * positions the user must enter, collects those digits, submits them and publishes progress and
 * outcome through LiveData states. The stepUp flag and error code from setStepUp choose whether
 * the challenge and the answer go through the step-up use cases or the normal ones.
 * loadPasscodeDigits must complete first, because it fills passcodeIndexes, passcodeKey and
 * passcodeValue, which setPasscodeDigit and signInWithPasscode read. Passcode and biometric
 * attempts both end in shared handlers that finish sign-in, complete step-up or post an error
 * state.
 */
package uk.co.alviro.creditcard.feature_authentication.passcode

import analytics.AnalyticsLogger
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.auth.DeviceInfoSource
import app.core.DispatcherProvider
import app.creditcard.model.PasscodeChallenge
import app.creditcard.model.PasscodePayload
import app.webview.WebViewEventListener
import config.FeatureToggles
import config.RemoteConfig
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import presentation.AppSession
import uk.co.alviro.android.dataclasses.LogInBackData
import uk.co.alviro.creditcard.core.AccountLocked
import uk.co.alviro.creditcard.core.AccountPasscodeLocked
import uk.co.alviro.creditcard.core.AccountPasswordLocked
import uk.co.alviro.creditcard.core.CardType
import uk.co.alviro.creditcard.core.NewDayException
import uk.co.alviro.creditcard.core.Unknown
import uk.co.alviro.creditcard.core.ui.base.BaseViewModel
import uk.co.alviro.creditcard.core.utils.livedata.SingleLiveEvent
import uk.co.alviro.creditcard.feature_authentication.usecase.AnswerPasscodeChallengeStepUpUseCase
import uk.co.alviro.creditcard.feature_authentication.usecase.FetchAuthStateUseCase
import uk.co.alviro.creditcard.feature_authentication.usecase.FetchSessionUseCase
import uk.co.alviro.creditcard.feature_authentication.usecase.SignInBiometricUseCase
import uk.co.alviro.creditcard.feature_authentication.usecase.SignInPasscodeUseCase
import uk.co.alviro.creditcard.shared_usecases.BiometricLoginAvailabilityUseCase
import uk.co.alviro.creditcard.shared_usecases.ClearAppDataUseCase
import uk.co.alviro.creditcard.shared_usecases.EnableAppUseCase
import uk.co.alviro.creditcard.shared_usecases.EnablePushNotificationsUseCase
import uk.co.alviro.creditcard.shared_usecases.GetAccountUseCase
import uk.co.alviro.creditcard.shared_usecases.ResetAppUseCase

class PasscodeViewModel(
    private val getDigitsUseCase: FetchSessionUseCase,
    private val signInPasscodeUseCase: SignInPasscodeUseCase,
    private val signInBiometricUseCase: SignInBiometricUseCase,
    private val incrementBioCancelCountUseCase: ClearAppDataUseCase,
    private val resetBioStateUseCase: ResetAppUseCase,
    private val getAccountDetailsUseCase: GetAccountUseCase,
    private val appState: AppSession,
    private val featureToggles: FeatureToggles,
    private val deviceBinder: DeviceInfoSource,
    private val analytics: AnalyticsLogger,
    private val getPasscodeChallengeStepUpUseCase: FetchAuthStateUseCase,
    private val answerPasscodeChallengeStepUpUseCase: AnswerPasscodeChallengeStepUpUseCase,
    private val storeBoundTokenWhenBioEnabledUseCase: EnableAppUseCase,
    private val enablePushNotificationsUseCase: EnablePushNotificationsUseCase,
    private val canShowBiometricPromptUseCase: BiometricLoginAvailabilityUseCase,
    private val dispatchers: DispatcherProvider,
    private val remoteConfig: RemoteConfig,
    private val logger: WebViewEventListener
) : BaseViewModel() {
    /**
     * Zero-based digit positions required by the current challenge, copied from its mask in
     * loadPasscodeDigits; reading it before then throws because it is lateinit.
     */
    lateinit var passcodeIndexes: IntArray
    /**
     * Meta-info key of the loaded challenge, sent back unchanged inside the PasscodePayload built
     * by signInWithPasscode.
     */
    private lateinit var passcodeKey: String
    /**
     * One slot per entry of passcodeIndexes, in the same order; a slot stays null until a numeric
     * digit is set for it.
     */
    lateinit var passcodeValue: Array<Int?>
    /**
     * The step-up use cases are used only when stepUp is true and errorCode is 1002, but stepUp
     * alone picks the success and failure handlers; with stepUp true and errorCode 0, the normal
     * challenge and sign-in are used and the results still go to the step-up handlers.
     */
    private var stepUp: Boolean = false
    private var errorCode: Int = 0

    private val digitsState = MutableLiveData<DigitsState>()
    private val signInState = MutableLiveData<SignInState>()
    private val stepUpState = MutableLiveData<StepUpState>()
    private val accountLocked = MutableLiveData<Boolean>()
    private val featureEnabledData = MutableLiveData<Boolean>()
    val featureEnabled: LiveData<Boolean> = featureEnabledData
    private val continueEnabled = MutableLiveData<Boolean>()
    private val dismissEvent = SingleLiveEvent<Void>()
    /**
     * Captured once from appState.isOnline() at construction, so isSignedIn returns that snapshot,
     * not the live session state.
     */
    private var signedIn: Boolean = false

    init {
        signedIn = appState.isOnline()
        // Set once here; later toggle changes, such as onSignInFailed turning biometrics off, do
        // not update featureEnabled.
        featureEnabledData.value = featureToggles.getIsBiometricsEnabled()
    }

    /**
     * Runs on Main because LiveData.value may only be set there. Unknown only re-enables back;
     * other NewDayException types post Error; any other exception just clears loading.
     */
    private suspend fun onSignInFailed(error: Exception) {
        withContext(Dispatchers.Main) {
            signInState.value = SignInState.Loading(false)
            if (error is Unknown) {
                backEnabled.value = true
            } else if (error is NewDayException) {
                error.let {
                    // A password or passcode lock also turns the biometrics toggle off, so later
                    // checks of getIsBiometricsEnabled read false.
                    if (it is AccountPasswordLocked || it is AccountPasscodeLocked) {
                        featureToggles.setBiometricsEnabled(false)
                    }
                    signInState.value = SignInState.Error(error)
                }
            }
        }
    }

    /**
     * Any exception thrown here, even after onSuccessfulLogin has run, goes to onSignInFailed and
     * is reported as a failed sign-in.
     */
    private suspend fun onSignInSuccess() {
        try {
            appState.onSuccessfulLogin()
            enablePushNotificationsUseCase.execute(false)
            withContext(Dispatchers.Main) {
                signInState.value = SignInState.Loading(false)
            }
            // Offer the biometric dialog only when the device supports it and biometrics are not
            // already enabled.
            val canShowDialog = canShowBiometricDialog()
            withContext(Dispatchers.Main) {
                signInState.value = SignInState.Success(canShowDialog)
            }
        } catch (e: Exception) {
            onSignInFailed(e)
        }
    }

    /**
     * Lock errors go to appState.accountLockedOnStepUP() instead of an Error state, so the screen never
     * sees them.
     */
    private suspend fun onStepUpFailed(error: Exception) {
        withContext(Dispatchers.Main) {
            stepUpState.value = StepUpState.Loading(false)

            if (error is Unknown) {
                backEnabled.postValue(true)
            } else if (error is NewDayException) {
                error.let {
                    if (it is AccountPasswordLocked || it is AccountPasscodeLocked || it is AccountLocked) {
                        appState.accountLockedOnStepUP()
                    } else {
                        stepUpState.value = StepUpState.Error(error)
                    }
                }
            }
        }
    }

    /**
     * If fetching the account or showHome throws, the error is only logged, and stepUpState keeps
     * its last value with no StepUpDone and no cleared loading.
     */
    private suspend fun onStepUpSuccess() {
        try {
            getAccountDetailsUseCase.getAccount(true)
            appState.showHome()

            withContext(Dispatchers.Main) {
                stepUpState.value = StepUpState.StepUpDone
            }
        } catch (e: Exception) {
            logger.onThrowableLogged(e)
        }
    }

    /**
     * Example: available and toggle off gives true; toggle already on gives false regardless of
     * availability.
     */
    private fun canShowBiometricDialog(): Boolean {
        return canShowBiometricPromptUseCase.isBiometricAvailable(Unit) &&
                !featureToggles.getIsBiometricsEnabled()
    }

    /**
     * These getters expose the MutableLiveData itself, so callers can also write to it, unlike
     * featureEnabled.
     */
    fun getAccountLocked(): MutableLiveData<Boolean> {
        return accountLocked
    }

    fun getDismissEvent(): SingleLiveEvent<Void> {
        return dismissEvent
    }

    fun getDigitsState(): MutableLiveData<DigitsState> {
        return digitsState
    }

    fun getContinueEnabled(): MutableLiveData<Boolean> {
        return continueEnabled
    }

    fun getSignInState(): MutableLiveData<SignInState> {
        return signInState
    }

    fun getStepUpState(): MutableLiveData<StepUpState> {
        return stepUpState
    }

    /**
     * Fetching is skipped once indexes are loaded and non-empty, so repeat calls keep the same
     * challenge; an empty index array triggers a new fetch.
     */
    fun loadPasscodeDigits() {
        if (!(::passcodeIndexes.isInitialized) || passcodeIndexes.isEmpty()) {
            viewModelScope.launch {
                digitsState.postValue(DigitsState.Loading(true))
                var passcodeChallenge: PasscodeChallenge? = null

                var error: Exception? = null
                try {
                    // Error code 1002 routes the passcode challenge through the step-up use case
                    passcodeChallenge =
                        if (stepUp && errorCode == 1002) getPasscodeChallengeStepUpUseCase.execute(
                            Unit
                        )
                        else getDigitsUseCase.execute(Unit)
                } catch (e: Exception) {
                    error = e
                }

                // All three fields are assigned before Success is posted, so an observer reacting
                // to Success can already call setPasscodeDigit. Indexes [0,3,5] give three null
                // slots.
                passcodeChallenge?.let {
                    withContext(Dispatchers.Main) {
                        digitsState.value = DigitsState.Loading(false)
                        passcodeIndexes = it.passcodeMask.requiredIndexes
                        passcodeKey = it.metaInfo.passcodeIndexesKey
                        passcodeValue = arrayOfNulls(passcodeIndexes.size)
                        digitsState.value = DigitsState.Success(
                            passcodeIndexes,
                            it.metaInfo.length,
                            featureToggles.getIsBiometricsEnabled()
                        )
                    }
                }
                // Only a NewDayException reaches the screen as an Error state; any other exception
                // just re-enables back.
                error?.let {
                    withContext(Dispatchers.Main) {
                        digitsState.value = DigitsState.Loading(false)
                        when (it) {
                            is NewDayException -> {
                                digitsState.value = DigitsState.Error(it)
                            }

                            else -> {
                                backEnabled.postValue(true)
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * runBlocking blocks the calling thread until the card type is fetched. A storeCard selects
     * reset_passcode; any other or null card type keeps reset_passcode_mastercard; remoteConfig
     * turns that key into the URL.
     */
    fun getResetPasscodeUrl(): String {
        var url = "reset_passcode_mastercard"
        val cardType = runBlocking { appState.fetchCardType() }
        if (cardType != null && cardType == CardType.storeCard) {
            url = "reset_passcode"
        }
        return remoteConfig.buildUrl(url)
    }

    /**
     * Loading(false) is posted just before Success, so this is false while a fetch is running or
     * after an error.
     */
    fun hasDigits(): Boolean {
        return digitsState.value is DigitsState.Success
    }

    fun isSignedIn(): Boolean {
        return signedIn
    }

    fun incrementBioCancelCount() {
        incrementBioCancelCountUseCase.clearAppData(Unit)
    }

    fun resetBioState() {
        resetBioStateUseCase.resetApp(Unit)
    }

    /**
     * Clears the single event; nothing in this class posts to dismissEvent.
     */
    fun dismiss() {
        dismissEvent.clear()
    }

    /**
     * The index is a one-based field position, converted to zero-based and looked up among
     * required positions. Example: indexes [0,3,5] and setPasscodeDigit(4, "7") finds 3 at slot 1,
     * so passcodeValue[1] = 7. Positions not required are ignored; null or non-numeric input
     * stores null, which disables continue.
     */
    fun setPasscodeDigit(index: Int, value: String?) {
        val indexOf = passcodeIndexes.indexOf(index - 1)
        if (indexOf >= 0) {
            passcodeValue[indexOf] = value?.toIntOrNull()
            updateContinueEnabled()
        }
    }

    /**
     * Success starts biometric sign-in, Failed goes to updateSCABiometricFailure, and any other
     * AuthResult is ignored.
     */
    fun handleResult(result: AuthResult) {
        if (result is AuthResult.Success) {
            signInWithBiometric()
        } else if (result is AuthResult.Failed) {
            updateSCABiometricFailure()
        }
    }

    /**
     * Does nothing before a challenge is loaded; continueEnabled is not recalculated here, so call
     * updateContinueEnabled afterwards if needed.
     */
    fun resetPasscodeValue() {
        if (::passcodeIndexes.isInitialized) {
            passcodeValue = arrayOfNulls(passcodeIndexes.size)
        }
    }

    fun storeBoundToken() {
        storeBoundTokenWhenBioEnabledUseCase.enableApp(Unit)
    }

    /**
     * Must be called before loadPasscodeDigits to affect which challenge is fetched, since later
     * calls to it skip fetching once indexes are loaded.
     */
    fun setStepUp(stepUp: Boolean, errorCode: Int) {
        this.stepUp = stepUp
        this.errorCode = errorCode
    }

    /**
     * Loading(true) goes to signInState on both paths. Outside step-up, device info is sent before
     * onSignInSuccess, so an exception from sendDeviceInfo is handled by onSignInFailed.
     */
    private fun signInWithBiometric() {
        viewModelScope.launch {
            try {
                signInState.postValue(SignInState.Loading(true))
                signInBiometricUseCase.execute(Unit)
                if (stepUp) {
                    onStepUpSuccess()
                } else {
                    deviceBinder.sendDeviceInfo()
                    onSignInSuccess()
                }
            } catch (e: Exception) {
                if (stepUp) {
                    onStepUpFailed(e)
                } else {
                    onSignInFailed(e)
                }
            }
        }
    }

    /**
     * Submits the given answer, not passcodeValue, paired with the indexes and key of the last
     * loaded challenge. Three outcomes follow: true means success, false without an exception
     * means rejected, and an exception goes to the failure handlers.
     */
    fun signInWithPasscode(answer: Array<Int?>) {
        viewModelScope.launch {
            signInState.postValue(SignInState.Loading(true))
            var logged = false
            var error: Exception? = null
            val passcodeReply = PasscodePayload(
                passcodeIndexes,
                answer,
                passcodeKey
            )
            try {
                if (stepUp && errorCode == 1002) {
                    logged =
                        answerPasscodeChallengeStepUpUseCase.execute(passcodeReply).success
                } else {
                    logged = signInPasscodeUseCase.execute(passcodeReply)
                }
            } catch (e: Exception) {
                logged = false
                error = e
            }
            // If the use case returns false without throwing, loading is cleared and back is
            // re-enabled.
            if (logged) {
                analytics.logCustomEvent(if (logged) "Passcode_Successful" else "Passcode_Unsuccessful")
                if (stepUp) {
                    onStepUpSuccess()
                } else {
                    // The bound token is stored only when the biometrics toggle is on at this
                    // moment, before the push and success steps in onSignInSuccess.
                    deviceBinder.fetchDeviceInfo()
                    if (featureToggles.getIsBiometricsEnabled()) storeBoundTokenWhenBioEnabledUseCase.enableApp(Unit)
                    onSignInSuccess()
                }
            } else if (error == null) {
                analytics.logCustomEvent("Passcode_Unsuccessful")
                withContext(Dispatchers.Main) {
                    // Both loading states are cleared on the step-up path because Loading(true)
                    // was posted to signInState at the start whatever the mode.
                    if (stepUp) stepUpState.value = StepUpState.Loading(false)
                    signInState.value = SignInState.Loading(false)
                    backEnabled.value = true
                }
            }
            // Only the thrown-exception outcome reaches here; it is logged as unsuccessful and
            // handed to the handler matching stepUp.
            error?.let { e ->
                analytics.logCustomEvent("Passcode_Unsuccessful")
                if (stepUp) {
                    onStepUpFailed(e)
                } else {
                    onSignInFailed(e)
                }
            }
        }
    }

    fun switchUser() {
        viewModelScope.launch {
            // The session switch runs on the injected default dispatcher, keeping it off the main
            // thread.
            withContext(dispatchers.defaultDispatcher) {
                appState.switchUser()
            }
        }
    }

    private fun updateSCABiometricFailure() {
        val errorResponse: Exception? = null
        viewModelScope.launch {
            errorResponse?.let {
                if (it is Unknown) {
                    backEnabled.postValue(true)
                } else if (it is NewDayException) {
                    if (it is AccountLocked) {
                        accountLocked.postValue(true)
                    }
                }
            }
        }
    }

    /**
     * True only when every required slot has a digit; false before any challenge is loaded. Uses
     * .value, so call it on the main thread.
     */
    fun updateContinueEnabled() {
        if (::passcodeValue.isInitialized) {
            continueEnabled.value = !passcodeValue.contains(null)
        } else continueEnabled.value = false
    }

    /**
     * Success carries the required indexes, the passcode length from the challenge meta info and
     * whether the biometric option may be shown; as a data class holding an IntArray, its equality
     * compares the array by identity, not by content.
     */
    sealed class DigitsState {
        data class Loading(val isLoading: Boolean) : DigitsState()
        data class Error(val error: NewDayException) : DigitsState()
        data class Success(
            val indexes: IntArray,
            val length: Int,
            val canShowBioOption: Boolean
        ) : DigitsState()
    }

    /**
     * Success tells the screen whether to offer enabling biometrics after sign-in.
     */
    sealed class SignInState {
        data class Loading(val isLoading: Boolean) : SignInState()
        data class Success(val canShowBioDialog: Boolean) : SignInState()
        data class Error(val error: NewDayException) : SignInState()
    }

    /**
     * StepUpDone is posted only after the account refresh and showHome have both returned.
     */
    sealed class StepUpState {
        data class Loading(val isLoading: Boolean) : StepUpState()
        data class Error(val error: NewDayException) : StepUpState()
        object StepUpDone : StepUpState()
    }
}
