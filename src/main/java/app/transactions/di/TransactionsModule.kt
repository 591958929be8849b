/*
 * Builds the transactions dependencies by hand: a GetMostRecentTransactionsQuery, a
 * StatementTransactionRepository backed by TransactionsRepositoryImpl, and two statement use
 * cases. The repository factory takes the query as a parameter, and both use case factories take
 * the repository, so callers build them in that order. Each method creates a new object on every
 * call; nothing is cached here.
 */
package app.transactions.di

import app.core.DispatcherProvider
import app.graphql.GraphQlClientProvider
import app.mapper.ApiResponseMapper
import app.statement.usecase.FetchAllStatementTransactions
import app.statement.usecase.FetchStatementTransactions
import app.auth.ApiExceptionMapper
import app.webview.WebViewEventListener
import analytics.AnalyticsLogger
import creditcard.transactions.query.GetMostRecentTransactionsQuery
import eventlog.EventLogger
import permissions.UserPermissions
import uk.co.alviro.android.ApiService
import uk.co.alviro.creditcard.core.repo.StatementTransactionRepository
import uk.co.alviro.creditcard.core.repo.data.local.LocalDataSource
import uk.co.alviro.creditcard.feature_transactions.data.repository.TransactionsRepositoryImpl

class TransactionsModule {
    /**
     * The query is built with no constructor arguments.
     */
    fun provideGetMostRecentTransactionsQuery(): GetMostRecentTransactionsQuery {
        return GetMostRecentTransactionsQuery()
    }

    fun provideTransactionsRepository(
        connectionClient: ApiService,
        modelMapper: ApiResponseMapper,
        getMostRecentTransactionsQuery: GetMostRecentTransactionsQuery,
        database: LocalDataSource,
        exceptionManager: ApiExceptionMapper,
        analytics: AnalyticsLogger,
        eventLogger: EventLogger,
        logger: WebViewEventListener,
        dispatchers: DispatcherProvider,
        graphQLClientProvider: GraphQlClientProvider,
        userPermissions: UserPermissions
    ): StatementTransactionRepository {
        // Arguments are passed by position, so this list must follow the parameter order of the
        // TransactionsRepositoryImpl constructor.
        return TransactionsRepositoryImpl(
            connectionClient,
            modelMapper,
            getMostRecentTransactionsQuery,
            database,
            exceptionManager,
            analytics,
            eventLogger,
            logger,
            dispatchers,
            graphQLClientProvider,
            userPermissions
        )
    }


    fun provideGetTransactionsUseCase(repository: StatementTransactionRepository): FetchStatementTransactions {
        return FetchStatementTransactions(repository)
    }

    fun provideTransactionsSearchUseCase(repository: StatementTransactionRepository): FetchAllStatementTransactions {
        return FetchAllStatementTransactions(repository)
    }

}
