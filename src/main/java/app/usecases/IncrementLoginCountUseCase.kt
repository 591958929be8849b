package app.usecases

import uk.co.alviro.creditcard.core.repo.SessionRepository

/**
 * Adds one to the stored login count. The repository names this call clearSession (its local
 * store increments the count there).
 */
class IncrementLoginCountUseCase(
    private val sessionRepository: SessionRepository
) {
    fun execute(param: Unit) = sessionRepository.clearSession()
}
