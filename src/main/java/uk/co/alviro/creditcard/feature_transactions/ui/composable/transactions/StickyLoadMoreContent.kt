/*
 * Supplies the content of a lazy-list item that shows the load-more view, as a function object
 * called with the item scope, the composer and a change mask. When the group must compose, it
 * calls loadMoreView with the captured view model, wrapped in trace start and end markers while
 * tracing is active. Otherwise it tells the composer to skip to the group's end.
 */
package uk.co.alviro.creditcard.feature_transactions.ui.composable.transactions

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart

import uk.co.alviro.creditcard.feature_transactions.TransactionsListComposeViewModel

internal class StickyLoadMoreContent(
    private val viewModel: TransactionsListComposeViewModel
) : (LazyItemScope, Composer?, Int) -> Unit {
    override fun invoke(
        itemScope: LazyItemScope,
        composer: Composer?,
        changed: Int
    ) {
        // Composes unless nothing changed and the composer may skip this group
        if ((changed and 81) != 16 || !composer!!.skipping) {
            // The start and end trace calls sit behind the same isTraceInProgress check, so each
            // started event gets its matching end.
            if (isTraceInProgress()) {
                traceEventStart(
                    219404878,
                    changed,
                    -1,
                    "uk.co.alviro.creditcard.feature_transactions.ui.composable.transactions.TransactionsListWithStickyHeader.<anonymous>.<anonymous> (TransactionItems.kt:455)"
                )
            }
            // The item scope argument is never read; only the captured view model reaches
            // loadMoreView.
            loadMoreView(viewModel, composer, 8)
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            // The composer is non-null here, because the condition above already dereferenced it
            // with !!.
            composer.skipToGroupEnd()
        }
    }
}
