/*
 * Wraps AlveRioRepository.unregisterUser as checkAccess, passing the string through and returning
 * its Boolean; exceptions are not caught here.
 */
package uk.co.alviro.creditcard.credit_coach.usecase

import uk.co.alviro.creditcard.core.GraphQLException
import uk.co.alviro.creditcard.credit_coach.repo.AlveRioRepository

class AlveRioAccessUseCase(private val alveRioRepository: AlveRioRepository) {
    @Throws(GraphQLException::class)
    suspend fun checkAccess(param: String): Boolean =
        alveRioRepository.unregisterUser(param)

}
