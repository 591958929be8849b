/*
 * Holds the observable data for a payment breakdown screen: amounts, dates and flags, each exposed
 * as a bindable property whose starting value comes from the matching constructor parameter.
 * Amount fields default to 0.0 run through formatCurrency, text fields to an empty string and
 * flags to false. Callers move the page between loading, loaded and error through setState, which
 * rewrites the three page flags together.
 */
package uk.co.alviro.creditcard.accountsummary.model

import androidx.databinding.BaseObservable
import app.adapters2.BindableProperty
import uk.co.alviro.creditcard.accountsummary.AccountSummaryField
import uk.co.alviro.creditcard.core.utils.formatCurrency

class PayBreakdownUIModel(
    private var _state: State = State.LOADING,
    private val _paymentRequested: String = 0.0.formatCurrency(),
    private val _contractualMinPayment: String = 0.0.formatCurrency(),
    private val _recommendedExtraPayment: String = 0.0.formatCurrency(),
    private val _dueDate: String = "",
    private val _lastPaymentReceivedInfo: String = "",
    private val _isDDSetUp: Boolean = false,
    private val _isPageLoaded: Boolean = false,
    private val _isPageLoading: Boolean = false,
    private val _isPageLoadingHasError: Boolean = false,
    private val _hasLastPayment: Boolean = false,
    private val _mostRecentStatementBalance: String = "",
    private val _currentBalance: String = 0.0.formatCurrency(),
    private val _isInstalmentsVisible: Boolean = false
): BaseObservable() {
    /**
     * Each property is delegated to BindableProperty with its AccountSummaryField id and its
     * constructor value as the initial value, so reads and writes go through that delegate rather
     * than a backing field.
     */
    var paymentRequested: String by BindableProperty(AccountSummaryField.paymentRequested, _paymentRequested)
    var contractualMinPayment: String by BindableProperty(AccountSummaryField.contractualMinPayment, _contractualMinPayment)
    var recommendedExtraPayment: String by BindableProperty(AccountSummaryField.recommendedExtraPayment, _recommendedExtraPayment)
    var lastPaymentReceivedInfo: String by BindableProperty(AccountSummaryField.lastPaymentReceivedInfo, _lastPaymentReceivedInfo)
    var dueDate: String by BindableProperty(AccountSummaryField.dueDate, _dueDate)
    var isDDSetUP: Boolean by BindableProperty(AccountSummaryField.isDDSetUP, _isDDSetUp)
    var hasLastPayment: Boolean by BindableProperty(AccountSummaryField.hasLastPayment, _hasLastPayment)
    var isPageLoaded: Boolean by BindableProperty(AccountSummaryField.isPageLoaded, _isPageLoaded)
    var isPageLoading: Boolean by BindableProperty(AccountSummaryField.isPageLoading, _isPageLoading)
    var isPageLoadingHasError: Boolean by BindableProperty(AccountSummaryField.isPageLoadingHasError, _isPageLoadingHasError)
    var isInstalmentsVisible: Boolean by BindableProperty(AccountSummaryField.isInstalmentsVisible, _isInstalmentsVisible)
    var mostRecentStatementBalance: String by BindableProperty(AccountSummaryField.mostRecentStatementBalance, _mostRecentStatementBalance)
    var currentBalance: String by BindableProperty(AccountSummaryField.currentBalance, _currentBalance)

    /**
     * Derives all three page flags from one state, so exactly one of them is true afterwards; for
     * example ERROR gives isPageLoaded false, isPageLoading false and isPageLoadingHasError true.
     * The flags are written before the new state is stored.
     */
    fun setState(state: State) {
        isPageLoaded = state == State.LOADED
        isPageLoading = state == State.LOADING
        isPageLoadingHasError = state == State.ERROR
        _state = state
    }

    /**
     * The three page states, each of which setState maps to one flag.
     */
    enum class State {
        LOADING,
        LOADED,
        ERROR
    }
}
