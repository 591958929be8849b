package uk.co.alviro.creditcard.ui.login

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.creditcard.model.LoginParams
import kotlinx.coroutines.launch
import uk.co.alviro.creditcard.core.NewDayException
import uk.co.alviro.creditcard.core.Unknown
import uk.co.alviro.creditcard.core.ui.base.BaseViewModel
import uk.co.alviro.creditcard.feature_authentication.usecase.CheckCredentialsUseCase
import uk.co.alviro.creditcard.model.AppState

/**
 * This view model is using [MutableLiveData] for setting the various states up, such as loading,
 * success, error etc. This view model also handles the enablement of login button.
 */
class LoginViewModel(
    private val loginUseCase: CheckCredentialsUseCase,
    private val appState: AppState
) : BaseViewModel() {

    val state = MutableLiveData<ViewState>()
    val loginEnabled = MutableLiveData<Boolean>()

    // caches the state of validity to be used as soon as the UI binding starts.
    private var passwordValid = false
    private var usernameValid = false

    sealed class ViewState {
        data class Loading(val isLoading: Boolean) : ViewState()
        data class Error(val error: NewDayException) : ViewState()
        class Success : ViewState()
    }

    init {
        state.value = null

        passwordValid = false
        usernameValid = false
        updateLoginEnabled()
    }

    private fun updateLoginEnabled() {
        // Login stays disabled until both fields have been reported valid. Both flags start false.
        loginEnabled.value = usernameValid && passwordValid
    }

    /**
     * Password needs to have at least one non-whitespace character
     */
    fun onPasswordChanged(password: String) {
        // "  " is invalid while " a " is valid.
        passwordValid = !password.trim().isBlank()
        updateLoginEnabled()
    }

    /**
     * Username needs to have at least one non-whitespace character
     */
    fun onUsernameChanged(username: String) {
        usernameValid = !username.trim().isBlank()
        updateLoginEnabled()
    }

    /**
     * Go ahead and perform the login and communicate the states to the UI.
     */
    fun login(
        username: String,
        password: String
    ) {
        viewModelScope.launch {
            try {
                state.postValue(ViewState.Loading(true))
                backEnabled.postValue(false)
                // Both fields are sent trimmed, matching the checks that enabled the button.
                loginUseCase.execute(
                    LoginParams(
                        username.trim(),
                        password.trim()
                    )
                )
                // postValue keeps only the latest pending value until the main thread runs, so
                // observers may get Success without first seeing Loading(false).
                state.postValue(ViewState.Loading(false))
                state.postValue(ViewState.Success())
                appState.showHome()
            } catch (e: Exception) {
                state.postValue(ViewState.Loading(false))
                // Unknown re-enables back without posting an Error, any other NewDayException
                // posts an Error and leaves back disabled, and any other exception only ends
                // loading.
                if (e is Unknown) {
                    backEnabled.postValue(true)
                } else if (e is NewDayException) {
                    state.postValue(ViewState.Error(e))
                }
            }
        }
    }
}
