/*
 * Passes its Boolean to SessionRepository.fetchSessionConfig and returns that result unchanged.
 */
package uk.co.alviro.creditcard.shared_usecases

import uk.co.alviro.creditcard.core.repo.SessionRepository

class GetOfferUseCase(
    private val repository: SessionRepository
) {
    suspend fun getOffer(param: Boolean) = repository.fetchSessionConfig(param)
}
