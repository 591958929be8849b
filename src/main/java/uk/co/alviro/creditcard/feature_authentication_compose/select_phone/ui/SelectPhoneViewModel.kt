/*
 * Keeps the state for the login step where the user picks which phone gets a one-time code,
 * exposing it read-only through uiState. setContactInfo is expected to run first: it fills in the
 * last four digits of each number and picks which view is shown. selectOption records the choice,
 * and onPhoneConfirmed sends it to the OTP use case, reporting the outcome through the action,
 * error and loading fields.
 */
package uk.co.alviro.creditcard.feature_authentication_compose.select_phone.ui

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.viewModelScope
import analytics.AnalyticsLogger
import app.login.ContactInput
import kotlinx.coroutines.launch
import ui.state.CallResult
import ui.state.ErrorMessage
import ui.state.SelectPhoneState
import uk.co.alviro.creditcard.core.Unknown
import uk.co.alviro.creditcard.core.ui.base.BaseViewModel
import uk.co.alviro.creditcard.feature_authentication_compose.model.SelectPhoneOptions
import uk.co.alviro.creditcard.feature_authentication_compose.usecase.RequestOTPUseCase
import uk.co.alviro.creditcard.navigation.AppNavigator

class SelectPhoneViewModel constructor(
    private val analytics: AnalyticsLogger,
    private val navigator: AppNavigator,
    private val requestOTPUseCase: RequestOTPUseCase
) : BaseViewModel() {

    /**
     * Compose observes this holder, and each update assigns a new copy instead of changing fields,
     * which is what triggers recomposition.
     */
    private val uiStateHolder: MutableState<SelectPhoneState> = mutableStateOf(SelectPhoneState())
    val uiState: State<SelectPhoneState> = uiStateHolder

    fun onBack() {
        // Back only leaves the landline view for the mobile one; on the mobile view it does nothing.
        if (uiStateHolder.value.isLandlineShown) selectMobile()
    }

    fun openMoreHelp(context: Context) {
        analytics.logNamedEvent("LoginPSD2Auth", "MoreHelp")
        navigator.navigateTo(context, AppNavigator.Destination.MORE_ACTIVITY)
    }

    fun onPhoneConfirmed() {
        viewModelScope.launch {
            try {
                // Loading is set before the call and cleared in finally, so the spinner stops on
                // success and on both failure branches.
                uiStateHolder.value = uiStateHolder.value.copy(isLoading = true)
                val response = requestOTPUseCase.requestOtp(uiStateHolder.value.optionSelected)
                uiStateHolder.value = uiStateHolder.value.copy(action = CallResult.Success((response)))
            } catch (e: Exception) {
                // An Unknown failure shows no error message; it only re-enables back through the
                // base class's backEnabled.
                if (e is Unknown) {
                    backEnabled.setValue(true)
                } else {
                    uiStateHolder.value = uiStateHolder.value.copy(error = ErrorMessage.DefaultError())
                }
            } finally {
                uiStateHolder.value = uiStateHolder.value.copy(isLoading = false)
            }
        }
    }

    fun selectOption(optionSelected: SelectPhoneOptions) {
        uiStateHolder.value = uiStateHolder.value.copy(optionSelected = optionSelected)
    }

    fun setContactInfo(contactInfo: ContactInput) {
        analytics.logMessage("LoginPSD2Auth")
        // A known mobile number wins: last four digits present gives MOBILE, while null falls back
        // to LANDLINE; the selection resets to NONE either way.
        uiStateHolder.value = uiStateHolder.value.copy(optionShown = if (contactInfo.last4MobileNumber != null) SelectPhoneOptions.MOBILE else SelectPhoneOptions.LANDLINE,
            mobilePhone = contactInfo.last4MobileNumber,
            landlinePhone = contactInfo.last4LandLineNumber, optionSelected =  SelectPhoneOptions.NONE)
    }

    fun clearContactInfo() {
        // Only the error is cleared; the numbers, the selection and the shown view stay as they
        // are.
        uiStateHolder.value = uiStateHolder.value.copy(error = null)
    }

    fun selectMobile() {
        // Switching view drops any earlier choice, so confirming needs a fresh selectOption on the
        // number now shown.
        uiStateHolder.value = uiStateHolder.value.copy(optionShown = SelectPhoneOptions.MOBILE, optionSelected = SelectPhoneOptions.NONE)
    }

    fun selectLandline() {
        uiStateHolder.value = uiStateHolder.value.copy(optionShown = SelectPhoneOptions.LANDLINE, optionSelected = SelectPhoneOptions.NONE)
    }
}
