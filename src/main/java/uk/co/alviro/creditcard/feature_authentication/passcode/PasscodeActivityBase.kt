package uk.co.alviro.creditcard.feature_authentication.passcode

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.auth.FingerprintKeyManager
import app.creditcard.model.CardBrand
import com.newday.pulse.R
import config.RemoteConfig
import javax.inject.Inject
import kotlinx.coroutines.launch
import passcode.EnterPasscodeState
import presentation.AppSession
import uk.co.alviro.creditcard.core.NewDayException
import uk.co.alviro.creditcard.core.ui.base.BaseViewModelActivity
import uk.co.alviro.creditcard.feature_authentication_compose.enter_passcode.ui.EnterPasscodeScreen
import uk.co.alviro.library_compose_widgets.theme.ComposableTheme
import uk.co.alviro.library_compose_widgets.theme.themeFor
import uk.co.alviro.creditcard.navigation.AppNavigator

/**
 * Passcode unlock screen hosting PasscodeViewModel. It asks for the digits the server picked,
 * offers the biometric prompt when biometrics are enabled, and finishes with RESULT_OK once
 * signed in (opening the screen that follows a login first) or once a step-up is answered. Back
 * finishes with RESULT_CANCELED.
 */
abstract class PasscodeActivityBase : BaseViewModelActivity() {

    @Inject
    lateinit var appSession: AppSession

    @Inject
    lateinit var fingerprintKeyManager: FingerprintKeyManager

    @Inject
    lateinit var cardBrand: CardBrand

    @Inject
    lateinit var remoteConfig: RemoteConfig

    private lateinit var viewModel: PasscodeViewModel
    private lateinit var authenticator: Authenticator

    private val screenState = mutableStateOf(EnterPasscodeState())

    /**
     * The Orion (online) variant draws with the BIP theme.
     */
    protected abstract val useBipTheme: Boolean

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProvider(this, viewModelFactory)[PasscodeViewModel::class.java]
        // The request code 1002 marks an SCA step-up; the view model then asks for the step-up
        // challenge instead of the plain passcode digits.
        viewModel.setStepUp(
            intent.getBooleanExtra(EXTRA_IS_STEP_UP, false),
            intent.getIntExtra(EXTRA_REQUEST_CODE, 0)
        )
        authenticator = Authenticator(this, fingerprintKeyManager) { viewModel.handleResult(it) }

        setupViewModel()

        setContent {
            val state by screenState
            ComposableTheme(themeFor(useBipTheme)) {
                EnterPasscodeScreen(
                    state = state,
                    onPasscodeChanged = ::onPasscodeChanged,
                    // The keyboard's Done action also lands here, so an incomplete answer is not sent.
                    onClickCTA = {
                        if (screenState.value.isCTAEnabled) viewModel.signInWithPasscode(viewModel.passcodeValue)
                    },
                    onClickForgetPasscode = ::openForgotPasscode,
                    onErrorConsumed = {},
                    onMoreHelpClicked = {
                        navigator.navigateTo(this, AppNavigator.Destination.MORE_ACTIVITY)
                    }
                )
            }
        }

