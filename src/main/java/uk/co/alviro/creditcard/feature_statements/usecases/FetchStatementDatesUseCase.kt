/*
 * Fetches statement date entries from the statement repository.
 */
package uk.co.alviro.creditcard.feature_statements.usecases

import uk.co.alviro.creditcard.core.model.data.StatementDateInfo
import uk.co.alviro.creditcard.core.repo.StatementRepository

class FetchStatementDatesUseCase(
    private val repository: StatementRepository
) {
    /**
     * Ignores its Unit argument and returns the repository's pair unchanged.
     */
    suspend fun execute(param: Unit): Pair<List<StatementDateInfo>, Boolean> {
        return repository.fetchStatementDates()
    }
}
