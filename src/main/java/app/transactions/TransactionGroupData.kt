/*
 * Holds one statement group's totals. isCurrentMonth decides which of the nullable amounts
 * StatementBreakdownInfo reads.
 */
package app.transactions

data class TransactionGroupData(
    val totalAmount: Double,
    val groupDate: String,
    val confirmedTransactions: Double?,
    val pendingTransactions: Double?,
    val isCurrentMonth: Boolean,
    val transactionsFees: Double?,
    val balance: Double?,
    val previousBalance: Double?,
    val paymentCredit: Double?,
)
