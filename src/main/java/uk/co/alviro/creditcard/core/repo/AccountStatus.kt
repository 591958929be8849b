/*
 * Immutable snapshot of a card account's money totals, freeze state and repayment statement.
 */
package uk.co.alviro.creditcard.core.repo

import uk.co.alviro.creditcard.core.base.Money

data class AccountStatus(
    val creditLimit: Money,
    val balance: Money,
    val currentCycleSpend: Money,
    val cardFrozen: Boolean,
    val repayment: Statement
)
