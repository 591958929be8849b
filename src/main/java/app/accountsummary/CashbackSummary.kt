/*
 * Exposes three cashback amounts as bindable strings on a BaseObservable; each property delegates
 * to BindableProperty, which receives an AccountSummaryField entry and the matching constructor
 * value.
 */
package app.accountsummary

import androidx.databinding.BaseObservable
import app.adapters2.BindableProperty
import uk.co.alviro.creditcard.accountsummary.AccountSummaryField
import uk.co.alviro.creditcard.core.utils.formatCurrency

/**
 * Defaults are 0.0.formatCurrency(), so an unset field shows a formatted zero, not an empty string.
 */
class CashbackSummary(
    private val _earnedSinceLastStatement: String = 0.0.formatCurrency(),
    private val _carriedOver: String = 0.0.formatCurrency(),
    private val _totalCashback : String  = 0.0.formatCurrency()
) : BaseObservable() {

    /**
     * The constructor value goes only to the delegate; callers read and assign the public property
     * instead.
     */
    var earnedSinceLastStatement : String by BindableProperty(AccountSummaryField.earnedSinceLastStatement, _earnedSinceLastStatement)
    var carriedOver : String by BindableProperty(AccountSummaryField.carriedOver, _carriedOver)
    var totalCashback : String by BindableProperty(AccountSummaryField.totalCashback, _totalCashback)
}
