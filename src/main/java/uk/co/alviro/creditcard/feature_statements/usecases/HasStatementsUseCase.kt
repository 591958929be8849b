/*
 * Reports whether the statement repository has unseen statements.
 */
package uk.co.alviro.creditcard.feature_statements.usecases

import uk.co.alviro.creditcard.core.repo.StatementRepository

class HasStatementsUseCase(
    private val repository: StatementRepository
) {
    /**
     * Ignores its Unit argument.
     */
    suspend fun execute(param: Unit): Boolean {
        return repository.hasUnseenStatements()
    }
}
