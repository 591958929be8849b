/*
 * Renders a transaction group's header inside a lazy list item by passing the trimmed total, the
 * group date and a click handler bound to this group to the sum and date range item. The whole
 * body can be skipped during recomposition, and trace events surround the work only while a trace
 * is running.
 */
package uk.co.alviro.creditcard.feature_transactions.ui.composable.transactions

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import app.transactions.TransactionGroupData
import uk.co.alviro.creditcard.core.utils.trimOrDefault

/**
 * Sticky header content of a transaction group: its total and date range, with a click on the
 * info icon reported back for that group.
 */
private class TransactionGroupHeader(
    private val group: TransactionGroupData,
    private val onInfoIconClick: Function1<TransactionGroupData, Unit>,
) : Function3<LazyItemScope, Composer, Int, Unit> {
    override fun invoke(scope: LazyItemScope, composer: Composer, changed: Int) {
        // When the changed flags match the tested pattern and the composer reports skipping, the
        // previous output is kept and nothing inside runs.
        if ((changed and 0x51) == 0x10 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // Trace events are recorded only while a trace is in progress, and the end call below
            // uses the same check.
            if (isTraceInProgress()) {
                traceEventStart(
                    488003861,
                    changed,
                    -1,
                    "uk.co.alviro.creditcard.feature_transactions.ui.composable.transactions.TransactionsListWithStickyHeader.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (TransactionItems.kt:415)"
                )
            }
            // Each run builds a new InfoIconClick that holds this group, so a click on the info
            // icon reports the group this header was built for.
            TransactionSumDateRangeItem(
                sumText = group.totalAmount.trimOrDefault(),
                groupDate = group.groupDate,
                onClick = InfoIconClick(
                    onInfoIconClick = onInfoIconClick,
                    group = group,
                ),
                composer = composer,
                changed = 0,
            )
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }
}
