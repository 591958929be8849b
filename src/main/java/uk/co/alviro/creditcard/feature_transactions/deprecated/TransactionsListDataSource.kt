/*
 * Supplies pages of transaction rows to the Android paging library and reports progress through
 * the shared viewContract LiveData. loadInitial picks the first page: one filtered statement, the
 * unstatemented transactions, or the first statement. loadAfter then loads one statement per page
 * through getTransactionsForStatement, using 1-based keys into a freshly fetched and sorted list
 * of statement dates. Each page posts Idle, Loading or Error to viewContract, and a thrown
 * exception is posted as Error without calling the paging callback.
 */
package uk.co.alviro.creditcard.feature_transactions.deprecated

import androidx.lifecycle.MutableLiveData
import androidx.paging.PageKeyedDataSource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.core.ResourceProvider
import utils.DateUtils2
import app.transactions.TransactionListItem
import app.transactions.TransactionsItems
import transactions.TransactionListBuilder
import app.statement.usecase.FetchAllStatementTransactions
import app.statement.usecase.FetchStatementTransactions
import uk.co.alviro.creditcard.core.model.data.StatementDateInfo
import uk.co.alviro.creditcard.core.model.data.StatementTransaction
import uk.co.alviro.creditcard.feature_statements.usecases.FetchStatementByIdUseCase
import uk.co.alviro.creditcard.feature_statements.usecases.FetchStatementDatesUseCase

/**
 * When filterStatement is set, exactly that statement is shown. singlePage stops paging after the
 * first page and leaves out the statement header rows.
 */
