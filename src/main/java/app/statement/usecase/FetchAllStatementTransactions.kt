/*
 * Suspending use case that returns whatever list the repository gives for all statement
 * transactions, with no filtering or mapping.
 */
package app.statement.usecase

import uk.co.alviro.creditcard.core.model.data.StatementTransaction
import uk.co.alviro.creditcard.core.repo.StatementTransactionRepository

class FetchAllStatementTransactions(private val repository: StatementTransactionRepository) {

    suspend fun fetchAllTransactions(state: Unit): List<StatementTransaction> {
        return repository.fetchAllTransactions()
    }
}
