/*
 * Converts an account summary model with AccountSummaryMapper and returns only the repayment part
 * of the result, as a Statement.
 */
package uk.co.alviro.creditcard.bip.usecase

import app.model.AccountSummaryModel
import uk.co.alviro.creditcard.bip.AccountSummaryMapper
import uk.co.alviro.creditcard.core.repo.Statement

class MapAccountUseCase(
    private val responseMapper: AccountSummaryMapper
) {
    suspend fun map(param: AccountSummaryModel): Statement =
        responseMapper
            .toAccountSummary(param)
            .repayment
}
