/*
 * Derives the display fields of one statement transaction row: a description, a date label, a
 * formatted amount, an icon and a tint. Each is computed once, when the data class is built, from
 * the wrapped transaction and isEnriched.
 */
package app.transactions

import java.util.Locale
import uk.co.alviro.creditcard.core.model.data.StatementTransaction
import uk.co.alviro.creditcard.core.utils.capitalizeFirst
import uk.co.alviro.creditcard.core.utils.formatCurrency
import uk.co.alviro.creditcard.feature_transactions.ColorResources
import uk.co.alviro.creditcard.feature_transactions.DrawableResources
import uk.co.alviro.android.dataclasses.TransactionCategory

data class TransactionItemInfo(
    val statementTransaction: StatementTransaction,
    val isEnriched: Boolean,
) {
    /**
     * Lowercasing with Locale.ROOT keeps the result independent of the device locale.
     */
    val normalizedDescription = statementTransaction.description.lowercase(Locale.ROOT).capitalizeFirst(Locale.ROOT)

    // Only pending transactions carry their own date label.
    val dateLabel = with(statementTransaction) {
        if (category == TransactionCategory.PENDING) {
            // A pending transaction without dateWithDayMonth also gets an empty label.
            dateWithDayMonth ?: ""
        } else {
            ""
        }
    }

    val amountText = statementTransaction.amount.formatCurrency()

    // Merchant logo URL for enriched transactions, otherwise a drawable resource id.
    val icon: Any = with(statementTransaction) {
        val url = enrichedTransaction?.merchant?.logoUrl

        // Checks run top to bottom: a TRANSACTION of -12 with no usable logo gets
        // negativeAmountIcon, and one of 12 gets transactionIcon.
        when {
            isEnriched && !url.isNullOrBlank() -> url
            category == TransactionCategory.PENDING -> DrawableResources.pendingIcon
            category == TransactionCategory.FEE -> DrawableResources.feeIcon
            category == TransactionCategory.CREDIT -> DrawableResources.creditIcon
            category == TransactionCategory.TRANSACTION -> {
                if (amount < 0) {
                    DrawableResources.negativeAmountIcon
                } else {
                    DrawableResources.transactionIcon
                }
            }

            else -> DrawableResources.transactionIcon
        }
    }

    val tintColor = with(statementTransaction) {
        // Every category other than pending or credit uses creditTint when negative, otherwise
        // defaultTint.
        when (category) {
            TransactionCategory.PENDING -> ColorResources.pendingTint
            TransactionCategory.CREDIT -> ColorResources.creditTint
            else ->
                if (amount < 0) {
                    ColorResources.creditTint
                } else {
                    ColorResources.defaultTint
                }
        }
    }
}
