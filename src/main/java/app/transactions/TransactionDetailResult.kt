/*
 * Success is the one case declared here, and it carries the loaded transaction detail model.
 */
package app.transactions

interface TransactionDetailResult {
    data class Success(val transactionDetailUiModel: TransactionDetailsModelUI) : TransactionDetailResult
}
