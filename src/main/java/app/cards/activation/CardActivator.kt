/*
 * Wraps the activation code in a CardActivationRequest and hands it to the card repository,
 * returning the repository's CardActivationResponse unchanged.
 */
package app.cards.activation

import uk.co.alviro.android.dataclasses.CardActivationRequest
import uk.co.alviro.android.dataclasses.CardActivationResponse
import uk.co.alviro.creditcard.core.repo.CardRepository

class CardActivator(private val cardsRepository: CardRepository) {
    suspend fun activate(activationCode: String): CardActivationResponse {
        val request = CardActivationRequest(activationCode)
        return cardsRepository.activateCard(request)
    }
}
