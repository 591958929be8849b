/*
 * Builds the paging data sources for the transaction list, handing each new
 * TransactionsListDataSource the same UI state LiveData, scope, single-page flag, resource
 * provider and four use cases. Each source is also posted to an internal LiveData so that
 * invalidateDataSource can reach the latest one.
 */
package uk.co.alviro.creditcard.feature_transactions.deprecated

import androidx.lifecycle.MutableLiveData
import androidx.paging.DataSource
import app.core.ResourceProvider
import app.statement.usecase.FetchAllStatementTransactions
import app.statement.usecase.FetchStatementTransactions
import app.transactions.TransactionListItem
import app.transactions.TransactionsItems
import kotlinx.coroutines.CoroutineScope
import uk.co.alviro.creditcard.feature_statements.usecases.FetchStatementByIdUseCase
import uk.co.alviro.creditcard.feature_statements.usecases.FetchStatementDatesUseCase

class TransactionsDataSourceFactory(
    private val viewContract: MutableLiveData<TransactionsUiState>,
    private val scope: CoroutineScope,
    private val singlePage: Boolean,
    private val resourcesHelper: ResourceProvider,
    private val getUnstatementedTransactionsUseCase: FetchAllStatementTransactions,
    private val getStatementDatesUseCase: FetchStatementDatesUseCase,
    private val getTransactionsForOccurrenceUseCase: FetchStatementTransactions,
    private val getStatementDetailsUseCase: FetchStatementByIdUseCase
) : DataSource.Factory<Int, TransactionListItem<TransactionsItems>>() {
    private val dataSourceLiveData = MutableLiveData<TransactionsListDataSource>()
    private var dataSource: TransactionsListDataSource? = null
    private var statementDate: Int? = null

    /**
     * Paging calls this each time it needs a fresh source, including after the current one is
     * invalidated; the new instance replaces the stored one.
     */
    override fun create(): DataSource<Int, TransactionListItem<TransactionsItems>> {
        dataSource = TransactionsListDataSource(
            viewContract,
            scope,
            singlePage,
            statementDate,
            resourcesHelper,
            getUnstatementedTransactionsUseCase,
            getStatementDatesUseCase,
            getTransactionsForOccurrenceUseCase,
            getStatementDetailsUseCase)
        dataSourceLiveData.postValue(dataSource)
        return dataSource as TransactionsListDataSource
    }

    fun invalidateDataSource() {
        // Does nothing until a source has been posted; postValue delivers on the main thread
        // later, so value reflects only sources already delivered.
        dataSourceLiveData.value?.invalidate()
    }
}
