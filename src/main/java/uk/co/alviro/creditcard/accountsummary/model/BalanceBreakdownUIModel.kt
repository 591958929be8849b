/*
 * Holds the balance breakdown for data binding: pending transactions, current, total and pending
 * payment amounts, plus an error flag and an error text resource id. Each is kept in a
 * BindableProperty tagged with an AccountSummaryField id and seeded from the constructor. setState
 * is the one place that ties the load state to the error fields. It turns the error on with a
 * matching message for the two failure states and off for the others.
 */
package uk.co.alviro.creditcard.accountsummary.model

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import app.adapters2.BindableProperty
import uk.co.alviro.creditcard.accountsummary.AccountSummaryField
import uk.co.alviro.creditcard.accountsummary.StringResources
import uk.co.alviro.creditcard.core.utils.formatCurrency

/**
 * The defaults give zero amounts, no error shown and the generic error text, which fits a fresh
 * LOADING model. Equality and copy() use only these constructor values and _state.
 */
data class BalanceBreakdownUIModel(
    private var _state: State = State.LOADING,
    private val _pendingTransactions: String = 0.0.formatCurrency(),
    private val _currentBalance: String = 0.0.formatCurrency(),
    private val _pendingPayments: String = 0.0.formatCurrency(),
    private val _showError: Boolean = false,
    private val _errorTextId: Int = StringResources.genericError,
    private val _totalBalance: String = 0.0.formatCurrency()
) : BaseObservable() {

    /**
     * NO_CONNECTION and ERROR differ only in the message that setState picks for them.
     */
    enum class State {
        LOADING,
        LOADED,
        NO_CONNECTION,
        ERROR
    }

    val pendingTransactions: String
        @Bindable
        get() = pendingTransactionsBinding.getValue(this, ::pendingTransactions)
    private val pendingTransactionsBinding = BindableProperty(
        AccountSummaryField.pendingTransactions,
        _pendingTransactions,
    )

    val currentBalance: String
        @Bindable
        get() = currentBalanceBinding.getValue(this, ::currentBalance)
    private val currentBalanceBinding = BindableProperty(
        AccountSummaryField.currentBalance,
        _currentBalance,
    )

    val totalBalance: String
        @Bindable
        get() = totalBalanceBinding.getValue(this, ::totalBalance)
    private val totalBalanceBinding = BindableProperty(
        AccountSummaryField.totalBalance,
        _totalBalance,
    )

    val pendingPayments: String
        @Bindable
        get() = pendingPaymentsBinding.getValue(this, ::pendingPayments)
    private val pendingPaymentsBinding = BindableProperty(
        AccountSummaryField.pendingPayments,
        _pendingPayments,
    )

    val showError: Boolean
        @Bindable
        get() = showErrorBinding.getValue(this, ::showError)
    private val showErrorBinding = BindableProperty(
        AccountSummaryField.showError,
        _showError,
    )

    val errorTextId: Int
        @Bindable
        get() = errorTextIdBinding.getValue(this, ::errorTextId)
    private val errorTextIdBinding = BindableProperty(
        AccountSummaryField.errorTextId,
        _errorTextId,
    )

    fun setPendingTransactions(value: String) = pendingTransactionsBinding.setValue(this, ::pendingTransactions, value)

    fun setCurrentBalance(value: String) = currentBalanceBinding.setValue(this, ::currentBalance, value)

    fun setTotalBalance(value: String) = totalBalanceBinding.setValue(this, ::totalBalance, value)

    fun setPendingPayments(value: String) = pendingPaymentsBinding.setValue(this, ::pendingPayments, value)

    fun setShowError(value: Boolean) = showErrorBinding.setValue(this, ::showError, value)

    fun setErrorTextId(value: Int) = errorTextIdBinding.setValue(this, ::errorTextId, value)

    /**
     * The error fields are written before _state is replaced. For any state other than the two
     * failures, only showError is cleared and errorTextId keeps its last value. For example,
     * setState(NO_CONNECTION) then setState(LOADED) leaves showError false and errorTextId at
     * noConnectionError until the next failure overwrites it.
     */
    fun setState(value: State) {
        when (value) {
            State.NO_CONNECTION -> {
                setShowError(true)
                setErrorTextId(StringResources.noConnectionError)
            }
            State.ERROR -> {
                setShowError(true)
                setErrorTextId(StringResources.genericError)
            }
            else -> setShowError(false)
        }
        _state = value
    }
}
