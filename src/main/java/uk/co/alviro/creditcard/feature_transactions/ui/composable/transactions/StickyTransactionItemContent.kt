/*
 * Renders one statement transaction as a row in a lazy list, using the transaction and view model
 * captured when the object is built. Each time the group composes, TransactionUiUtils turns the
 * transaction, together with the view model's permission check, into display fields. Those fields,
 * the category name and a click callback are then passed to transactionListItem. As with the other
 * item classes, the group is skipped when nothing changed, and the work is bracketed by trace
 * markers while tracing runs.
 */
package uk.co.alviro.creditcard.feature_transactions.ui.composable.transactions

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart

import app.transactions.ui2.TransactionUiUtils

import uk.co.alviro.creditcard.core.model.data.StatementTransaction
import uk.co.alviro.creditcard.feature_transactions.TransactionsListComposeViewModel

internal class StickyTransactionItemContent(
    private val transaction: StatementTransaction,
    private val viewModel: TransactionsListComposeViewModel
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
                    776401382,
                    changed,
                    -1,
                    "uk.co.alviro.creditcard.feature_transactions.ui.composable.transactions.TransactionsListWithStickyHeader.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (TransactionItems.kt:433)"
                )
            }
            // The permission flag is read each time this group composes, and the resulting item is
            // not remembered. It is therefore rebuilt on every non-skipped composition and
            // reflects the permission value at that moment.
            val transactionInfo = TransactionUiUtils.createTransactionItem(
                transaction,
                viewModel.isPermissionGranted()
            )
            // The click lambda captures the same transaction object the row was built from, so the
            // view model receives exactly that instance. The category name comes straight from the
            // transaction rather than from transactionInfo.
            transactionListItem(
                transactionInfo.normalizedDescription,
                transactionInfo.dateLabel,
                transactionInfo.amountText,
                transactionInfo.tintColor,
                transactionInfo.icon,
                { viewModel.onTransactionClicked(transaction) },
                transaction.category.name,
                composer,
                32768,
                0
            )
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
    }
}
