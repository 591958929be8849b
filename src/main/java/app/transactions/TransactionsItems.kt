/*
 * Pairs an optional statement transaction with optional group data, either of which may be null.
 */
package app.transactions

import uk.co.alviro.creditcard.core.model.data.StatementTransaction

data class TransactionsItems(
    val transactionsData: StatementTransaction?,
    val transactionGroupData: TransactionGroupData?
)
