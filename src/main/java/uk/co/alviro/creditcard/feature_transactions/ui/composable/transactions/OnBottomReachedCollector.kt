/*
 * Ignores each emitted value, null included, and calls the reached callback once per emission.
 */
package uk.co.alviro.creditcard.feature_transactions.ui.composable.transactions

import kotlinx.coroutines.flow.FlowCollector

private class OnBottomReachedCollector(
    private val onReached: Function0<Unit>,
) : FlowCollector<Int?> {
    override suspend fun emit(value: Int?) {
        onReached()
    }
}
