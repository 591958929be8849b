/*
 * Drives the username login screen through one Compose state object. Editing updates the username
 * and button state, and Continue passes the stored username to loginUser. loginUser verifies the
 * username, runs an integrity check, and publishes either a Success action or an error. The UI is
 * expected to call resetAction and clearError once it has handled these. The other click handlers
 * log an analytics event and then open a web page, the help screen or an external browser.
 */
package uk.co.alviro.creditcard.feature_authentication_compose.enter_username.ui

import android.content.Context
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.core.os.bundleOf
import androidx.lifecycle.viewModelScope
import analytics.AnalyticsLogger
import app.core.ResourceProvider
import app.integrity.IntegrityChecker
import app.integrity.VerifyIntegrity
import app.login.ContactInput
import app.login.PasscodeDetails
import app.login.UserDetails
import app.username.EnterUsernameState
import app.username.UsernameAction
import app.username.UsernameError
import config.RemoteConfig
import permissions.UserPermissions
import java.util.Locale
import kotlinx.coroutines.launch
import resources.AuthStrings
import uk.co.alviro.creditcard.core.InvalidRequest
import uk.co.alviro.creditcard.core.ui.base.BaseViewModel
import uk.co.alviro.creditcard.core.utils.openExternalBrowser
import uk.co.alviro.creditcard.feature_authentication_compose.usecase.VerifyUsernameUseCase
import uk.co.alviro.creditcard.navigation.AppNavigator

class EnterUserNameViewModel(
    private val analytics: AnalyticsLogger,
    private val resourcesHelper: ResourceProvider,
    private val verifyUsernameUseCase: VerifyUsernameUseCase,

    private val integrityHelper: VerifyIntegrity,
    private val permissions: UserPermissions,
    private val safetyNetHelper: IntegrityChecker,

    private val remoteConfig: RemoteConfig,
    private val navigator: AppNavigator,
) : BaseViewModel() {
    /**
     * The labels are resolved once, when the ViewModel is constructed, and every later update
     * copies them forward.
     */
    private val mutableState = mutableStateOf<EnterUsernameState>(EnterUsernameState.empty.copy(
        title = resourcesHelper.getString(AuthStrings.usernameTitle),
        usernameLabel = resourcesHelper.getString(AuthStrings.usernameLabel),
        buttonText = resourcesHelper.getString(AuthStrings.continueText),
        forgotUsernameText = resourcesHelper.getString(AuthStrings.forgotUsername),
        registerText = resourcesHelper.getString(AuthStrings.registerUsername)
    ))

    val state: State<EnterUsernameState> = mutableState


    /**
     * isLoading is set before the request starts, and every path ends with isLoading false. Only
     * the verify request gets the trimmed name; the state and UserDetails keep the raw text, so "
     * bob " is verified as "bob" but stored as " bob ".
     */
    private fun loginUser(userName: String) {
        viewModelScope.launch {
            mutableState.value = mutableState.value.copy(isLoading = true)
            try {
                val response = verifyUsernameUseCase.verifyUsername(userName.trim())
                // The integrity check runs only after verification succeeds, and its exception
                // lands in the same catch, so it produces GenericError unless it is an
                // InvalidRequest.
                checkIntegrity()
                mutableState.value = mutableState.value.copy(
                    username = userName,
                    isLoading = false,
                    isButtonEnabled = true,
                    action = UsernameAction.Success(userDetails = UserDetails(username = userName,
                        contact = ContactInput(
                            last4MobileNumber = response.mobile,
                            last4LandLineNumber = response.landline,
                        )),
                        passcodeDetails = PasscodeDetails(
                            passcodeIndexes = response.passcodeChallenge,
                            passcodeKey = response.passcodeIndexesKey,
                            passcodeLength = response.passcodeLength,
                        ))
                )
            } catch (e: Exception) {
                // An InvalidRequest disables the button and shows InvalidUsername. Any other
                // exception keeps the button enabled and shows the generic title and message. The
                // next edit re-enables the button through onUsernameChanged.
                mutableState.value = mutableState.value.copy(
                    username = userName,
                    isLoading = false,
                    isButtonEnabled = if (e is InvalidRequest) false else true,
                    error = if (e is InvalidRequest) UsernameError.InvalidUsername(resourcesHelper.getString(
                        AuthStrings.invalidUsername)) else UsernameError.GenericError(
                        resourcesHelper.getString(AuthStrings.genericErrorTitle),
                        resourcesHelper.getString(AuthStrings.genericErrorMessage))
                )
            }
        }
    }

    private suspend fun checkIntegrity() {
        // The remote flag picks exactly one checker, Play Integrity when it is enabled and
        // safetyNetHelper otherwise.
        if (permissions.isPlayIntegrityEnabled()) {
            integrityHelper.verify()
        } else {
            safetyNetHelper.check()
        }
    }

    /**
     * Clears a consumed Success action so that it is not handled again.
     */
    fun resetAction() {
        mutableState.value = mutableState.value.copy(action = null)
    }

    fun onUsernameInfoClicked() {
        analytics.logMessage("LoginPSD2Username")
    }

    fun clearError() {
        mutableState.value = mutableState.value.copy(error = null)
    }

    fun onForgotUsernameClicked(context: Context) {
        analytics.logNamedEvent("LoginPSD2Username", "Forgot")
        val bundle = bundleOf(
            "url" to remoteConfig.buildUrl("retrieve_username"),
            "title" to context.getString(AuthStrings.forgotUsername)
        )
        navigator.navigateTo(context, AppNavigator.Destination.LOGIN_PSD2_RETRIEVE_USERNAME, bundle)
    }

    fun onMoreHelpClicked(context: Context) {
        analytics.logNamedEvent("LoginPSD2Username", "MoreHelp")
        navigator.navigateTo(context = context, AppNavigator.Destination.MORE_ACTIVITY)
    }

    fun onRegisterClicked(context: Context) {
        analytics.logNamedEvent("LoginPSD2Username", "Signup")
        // The brand key is the lowercased brand name, so it is compared with "newpay".
        if (remoteConfig.brandKey == "NewPay".lowercase(Locale.UK)) {
            context.openExternalBrowser(remoteConfig.getSignUpUrl())
        } else {
            val bundle = bundleOf(
                "url" to remoteConfig.buildUrl("register"),
                "title" to context.getString(AuthStrings.registerTitle)
            )
            navigator.navigateTo(context,
                AppNavigator.Destination.PASSCODE_REGISTRATION,
                bundle)
        }
    }

    fun onUsernameChanged(text: String) {
        // A whitespace-only name still enables the button because only emptiness is checked. Any
        // edit also clears the current error.
        mutableState.value =
            mutableState.value.copy(username = text, isButtonEnabled = text.isNotEmpty(), error = null)
    }

    fun onContinueClicked() {
        // The username comes from the state rather than a parameter, and trimming happens later in
        // loginUser.
        val username: String = mutableState.value.username
        analytics.logNamedEvent("LoginPSD2Username", "Continue")
        loginUser(username)
    }
}
