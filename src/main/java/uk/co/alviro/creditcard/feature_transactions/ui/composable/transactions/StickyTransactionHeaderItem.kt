/*
 * Renders the header row for one group in a lazy list, as a function object called with the item
 * scope, the composer and a change mask. It reads only the text of the captured list item and
 * hands it to transactionHeader. That call is wrapped in trace markers while tracing runs, and the
 * whole group is skipped when nothing changed and the composer allows skipping.
 */
package uk.co.alviro.creditcard.feature_transactions.ui.composable.transactions

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart

import app.transactions.TransactionListItem
import app.transactions.TransactionsItems

internal class StickyTransactionHeaderItem(
    private val transaction: TransactionListItem<TransactionsItems>
) : (LazyItemScope, Composer?, Int) -> Unit {
    override fun invoke(
        itemScope: LazyItemScope,
        composer: Composer?,
        changed: Int
    ) {
        // Composes unless nothing changed and the composer may skip this group
        if ((changed and 81) != 16 || !composer!!.skipping) {
            if (isTraceInProgress()) {
                traceEventStart(
                    236618787,
                    changed,
                    -1,
                    "uk.co.alviro.creditcard.feature_transactions.ui.composable.transactions.TransactionsListWithStickyHeader.<anonymous>.<anonymous>.<anonymous>.<anonymous> (TransactionItems.kt:425)"
                )
            }
            // The header depends only on transaction.text; the item scope is unused, so anything
            // else shown in the header must come from this string.
            transactionHeader(transaction.text, composer, 0)
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            // Skipping keeps the previously composed header, so it stays unchanged until a change
            // is flagged.
            composer.skipToGroupEnd()
        }
    }
}
