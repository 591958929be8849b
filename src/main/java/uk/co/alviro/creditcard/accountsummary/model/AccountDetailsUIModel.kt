/*
 * Holds the account summary figures for data binding. Each displayed value lives in a
 * BindableProperty tagged with an AccountSummaryField id and seeded from the matching constructor
 * argument. The public getters and setters reach that holder by passing this model and the
 * property reference. Currency fields start as zero run through formatCurrency. The load state is
 * kept apart in _state, which only setState changes and the is* checks read.
 */
package uk.co.alviro.creditcard.accountsummary.model

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import app.adapters2.BindableProperty
import uk.co.alviro.creditcard.accountsummary.AccountSummaryField
import uk.co.alviro.creditcard.core.utils.formatCurrency

/**
 * As a data class, equality, hashCode and copy() use only the constructor values and _state.
 * Values changed later through the bound setters take no part in them.
 */
data class AccountDetailsUIModel(
    private var _state: State = State.LOADING,
    private val _availableToSpend: String = 0.0.formatCurrency(),
    private val _currentBalance: String = 0.0.formatCurrency(),
    private val _creditLimit: String = 0.0.formatCurrency(),
    private val _hideMarketingImage: Boolean = false,
    private val _balancePercentage: Int = 0,
    private var _hasNoBalanceDue: Boolean = false,
) : BaseObservable() {

    /**
     * LOADING is the default, so a model built with no arguments reports isLoading() true until
     * setState is called.
     */
    enum class State {
        LOADING, LOADED, REFRESHING, ERROR
    }

    fun isLoading() = _state == State.LOADING

    fun isLoaded() = _state == State.LOADED

    fun isRefreshing() = _state == State.REFRESHING

    fun isError() = _state == State.ERROR

    val availableToSpend: String
        @Bindable
        get() = availableToSpendBinding.getValue(this, ::availableToSpend)
    /**
     * The bound getter and setAvailableToSpend both go through this holder, so after any setter
     * call the holder, not _availableToSpend, has the current value.
     */
    private val availableToSpendBinding = BindableProperty(
        AccountSummaryField.availableToSpend,
        _availableToSpend,
    )

    val creditLimit: String
        @Bindable
        get() = creditLimitBinding.getValue(this, ::creditLimit)
    private val creditLimitBinding = BindableProperty(
        AccountSummaryField.creditLimit,
        _creditLimit,
    )

    val currentBalance: String
        @Bindable
        get() = currentBalanceBinding.getValue(this, ::currentBalance)
    private val currentBalanceBinding = BindableProperty(
        AccountSummaryField.currentBalance,
        _currentBalance,
    )

    private val hideMarketingImage: Boolean
        @Bindable
        get() = hideMarketingImageBinding.getValue(this, ::hideMarketingImage)
    private val hideMarketingImageBinding = BindableProperty(
        AccountSummaryField.hideMarketingImage,
        _hideMarketingImage,
    )

    val balancePercentage: Int
        @Bindable
        get() = balancePercentageBinding.getValue(this, ::balancePercentage)
    private val balancePercentageBinding = BindableProperty(
        AccountSummaryField.balancePercentage,
        _balancePercentage,
    )

    val hasNoBalanceDue: Boolean
        @Bindable
        get() = hasNoBalanceDueBinding.getValue(this, ::hasNoBalanceDue)
    private val hasNoBalanceDueBinding = BindableProperty(
        AccountSummaryField.hasNoBalanceDue,
        _hasNoBalanceDue,
    )

    fun setAvailableToSpend(value: String) = availableToSpendBinding.setValue(this, ::availableToSpend, value)

    fun setCreditLimit(value: String) = creditLimitBinding.setValue(this, ::creditLimit, value)

    fun setCurrentBalance(value: String) = currentBalanceBinding.setValue(this, ::currentBalance, value)

    fun setBalancePercentage(value: Int) = balancePercentageBinding.setValue(this, ::balancePercentage, value)

    fun setHasNoBalanceDue(value: Boolean) = hasNoBalanceDueBinding.setValue(this, ::hasNoBalanceDue, value)

    /**
     * Only replaces _state and touches none of the bound fields. The is* checks give the new
     * answer on their next call, while the displayed figures stay as they were last set.
     */
    fun setState(value: State) { _state = value }
}
