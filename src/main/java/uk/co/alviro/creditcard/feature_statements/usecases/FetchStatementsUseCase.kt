/*
 * Fetches archived statement models from the statement repository.
 */
package uk.co.alviro.creditcard.feature_statements.usecases

import app.model.ArchivedStatementsModel
import datetime.ExpiryDate
import uk.co.alviro.creditcard.core.repo.StatementRepository

class FetchStatementsUseCase(
    private val repository: StatementRepository
) {
    /**
     * Forwards the expiry date, null included, and returns the repository's pair unchanged.
     */
    suspend fun execute(expiryDate: ExpiryDate?): Pair<List<ArchivedStatementsModel>, Boolean> {
        return repository.fetchStatements(expiryDate)
    }
}
