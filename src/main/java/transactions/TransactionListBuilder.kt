/*
 * Turns statement data and transaction lists into flat display rows. The last argument of each
 * TransactionListItem marks the row kind: 0 for a header with no payload, 1 for one transaction
 * and 2 for a summary card. buildUnstatementedItems splits transactions into pending and posted
 * groups, sums them and may add a totals card through addTotalsHeader. It then emits the pending
 * rows and the date-grouped posted rows. Dates arrive as strings and are converted by parseDate.
 */
package transactions

import app.core.ResourceProvider
import app.model.StatementSummary
import app.transactions.TransactionGroupData
import app.transactions.TransactionListItem
import app.transactions.TransactionsItems
import java.time.LocalDate
import java.time.OffsetDateTime
import java.time.format.DateTimeParseException
import java.time.temporal.ChronoUnit
import uk.co.alviro.android.dataclasses.TransactionCategory
import uk.co.alviro.creditcard.core.model.data.StatementDateInfo
import uk.co.alviro.creditcard.core.model.data.StatementTransaction
import uk.co.alviro.creditcard.core.utils.toShortDayMonth
import uk.co.alviro.creditcard.feature_transactions.StringResources

/**
 * Builds the items of the transaction lists.
 */
object TransactionListBuilder {

    /**
     * Tries a plain ISO date first and then a full offset timestamp, keeping that timestamp's
     * calendar date in its own offset. Any other text falls back to a fixed epoch date instead of
     * throwing.
     */
    private fun parseDate(date: String): LocalDate {
        return try {
            LocalDate.parse(date)
        } catch (dtpe: DateTimeParseException) {
            try {
                OffsetDateTime.parse(date).toLocalDate()
            } catch (dtpe: DateTimeParseException) {
                LocalDate.of(1970, 1, 1)
            }
        }
    }

    /**
     * Appends one card whose total is pending plus posted, so 20.0 pending and 100.0 posted show
     * 120.0. Both parts are also passed separately, and the four nulls leave the statement figures
     * unset.
     */
    fun addTotalsHeader(
        pendingTransactionsTotal: Double,
        nonSummaryTransactionsTotal: Double,
        resourcesHelper: ResourceProvider,
        itemList: MutableList<TransactionListItem<TransactionsItems>>
    ) {
        val transactionGroupData = TransactionGroupData(
            pendingTransactionsTotal + nonSummaryTransactionsTotal,
            resourcesHelper.getString(StringResources.TOTAL_TITLE),
            nonSummaryTransactionsTotal,
            pendingTransactionsTotal,
            true,
            null, null, null, null
        )

        itemList.add(
            TransactionListItem(
                TransactionsItems(null, transactionGroupData),
                resourcesHelper.getString(StringResources.TOTAL_LABEL),
                2
            )
        )
    }

    /**
     * Returns a new list holding one summary card for a statement, titled with its start and
     * statement day-month. The new-charges figure fills both the first and the sixth field.
     */
    fun buildStatementItems(
        resourcesHelper: ResourceProvider,
        statementDateInfo: StatementDateInfo,
        monthOverview: StatementSummary
    ): MutableList<TransactionListItem<TransactionsItems>> {
        val itemList = mutableListOf<TransactionListItem<TransactionsItems>>()

        val title = resourcesHelper.getFormattedString(
            StringResources.STATEMENT_PERIOD,
            statementDateInfo.startDateDayMonth,
            statementDateInfo.statementDateDayMonth
        )

        val transactionGroupData = TransactionGroupData(
            monthOverview.newTransactionsAndCharges,
            title,
            null,
            null,
            false,
            monthOverview.newTransactionsAndCharges,
            monthOverview.statementBalance,
            monthOverview.previousStatementBalance,
            monthOverview.negatedPaymentsAndCredits
        )

        itemList.add(
            TransactionListItem(
                TransactionsItems(null, transactionGroupData),
                title,
                2
            )
        )

        return itemList
    }

