/*
 * Exposes AlveRioRepository.registerUser as isAllowed, returning its Boolean unchanged; exceptions
 * from the repository are not caught here.
 */
package uk.co.alviro.creditcard.credit_coach.usecase

import uk.co.alviro.creditcard.core.GraphQLException
import uk.co.alviro.creditcard.credit_coach.repo.AlveRioRepository

class AlveRioCheckUseCase(private val alveRioRepository: AlveRioRepository) {
    @Throws(GraphQLException::class)
    suspend fun isAllowed(param: String): Boolean = alveRioRepository.registerUser(param)
}
