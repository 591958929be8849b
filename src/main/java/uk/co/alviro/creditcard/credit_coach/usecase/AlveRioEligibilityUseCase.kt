/*
 * Returns the AlveRioUserConsent from getUserRegistration, forwarding the Boolean unchanged;
 * CanShowAlveRioInterstitialUseCase calls that repository method directly, always with true.
 */
package uk.co.alviro.creditcard.credit_coach.usecase

import app.model.AlveRioUserConsent
import uk.co.alviro.creditcard.core.GraphQLException
import uk.co.alviro.creditcard.credit_coach.repo.AlveRioRepository

class AlveRioEligibilityUseCase(private val alveRioRepository: AlveRioRepository) {
	@Throws(GraphQLException::class)
	suspend fun getEligibility(param: Boolean): AlveRioUserConsent =
		alveRioRepository.getUserRegistration(param)
}
