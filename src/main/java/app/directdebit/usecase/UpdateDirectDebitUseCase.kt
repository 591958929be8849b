/*
 * Passes an update request straight to the repository, and the @Throws on execute shows
 * GraphQLException to Java callers as a checked exception.
 */
package app.directdebit.usecase

import uk.co.alviro.creditcard.core.GraphQLException
import uk.co.alviro.creditcard.direct_debit.DirectDebitRepository
import uk.co.alviro.creditcard.direct_debit.UpdateDirectDebitRequest

class UpdateDirectDebitUseCase(
    private val directDebitRepository: DirectDebitRepository
) {
    @Throws(GraphQLException::class)
    suspend fun execute(param: UpdateDirectDebitRequest) = directDebitRepository.updateDirectDebit(param)
}
