/*
 * Fetches the card number list straight from the card repository; the Unit input is ignored and
 * nothing is mapped.
 */
package uk.co.alviro.creditcard.feature_welcome_portal.usecases

import uk.co.alviro.android.dataclasses.CardNumbersDataList
import uk.co.alviro.creditcard.core.repo.CardRepository

class GetCardNumbersUseCase(
    private val cardsRepository: CardRepository
) {
    suspend fun execute(inputData: Unit): CardNumbersDataList {
        return cardsRepository.getCardNumbers()
    }
}