    /**
     * Expects input already ordered by date. A header is emitted whenever a date differs from the
     * previous one, so unsorted input repeats headers for the same day.
     */
    fun buildTransactionItems(
        listTransaction: List<StatementTransaction>
    ): List<TransactionListItem<TransactionsItems>> {
        val itemList = mutableListOf<TransactionListItem<TransactionsItems>>()

        // Starting at null guarantees that the first transaction always gets a header.
        var groupDate: LocalDate? = null

        listTransaction.forEach { statementTransaction ->
            val transactionDate = parseDate(statementTransaction.date)

            if (groupDate != transactionDate) {
                groupDate = transactionDate
                itemList.add(
                    TransactionListItem(
                        null,
                        transactionDate.toShortDayMonth(),
                        0
                    )
                )
            }

            itemList.add(
                TransactionListItem(
                    TransactionsItems(statementTransaction, null),
                    transactionDate.toShortDayMonth(),
                    1
                )
            )
        }

        return itemList
    }

    fun buildUnstatementedItems(
        resourcesHelper: ResourceProvider,
        unStatementedTransactions: List<StatementTransaction>,
        singlePage: Boolean
    ): List<TransactionListItem<TransactionsItems>> {
        val itemList = mutableListOf<TransactionListItem<TransactionsItems>>()

        // Empty input returns an empty list, with no totals card even when singlePage is false.
        if (unStatementedTransactions.isEmpty()) {
            return itemList
        }

        // Sorts newest first by comparing the raw date strings, which only matches calendar order
        // when all strings share one format.
        val pendingTransactions = unStatementedTransactions
            .filter { it.category == TransactionCategory.PENDING }
            .sortedWith { a, b -> compareValues(b.date, a.date) }

        var pendingTransactionsTotal = 0.0
        // Only positive pending amounts are counted, so amounts of 30.0 and -5.0 add up to 30.0.
        pendingTransactions.forEach { trans ->
            val formattedAmount = if (trans.amount > 0) {
                trans.amount
            } else {
                0.0
            }
            pendingTransactionsTotal += formattedAmount
        }

        // TRANSACTION and FEE amounts are summed with their signs, so negative amounts lower the
        // total.
        val nonSummaryTransactions = unStatementedTransactions
            .filter { it.category == TransactionCategory.TRANSACTION || it.category == TransactionCategory.FEE }
            .sortedWith { a, b -> compareValues(b.date, a.date) }

        var nonSummaryTransactionsTotal = 0.0
        nonSummaryTransactions.forEach { trans ->
            nonSummaryTransactionsTotal += trans.amount
        }

        // Every non-pending row is listed, including categories outside TRANSACTION and FEE, even
        // though only those two are summed.
        val orderedTransactions = unStatementedTransactions
            .filter { it.category != TransactionCategory.PENDING }
            .sortedWith { a, b ->
                compareValues(b.date, a.date)
            }

        // The totals card is added only for multi-page use and only when at least one transaction
        // of any category was supplied.
        if (!singlePage &&
            (nonSummaryTransactions.isNotEmpty() || pendingTransactions.isNotEmpty() || orderedTransactions.isNotEmpty())
        ) {
            addTotalsHeader(pendingTransactionsTotal, nonSummaryTransactionsTotal, resourcesHelper, itemList)
        }

        // Add pending transactions
        if (pendingTransactions.isNotEmpty()) {
            val pendingHeaderText = resourcesHelper.getString(StringResources.PENDING_HEADER)
            itemList.add(TransactionListItem(null, pendingHeaderText, 0))

            // Pending rows reuse the pending header text as their title.
            pendingTransactions.forEach { trans ->
                itemList.add(
                    TransactionListItem(TransactionsItems(trans, null), pendingHeaderText, 1)
                )
            }
        }

        var currentTitle: String? = null

        orderedTransactions.forEach { trans ->
            val date = parseDate(trans.date)
            // The current date is read for each row, so every date is compared against the day at
            // the moment that row is built.
            val today = LocalDate.now()
            // Today and the day before get fixed labels, and older dates use the short day-month
            // form.
            val title: String = when (date) {
                today -> resourcesHelper.getString(StringResources.TODAY)
                today.minus(1L, ChronoUnit.DAYS) -> resourcesHelper.getString(StringResources.YESTERDAY)
                else -> date.toShortDayMonth()
            }

            // Grouping follows the label rather than the date, and with newest-first ordering rows
            // of the same day sit next to each other, so each label gets one header.
            if (title != currentTitle) {
                itemList.add(TransactionListItem(null, title, 0))
                currentTitle = title
            }

            itemList.add(TransactionListItem(TransactionsItems(trans, null), title, 1))
        }

        return itemList
    }
}
