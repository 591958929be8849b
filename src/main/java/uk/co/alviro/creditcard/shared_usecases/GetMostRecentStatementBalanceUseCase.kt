/*
 * Finds the statement with the latest date, loads its details and returns its balance rounded to
 * two decimals. It returns null when there are no statements or any fetch fails.
 */
package uk.co.alviro.creditcard.shared_usecases

import uk.co.alviro.creditcard.core.repo.StatementRepository
import uk.co.alviro.creditcard.core.utils.roundToTwoDecimals

class GetMostRecentStatementBalanceUseCase(
    private val statementsRepository: StatementRepository,
) {
    suspend fun execute(input: Unit): Double? {
        return try {
            val statements = statementsRepository.fetchStatementDates().first
            val mostRecent = statements.maxByOrNull { it.date }
                ?: return null // No statement found.
            val statement = statementsRepository.fetchStatementDetails(mostRecent.statementId).first

            statement.statementBalance.roundToTwoDecimals()
        } catch (e: Exception) {
            null
        }
    }
}
