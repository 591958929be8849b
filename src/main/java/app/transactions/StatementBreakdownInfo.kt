/*
 * Builds a title and four summary texts for one statement group from TransactionGroupData and
 * string resources. Every value is computed once, at construction. isCurrentMonth picks both the
 * string resource and the amount that fills it. Current months show confirmed, pending and credit
 * figures, while older months show fees, balance and credit. If the group changes, a new instance
 * is needed.
 */
package app.transactions

import android.content.Context
import uk.co.alviro.creditcard.core.utils.formatCurrency
import uk.co.alviro.creditcard.feature_transactions.StringResources

data class StatementBreakdownInfo(
    private val groupData: TransactionGroupData,
    private val context: Context
) {
    /**
     * For a current month, the title embeds the group's total amount. For older months it uses the
     * old-month title without any argument.
     */
    val title: String = if (groupData.isCurrentMonth) {
        context.getString(StringResources.currentMonthTitle, groupData.totalAmount.formatCurrency()) ?: context.getString(StringResources.oldMonthTitle)
    } else {
        context.getString(StringResources.oldMonthTitle)
    }

    private val transactionsResId = if (groupData.isCurrentMonth)
        StringResources.currentMonthTransactions else StringResources.oldMonthTransactions

    /**
     * Current months report confirmed transactions, and older months report transaction fees, in
     * the same line.
     */
    private val transactionsAmount = (if (groupData.isCurrentMonth)
        groupData.confirmedTransactions?.formatCurrency() else groupData.transactionsFees?.formatCurrency()).toString()

    val transactionsText: String = context.getString(transactionsResId, transactionsAmount)

    private val pendingResId = if (groupData.isCurrentMonth)
        StringResources.currentMonthPending else StringResources.oldMonthBalance
    private val pendingAmount = (if (groupData.isCurrentMonth)
        groupData.pendingTransactions?.formatCurrency() else groupData.balance?.formatCurrency()).toString()

    val pendingText: String = context.getString(pendingResId, pendingAmount)

    private val creditResId = if (groupData.isCurrentMonth)
        StringResources.currentMonthCredit else StringResources.oldMonthCredit

    /**
     * When there is no payment credit, an empty string fills the credit text instead of an amount.
     */
    private val creditAmount = groupData.paymentCredit?.formatCurrency() ?: ""

    val creditText: String = context.getString(creditResId, creditAmount)

    /**
     * The previous balance goes in through plain Double.toString, without currency formatting, so
     * 12.5 appears as "12.5". The text is empty when there is no previous balance.
     */
    val feesText: String = groupData.previousBalance?.let {
        context.getString(StringResources.previousBalance, it.toString())
    } ?: ""

}
