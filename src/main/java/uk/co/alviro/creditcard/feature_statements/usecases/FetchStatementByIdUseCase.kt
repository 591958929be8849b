/*
 * Fetches one statement's details by id from the statement repository.
 */
package uk.co.alviro.creditcard.feature_statements.usecases

import app.model.StatementSummary
import uk.co.alviro.creditcard.core.repo.StatementRepository

class FetchStatementByIdUseCase(
    private val repository: StatementRepository
) {
    /**
     * Returns the repository's summary and Boolean pair unchanged, without mapping.
     */
    suspend fun execute(statementId: String): Pair<StatementSummary, Boolean> {
        return repository.fetchStatementDetails(statementId)
    }
}
