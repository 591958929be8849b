package app.transactions

/** The transaction details screens' name for [TransactionDetailsModelUI]. */
typealias TransactionDetailUiModel = TransactionDetailsModelUI
