/*
 * Submits registration changes by handing the request data to updateUserRegistration and returning
 * its Boolean; nothing is validated or caught here, so repository exceptions reach the caller.
 */
package uk.co.alviro.creditcard.credit_coach.usecase

import uk.co.alviro.android.dataclasses.alverio.AlveRioUpdateUserRegistrationRequestData
import uk.co.alviro.creditcard.core.GraphQLException
import uk.co.alviro.creditcard.credit_coach.repo.AlveRioRepository

class AlveRioRegistrationUseCase(
	private val alveRioRepository: AlveRioRepository,
) {
	@Throws(GraphQLException::class)
	suspend fun updateRegistration(param: AlveRioUpdateUserRegistrationRequestData): Boolean =
		alveRioRepository.updateUserRegistration(param)
}