        viewModel.loadPasscodeDigits()
    }

    private fun setupViewModel() {
        viewModel.getDigitsState().observe(this) {
            when (it) {
                is PasscodeViewModel.DigitsState.Loading -> setLoading(it.isLoading)
                is PasscodeViewModel.DigitsState.Success -> {
                    screenState.value = screenState.value.copy(
                        passcodeValue = "",
                        passcodeLength = it.length,
                        enabledFields = it.indexes.toTypedArray(),
                        isCTAEnabled = false
                    )
                    // With biometrics enabled the prompt opens straight away; cancelling it leaves
                    // the passcode boxes to use.
                    if (it.canShowBioOption) authenticator.authenticate()
                }
                is PasscodeViewModel.DigitsState.Error -> showError(it.error)
            }
        }

        viewModel.getContinueEnabled().observe(this) {
            screenState.value = screenState.value.copy(isCTAEnabled = it)
        }

        viewModel.getSignInState().observe(this) {
            when (it) {
                is PasscodeViewModel.SignInState.Loading -> setLoading(it.isLoading)
                is PasscodeViewModel.SignInState.Success -> onSignedIn(it.canShowBioDialog)
                is PasscodeViewModel.SignInState.Error -> {
                    clearPasscode()
                    showError(it.error)
                }
            }
        }

        viewModel.getStepUpState().observe(this) {
            when (it) {
                is PasscodeViewModel.StepUpState.Loading -> setLoading(it.isLoading)
                is PasscodeViewModel.StepUpState.Error -> {
                    clearPasscode()
                    showError(it.error)
                }
                PasscodeViewModel.StepUpState.StepUpDone -> finishWithResult()
            }
        }

        viewModel.getAccountLocked().observe(this) { locked ->
            if (locked) {
                showAlertDialog(
                    title = R.string.error_account_locked_title,
                    message = R.string.error_account_locked_message,
                    posText = R.string.label_ok
                )
            }
        }

        viewModel.backEnabled.observe(this) { showError ->
            if (showError) {
                showAlertDialog(message = R.string.error_generic_message, posText = R.string.label_ok)
            }
        }
    }

    /**
     * value holds one character per requested position, in the order of the requested positions.
     */
    private fun onPasscodeChanged(value: String, isComplete: Boolean) {
        screenState.value = screenState.value.copy(passcodeValue = value)
        // The boxes report their value before any challenge has arrived; there is nothing to fill.
        if (!viewModel.hasDigits()) return
        viewModel.passcodeIndexes.forEachIndexed { i, position ->
            viewModel.setPasscodeDigit(position + 1, value.getOrNull(i)?.toString())
        }
    }

    private fun clearPasscode() {
        viewModel.resetPasscodeValue()
        screenState.value = screenState.value.copy(passcodeValue = "", isCTAEnabled = false)
    }

    private fun setLoading(isLoading: Boolean) {
        screenState.value = screenState.value.copy(isLoading = isLoading)
    }

    private fun showError(error: NewDayException) {
        showAlertDialog(
            title = null,
            message = error.message ?: getString(R.string.error_generic_message),
            posText = R.string.label_ok
        )
    }

    private fun openForgotPasscode() {
        navigator.navigateTo(
            this,
            AppNavigator.Destination.PASSCODE_FORGOT_WEB,
            bundleOf(
                "url" to viewModel.getResetPasscodeUrl(),
                "title" to getString(R.string.forgot_passcode_title),
                "EXTRA_IS_ORION_APP" to viewModel.isSignedIn()
            )
        )
    }

    /**
     * After a passcode sign-in the user may be offered biometric login once; the screen closes
     * whichever button is pressed.
     */
    private fun onSignedIn(canShowBioDialog: Boolean) {
        if (canShowBioDialog) {
            showAlertDialog(
                title = R.string.biometric_dialog_title,
                message = R.string.biometric_dialog_message,
                posText = R.string.label_enable,
                negText = R.string.label_not_now,
                posButton = {
                    viewModel.storeBoundToken()
                    finishSignedIn()
                },
                negButton = {
                    viewModel.incrementBioCancelCount()
                    finishSignedIn()
                },
                cancelable = false
            )
        } else {
            finishSignedIn()
        }
    }

    /**
     * The session is marked authenticated and the screen that follows a login (home, or an
     * interstitial first) is opened before this screen closes.
     */
    private fun finishSignedIn() {
        appSession.showHome()
        lifecycleScope.launch {
            navigator.resolveStartDestination(this@PasscodeActivityBase)
            finishWithResult()
        }
    }

    private fun finishWithResult() {
        setResult(RESULT_OK)
        finish()
    }

    companion object {
        const val EXTRA_IS_STEP_UP = "EXTRA_IS_STEP_UP"
        const val EXTRA_REQUEST_CODE = "EXTRA_REQUEST_CODE"
    }
}
