package app.transactions.ui2

import android.content.Context
import app.transactions.TransactionItemInfo
import kotlin.Pair
import uk.co.alviro.android.dataclasses.TransactionCategory
import uk.co.alviro.creditcard.core.model.data.StatementTransaction
import uk.co.alviro.creditcard.core.utils.formatUpperDate
import uk.co.alviro.creditcard.feature_transactions.R
import uk.co.alviro.creditcard.feature_transactions.TransactionsListComposeViewModel

object TransactionUiUtils {

/**
 * Returns the label of a month filter item, falling back to the "view all" text.
 */
fun getFilterItemLabel(
    context: Context,
    item: TransactionsListComposeViewModel.FilterItem?
): String = when (item) {
    is TransactionsListComposeViewModel.FilterItem.Month -> item.displayText
        ?: context.getString(R.string.view_all)
    else -> context.getString(R.string.view_all)
}

/**
 * Returns the index of the selected month together with the labels of all filter items,
 * or null when there is no list.
 */
fun buildFilterLabels(
    context: Context,
    currentItem: TransactionsListComposeViewModel.FilterItem?,
    list: List<TransactionsListComposeViewModel.FilterItem>?
): Pair<Int, Array<String>>? {
    // A null list gives null, while an empty list gives the selected index with an empty label
    // array.
    if (list == null) return null
    // Only a Month item carries its own index. Any other item, or null, selects position 0.
    val selectedIndex = when (currentItem) {
        is TransactionsListComposeViewModel.FilterItem.Month -> currentItem.index
        else -> 0
    }
    // Labels keep list order, one per item. For example, three items where only the last is a
    // Month with displayText "May" give [view all, view all, "May"].
    val labels = list.map { getFilterItemLabel(context, it) }.toTypedArray()
    return selectedIndex to labels
}

/**
 * Builds the dispute reasons URL.
 * Format: {baseUrl}/dispute/steps/reasons?ref={refNo}&date={date}&value={amount}
 */
fun buildDisputeReasonsUrl(baseUrl: String, statementTransaction: StatementTransaction): String =
    "$baseUrl/dispute/steps/reasons?ref=${statementTransaction.refNo.orEmpty()}&date=${
        statementTransaction.date.formatUpperDate("yyyy-MM-dd'T'HH:mm:ss")
    }&value=${statementTransaction.amount}"

/**
 * Maps a transaction category to the drawable resource id of its icon.
 */
fun getCategoryIconRes(category: TransactionCategory?, isTxnAmountNegative: Boolean?): Int =
    when (category) {
        // A null sign flag counts as non-negative, so it gets the plain transaction icon.
        TransactionCategory.TRANSACTION -> if (isTxnAmountNegative == true) R.drawable.ic_transaction_negative else R.drawable.ic_transaction
        TransactionCategory.PENDING -> R.drawable.ic_transaction_pending
        TransactionCategory.FEE -> R.drawable.ic_transaction_fee
        TransactionCategory.CREDIT -> R.drawable.ic_transaction_credit
        // MEMO shares the plain transaction icon, and a null or unlisted category falls to the
        // default icon.
        TransactionCategory.MEMO -> R.drawable.ic_transaction
        else -> R.drawable.ic_transaction_default
    }

/**
 * Wraps a statement transaction into a transaction item.
 */
fun createTransactionItem(
    statementTransaction: StatementTransaction,
    isEnriched: Boolean
): TransactionItemInfo =
    TransactionItemInfo(statementTransaction = statementTransaction, isEnriched = isEnriched)
}
