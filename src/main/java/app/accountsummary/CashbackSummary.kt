package app.accountsummary

import androidx.databinding.BaseObservable
import app.adapters2.BindableProperty
import uk.co.alviro.creditcard.accountsummary.AccountSummaryField
import uk.co.alviro.creditcard.core.utils.formatAmount

/**
 * Defaults are formatAmount(0.0), so an unset field shows a formatted zero, not an empty string.
 */
class CashbackSummary(
    private val _earnedSinceLastStatement: String = formatAmount(0.0),
    private val _carriedOver: String = formatAmount(0.0),
    private val _totalCashback : String  = formatAmount(0.0)
) : BaseObservable() {

    var earnedSinceLastStatement : String by BindableProperty(AccountSummaryField.earnedSinceLastStatement, _earnedSinceLastStatement)
    var carriedOver : String by BindableProperty(AccountSummaryField.carriedOver, _carriedOver)
    var totalCashback : String by BindableProperty(AccountSummaryField.totalCashback, _totalCashback)
}
