/*
 * Hands validation data to the repository and returns its result unchanged, and @Throws marks
 * GraphQLException as a possible failure for Java callers.
 */
package app.directdebit.usecase

import uk.co.alviro.android.dataclasses.ValidateDirectDebitData
import uk.co.alviro.creditcard.core.GraphQLException
import uk.co.alviro.creditcard.direct_debit.DirectDebitRepository

class ValidateDirectDebitUseCase(
    private val directDebitRepository: DirectDebitRepository
) {
    @Throws(GraphQLException::class)
    suspend fun execute(param: ValidateDirectDebitData) = directDebitRepository.validateDirectDebit(param)
}
