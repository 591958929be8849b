/*
 * Binds one transaction group to a callback that takes a group, giving a no-argument click handler
 * that passes that group on each invocation.
 */
package uk.co.alviro.creditcard.feature_transactions.ui.composable.transactions

import app.transactions.TransactionGroupData

private class InfoIconClick(
    private val onInfoIconClick: Function1<TransactionGroupData, Unit>,
    private val group: TransactionGroupData,
) : Function0<Unit> {
    override fun invoke() {
        onInfoIconClick(group)
    }
}
