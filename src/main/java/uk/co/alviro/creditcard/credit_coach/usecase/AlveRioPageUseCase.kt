/*
 * Returns the String that getCreditViewUrl yields for the given AlveRioPage and adds no logic, so
 * repository exceptions such as GraphQLException reach the caller.
 */
package uk.co.alviro.creditcard.credit_coach.usecase

import uk.co.alviro.android.dataclasses.alverio.AlveRioPage
import uk.co.alviro.creditcard.core.GraphQLException
import uk.co.alviro.creditcard.credit_coach.repo.AlveRioRepository

class AlveRioPageUseCase(private val alveRioRepository: AlveRioRepository) {
	@Throws(GraphQLException::class)
	suspend fun getPage(param: AlveRioPage): String =
		alveRioRepository.getCreditViewUrl(param)
}
