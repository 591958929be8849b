/*
 * Declares suspending lookups of statement transactions, either for one statement identified by
 * its date info or for all transactions.
 */
package uk.co.alviro.creditcard.core.repo

import uk.co.alviro.creditcard.core.model.data.StatementDateInfo
import uk.co.alviro.creditcard.core.model.data.StatementTransaction

interface StatementTransactionRepository {
    suspend fun fetchTransactionsForStatement(statementDateInfo: StatementDateInfo): List<StatementTransaction>
    suspend fun fetchAllTransactions(): List<StatementTransaction>
}
