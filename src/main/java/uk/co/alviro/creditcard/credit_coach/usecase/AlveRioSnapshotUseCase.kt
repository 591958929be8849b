/*
 * Returns the repository's CoachStep from getState; that type is nested in AlveRioRepositoryImpl,
 * so callers depend on that class.
 */
package uk.co.alviro.creditcard.credit_coach.usecase

import uk.co.alviro.creditcard.credit_coach.repo.AlveRioRepository
import uk.co.alviro.creditcard.credit_coach.repo.AlveRioRepositoryImpl

class AlveRioSnapshotUseCase(private val repository: AlveRioRepository) {
	suspend fun getSnapshot(param: Unit): AlveRioRepositoryImpl.CoachStep = repository.getState()
}
