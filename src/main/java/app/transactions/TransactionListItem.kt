package app.transactions

/** The transaction lists' name for [ListItemTransactions]. */
typealias TransactionListItem<T> = ListItemTransactions<T>
