/*
 * Holds the Compose state for the passcode entry screen and handles its user actions. Passcode
 * details arrive through onPasscodeDetailsReceived, typed input through onPasscodeChanged, and
 * getDigits combines the two. getDigits returns nothing until both have been supplied. The click
 * handlers log an analytics event first, then navigate or switch user.
 */
package uk.co.alviro.creditcard.feature_authentication_compose.enter_passcode.ui

import android.content.Context
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.core.os.bundleOf
import androidx.lifecycle.viewModelScope
import analytics.AnalyticsLogger
import app.login.PasscodeDigit
import app.text.mapKeys
import config.RemoteConfig
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import passcode.EnterPasscodeState
import presentation.AppSession
import resources.AuthStrings
import uk.co.alviro.creditcard.core.ui.base.BaseViewModel
import uk.co.alviro.creditcard.navigation.AppNavigator

class EnterPasscodeViewModel(
    private val analytics: AnalyticsLogger,
    private val navigator: AppNavigator,
    private val appState: AppSession,
    private val remoteConfig: RemoteConfig
) : BaseViewModel() {
    /**
     * Every update replaces the whole value with a copy, so Compose observers of getState() see
     * each change.
     */
    private val passcodeState = mutableStateOf(EnterPasscodeState())

    fun getState(): State<EnterPasscodeState> = passcodeState

    fun onForgotPasscodeClicked(context: Context) {
        analytics.logNamedEvent("LoginPSD2Passcode", "Forgot")
        // The web destination receives the reset page URL from remote config, a localized title
        // and a chat-state flag set to true.
        val bundle = bundleOf(
            "url" to remoteConfig.buildUrl("reset_passcode_mastercard"),
            "title" to context.getString(AuthStrings.resetPasscodeTitle),
            "EXTRA_SHOULD_LISTEN_CHAT_STATE" to true
        )
        navigator.navigateTo(context, AppNavigator.Destination.PASSCODE_PSD2_WEB, bundle)
    }

    fun onMoreHelpClicked(context: Context) {
        analytics.logNamedEvent("LoginPSD2Passcode", "MoreHelp")
        navigator.navigateTo(context = context, AppNavigator.Destination.MORE_ACTIVITY)
    }

    /**
     * Both values are stored as given, so deciding whether the CTA is enabled is left to the
     * caller.
     */
    fun onPasscodeChanged(value: String, isCtaEnabled: Boolean) {
        passcodeState.value = passcodeState.value.copy(
            passcodeValue = value,
            isCTAEnabled = isCtaEnabled
        )
    }

    fun getDigits(): List<PasscodeDigit> {
        val passcodeValue = passcodeState.value.passcodeValue
        val enabledFields = passcodeState.value.enabledFields
        // This returns an empty list until text has been typed and onPasscodeDetailsReceived has
        // supplied at least one index; isNullOrEmpty also covers enabledFields being null.
        if (passcodeValue.isEmpty() || enabledFields.isNullOrEmpty()) {
            return emptyList()
        }
        return passcodeValue.mapKeys(enabledFields)
    }

    /**
     * Only the length and the required indexes change here, and any typed passcodeValue is kept.
     */
    fun onPasscodeDetailsReceived(requiredIndexes: IntArray, passcodeLength: Int) {
        analytics.logMessage("LoginPSD2Passcode")
        passcodeState.value = passcodeState.value.copy(
            passcodeLength = passcodeLength,
            enabledFields = requiredIndexes.toTypedArray()
        )
    }

    fun onSwitchUserClicked() {
        analytics.logNamedEvent("LoginPSD2Passcode", "Switch")
        // switchUser runs on the main dispatcher inside viewModelScope, so it is cancelled if the
        // ViewModel is cleared first.
        viewModelScope.launch(Dispatchers.Main) {
            appState.switchUser()
        }
    }
}
