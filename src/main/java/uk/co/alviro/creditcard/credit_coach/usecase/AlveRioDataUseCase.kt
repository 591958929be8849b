/*
 * Fetches an AlveRioSummary by passing the Boolean straight to getCreditSummary; any
 * GraphQLException from the repository reaches the caller uncaught.
 */
package uk.co.alviro.creditcard.credit_coach.usecase

import app.model.AlveRioSummary
import uk.co.alviro.creditcard.core.GraphQLException
import uk.co.alviro.creditcard.credit_coach.repo.AlveRioRepository

class AlveRioDataUseCase(private val alveRioRepository: AlveRioRepository) {
	@Throws(GraphQLException::class)
	suspend fun getData(param: Boolean): AlveRioSummary =
		alveRioRepository.getCreditSummary(param)
}
