/*
 * Tracks the pull-to-refresh status of the account summary: whether a refresh is running, and
 * which error text and colour to show, if any. setState switches the state by writing the bindable
 * refreshing, showError, errorTextColor and errorTextId properties, then stores the state that
 * isNoConnection reads. Equality, hashing and toString use only the stored state and the
 * constructor values, not the bindable properties.
 */
package uk.co.alviro.creditcard.accountsummary.model

import androidx.databinding.BaseObservable
import app.adapters2.BindableProperty
import uk.co.alviro.creditcard.accountsummary.AccountSummaryField
import uk.co.alviro.creditcard.accountsummary.ColorResIds
import uk.co.alviro.creditcard.accountsummary.StringResources

class PullRefreshUIModel(
        private var _state: State = State.REFRESHED,
        private val _showError: Boolean = false,
        private val _errorTextId: Int = StringResources.genericError,
        private val _errorTextColor: Int = ColorResIds.defaultErrorText
) : BaseObservable() {
    /**
     * Starts true only when the constructor state is REFRESHING, so the default REFRESHED gives
     * false.
     */
    var refreshing: Boolean by BindableProperty(AccountSummaryField.refreshing, _state == State.REFRESHING)
    var showError: Boolean by BindableProperty(AccountSummaryField.showError, _showError)
    var errorTextId: Int by BindableProperty(AccountSummaryField.errorTextId, _errorTextId)
    var errorTextColor: Int by BindableProperty(AccountSummaryField.errorTextColor, _errorTextColor)

    /**
     * Reads the state stored by the last setState call, or the constructor state if setState has
     * not run.
     */
    val isNoConnection: Boolean
        get() {
            return _state == State.NO_CONNECTION
        }

    /**
     * The three error states differ only in colour and text: NO_CONNECTION uses its own colour and
     * message, while ERROR and API_ERROR share the error colour and pick genericError or apiError.
     * REFRESHING, REFRESHED and LOADED only toggle refreshing and hide the error. They leave
     * errorTextId and errorTextColor at whatever the last error state set.
     */
    fun setState(state: State) {
        when (state) {
            State.NO_CONNECTION -> {
                refreshing = false
                showError = true
                errorTextColor = ColorResIds.noConnectionText
                errorTextId = StringResources.noConnectionError
            }
            State.ERROR -> {
                refreshing = false
                showError = true
                errorTextColor = ColorResIds.errorText
                errorTextId = StringResources.genericError
            }
            State.API_ERROR -> {
                refreshing = false
                showError = true
                errorTextColor = ColorResIds.errorText
                errorTextId = StringResources.apiError
            }
            State.REFRESHING -> {
                refreshing = true
                showError = false
            }
            State.REFRESHED -> {
                refreshing = false
                showError = false
            }
            State.LOADED -> {
                refreshing = false
                showError = false
            }
        }
        _state = state
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PullRefreshUIModel) return false
        if (_state != other._state) return false
        if (_showError != other._showError) return false
        if (_errorTextId != other._errorTextId) return false
        if (_errorTextColor != other._errorTextColor) return false
        return true
    }

    /**
     * Combines the fields with the usual multiply-by-31 scheme, with the boolean adding 1 or 0.
     * Because _state is included, the hash changes whenever setState moves to a different state.
     */
    override fun hashCode(): Int {
        var result = _state.hashCode()
        result = 31 * result + (if (_showError) 1 else 0)
        result = 31 * result + _errorTextId
        result = 31 * result + _errorTextColor
        return result
    }

    override fun toString(): String {
        return "PullRefreshUIModel(_state=$_state, _showError=$_showError, _errorTextId=$_errorTextId, _errorTextColor=$_errorTextColor)"
    }

    enum class State {
        REFRESHED,
        REFRESHING,
        NO_CONNECTION,
        ERROR,
        API_ERROR,
        LOADED
    }
}
