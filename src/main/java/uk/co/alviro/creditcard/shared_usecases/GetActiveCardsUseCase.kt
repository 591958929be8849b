/*
 * Suspending delegate to CardRepository.getActiveCards, forwarding forceUpdate by name and
 * returning its ActiveCardListData without any changes.
 */
package uk.co.alviro.creditcard.shared_usecases

import uk.co.alviro.android.dataclasses.ActiveCardListData
import uk.co.alviro.creditcard.core.repo.CardRepository

class GetActiveCardsUseCase(
    private val cardsRepository: CardRepository
) {
    suspend fun getActiveCards(forceUpdate: Boolean): ActiveCardListData {
        return cardsRepository.getActiveCards(forceUpdate = forceUpdate)
    }
}
