/*
 * Suspending use case that passes the given statement date information straight to the repository
 * and returns that statement's transaction list as received.
 */
package app.statement.usecase

import uk.co.alviro.creditcard.core.model.data.StatementDateInfo
import uk.co.alviro.creditcard.core.model.data.StatementTransaction
import uk.co.alviro.creditcard.core.repo.StatementTransactionRepository

class FetchStatementTransactions(private val repository: StatementTransactionRepository) {

    suspend fun fetchTransactions(dateInfo: StatementDateInfo): List<StatementTransaction> {
        return repository.fetchTransactionsForStatement(dateInfo)
    }
}