class TransactionsListDataSource(
    private val viewContract: MutableLiveData<TransactionsUiState>,
    private val scope: CoroutineScope,
    private val singlePage: Boolean,
    private val filterStatement: Int?,

    private val resourcesHelper: ResourceProvider,

    private val getUnStatementedTransactionsUseCase: FetchAllStatementTransactions,
    private val getStatementDatesUseCase: FetchStatementDatesUseCase,
    private val getTransactionsForOccurrenceUseCase: FetchStatementTransactions,
    private val getStatementDetailsUseCase: FetchStatementByIdUseCase
) : PageKeyedDataSource<Int, TransactionListItem<TransactionsItems>>() {


    override fun loadInitial(
        params: LoadInitialParams<Int>,
        callback: LoadInitialCallback<Int, TransactionListItem<TransactionsItems>>
    ) {

        // Posted before the coroutine starts, so the view is reset before any fetch runs.
        viewContract.postValue(TransactionsUiState.Empty)

        scope.launch {
            try {

                val unStatemented = getUnStatementedTransactionsUseCase.fetchAllTransactions(Unit)

                val initialData: Pair<List<TransactionListItem<TransactionsItems>>, Int?> =
                    if (filterStatement != null) {
                        // The next key is replaced with null so no further pages load. For
                        // example, filterStatement = 3 shows only the third statement in sorted
                        // order.
                        getTransactionsForStatement(filterStatement).let { it.first to null }
                    }else{
                        // In singlePage mode the unstatemented page is used even when it is empty.
                        // Its next key of 1 makes the first loadAfter fetch the first statement.
                        if (singlePage || unStatemented.isNotEmpty()) {
                            TransactionListBuilder.buildUnstatementedItems(
                                resourcesHelper,
                                unStatemented,
                                singlePage
                            ) to 1
                        } else {
                            // With no unstatemented rows, statement 1 becomes the first page and
                            // its returned key is 2.
                            getTransactionsForStatement(1)
                        }
                    }

                val list = initialData.first
                val key = initialData.second

                // An empty first page posts Loading rather than Idle.
                withContext(Dispatchers.Main){
                    viewContract.postValue(
                        if (list.isNotEmpty()) TransactionsUiState.Idle
                        else TransactionsUiState.Loading
                    )
                }

                // A null previous key leaves nothing to page back to from the initial page.
                callback.onResult(list, null, key)
            } catch (ex: Exception) {
                viewContract.postValue(TransactionsUiState.Error(ex))
            }
        }
    }


    override fun loadBefore(
        params: LoadParams<Int>,
        callback: LoadCallback<Int, TransactionListItem<TransactionsItems>>
    ) {

        // Returns no rows and hands back a key one lower than the requested key.
        callback.onResult(emptyList(), params.key - 1)
    }

    override fun loadAfter(
        params: LoadParams<Int>,
        callback: LoadCallback<Int, TransactionListItem<TransactionsItems>>
    ) {
        // Returns an empty page and keeps the same key, so nothing is appended after the first
        // page.
        if (singlePage) {
            callback.onResult(emptyList(), params.key)
        } else {
            scope.launch {
                try {
                    // A key of 2 loads the second statement and hands back 3 as the next key.
                    getTransactionsForStatement(params.key).let {
                        callback.onResult(it.first, it.second)
                    }
                } catch (ex: Exception) {
                    viewContract.postValue(TransactionsUiState.Error(ex))
                }
            }
        }
    }

    // Page keys are 1-based indexes into the sorted statement list.
    private suspend fun getTransactionsForStatement(
        key: Int,
    ): Pair<List<TransactionListItem<TransactionsItems>>, Int> {

        // The dates are fetched again on every call. Because the comparator swaps its arguments,
        // they are sorted in the reverse of the order DateUtils2.compareDates gives.
        val statementDates =
            getStatementDatesUseCase.execute(Unit).first.toMutableList()
                .apply { if (size > 1) sortWith(StatementIdComparator()) }

        // A key past the end returns an empty page with the same key. For example, with 4
        // statements, key 5 gives no rows and key 5.
        if (key - 1 >= statementDates.size) {
            return emptyList<TransactionListItem<TransactionsItems>>() to key
        }

        val statementDate = statementDates[key - 1]

        getStatementDetailsUseCase.execute(statementDate.statementId).let { statement ->
            getTransactionsForOccurrenceUseCase.fetchTransactions(statementDate)
                .sortedWith(TransactionDateComparator())
                .let { transactions ->
                    val list = ArrayList<TransactionListItem<TransactionsItems>>().also { items ->
                        if (!singlePage) {
                            // The statement header rows are built from the date entry and the
                            // first element of the fetched statement details.
                            items.addAll(
                                TransactionListBuilder.buildStatementItems(
                                    resourcesHelper,
                                    statementDate,
                                    statement.first
                                )
                            )
                        }
                        // Transaction rows follow the header rows. Like the statements, they are
                        // reverse-sorted by date.
                        items.addAll(TransactionListBuilder.buildTransactionItems(transactions))
                    }

                    // Idle is posted after every statement page that loads, including the filtered
                    // one.
                    withContext(Dispatchers.Main){
                        viewContract.postValue(TransactionsUiState.Idle)
                    }

                    return list to (key + 1)
                }
        }
    }

    /**
     * Orders statement dates by their statementId, in the reverse of the order
     * DateUtils2.compareDates gives, because the arguments are passed swapped.
     */
    private class StatementIdComparator : Comparator<StatementDateInfo> {
        override fun compare(o1: StatementDateInfo, o2: StatementDateInfo): Int {
            val lhs = o1
            val rhs = o2
            return DateUtils2.compareDates(rhs.statementId, lhs.statementId)
        }
    }

    /**
     * Orders transactions by their date, in the reverse of the order DateUtils2.compareDates
     * gives, because the arguments are passed swapped.
     */
    private class TransactionDateComparator : Comparator<StatementTransaction> {
        override fun compare(o1: StatementTransaction, o2: StatementTransaction): Int {
            val lhs = o1
            val rhs = o2
            return DateUtils2.compareDates(rhs.date, lhs.date)
        }
    }
}
