/*
 * Adapts a Transaction into a Serializable model. Most properties read straight through to the
 * wrapped transaction, a few reformat its date or CO2 figure, and type maps its category onto the
 * integer constants in the companion object.
 */
package uk.co.alviro.creditcard.core.model.data

import java.io.Serializable

import uk.co.alviro.android.dataclasses.EnrichedData
import uk.co.alviro.android.dataclasses.Transaction
import uk.co.alviro.android.dataclasses.TransactionCategory
import uk.co.alviro.creditcard.core.utils.formatWithDecimals
import uk.co.alviro.creditcard.core.utils.reformatIsoDateTime

class StatementTransaction(private val transaction: Transaction) : Serializable {
    /**
     * Captured once at construction, unlike the getters below, which read the wrapped transaction
     * on every access.
     */
    val category: TransactionCategory = transaction.category

    val amount: Double
        get() = transaction.amount

    val description: String
        get() = transaction.description

    val postDate: String?
        get() = transaction.postDate

    val date: String
        get() = transaction.effectiveDate

    val refNo: String?
        get() = transaction.referenceNbr

    val enrichedTransaction: EnrichedData?
        get() = transaction.enriched

    val dateWithDayMonth: String
        get() = transaction.effectiveDate.reformatIsoDateTime("EEE, dd MMM")

    /**
     * Null whenever co2Kg is null; otherwise formatted by formatWithDecimals with 1 as its
     * argument.
     */
    val CO2Kg: String?
        get() = transaction.co2Kg?.formatWithDecimals(1)

    /**
     * Reads transaction.category directly. Any category outside the five listed falls to
     * TYPE_UNKNOWN (-1), while PENDING, for example, yields TYPE_PENDING (3).
     */
    val type: Int
        get() = when (transaction.category) {
            TransactionCategory.FEE -> TYPE_FEE
            TransactionCategory.CREDIT -> TYPE_CREDIT
            TransactionCategory.TRANSACTION -> TYPE_TRANSACTION
            TransactionCategory.PENDING -> TYPE_PENDING
            TransactionCategory.MEMO -> TYPE_MEMO
            else -> TYPE_UNKNOWN
        }

    companion object {
        const val TYPE_UNKNOWN: Int = -1
        const val TYPE_FEE: Int = 0
        const val TYPE_CREDIT: Int = 1
        const val TYPE_TRANSACTION: Int = 2
        const val TYPE_PENDING: Int = 3
        const val TYPE_MEMO: Int = 4
    }
}
