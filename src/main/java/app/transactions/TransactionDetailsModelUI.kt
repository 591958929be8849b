/*
 * Derives display values for one statement transaction on demand. Each method reads the wrapped
 * StatementTransaction afresh, so nothing is cached.
 */
package app.transactions

import java.util.Locale
import uk.co.alviro.android.dataclasses.EnrichedData
import uk.co.alviro.android.dataclasses.Merchant
import uk.co.alviro.android.dataclasses.TransactionCategory
import uk.co.alviro.creditcard.core.model.data.StatementTransaction
import uk.co.alviro.creditcard.core.utils.capitalizeFirst
import uk.co.alviro.creditcard.core.utils.reformatIsoDateTime
import uk.co.alviro.creditcard.core.utils.formatCurrency

data class TransactionDetailsModelUI(val statementTransaction: StatementTransaction) {
    fun formatAmount() = statementTransaction.amount.formatCurrency()
    /**
     * Only strictly negative amounts count as debits, so zero is not a debit.
     */
    fun isDebit(): Boolean = statementTransaction.amount < 0.0
    fun statusLabel(): String {
        // MEMO gets an empty label, and any category not listed falls through to "Unknown".
        return when(statementTransaction.category) {
            TransactionCategory.TRANSACTION -> "Confirmed"
            TransactionCategory.CREDIT -> "Payment received"
            TransactionCategory.PENDING -> "Pending"
            TransactionCategory.FEE -> "Fee"
            TransactionCategory.MEMO -> ""
            else -> "Unknown"
        }
    }
    fun normalizedDescription(): String {
        // Lowercasing with the root locale keeps the result the same whatever the device language,
        // before capitalizeFirst runs.
        return statementTransaction.description.lowercase(Locale.ROOT).capitalizeFirst(Locale.ROOT)
    }
    fun formattedDate(): String {
        return statementTransaction.date.reformatIsoDateTime("dd MMM yyyy")
    }
    fun enrichedData(): EnrichedData? = statementTransaction.enrichedTransaction
    fun merchant(): Merchant? = statementTransaction.enrichedTransaction?.merchant
    fun formattedPostDate(): String {
        // A missing post date gives an empty string rather than a formatted date.
        return statementTransaction.postDate?.reformatIsoDateTime("dd MMM yyyy") ?: ""
    }
    /**
     * A missing reference number becomes an empty string.
     */
    fun referenceNumber() = statementTransaction.refNo.orEmpty()
}
