/*
 * Freezes a card and returns the repository's Boolean result.
 */
package usecase

import uk.co.alviro.android.dataclasses.CardFreezeUnfreezeRequest
import uk.co.alviro.creditcard.core.repo.CardRepository
import uk.co.alviro.creditcard.core.repo.data.local.LocalDataSource

class FreezeCardUseCase(
  private val cardsRepository: CardRepository,
  private val database: LocalDataSource,
) {

  suspend operator fun invoke(request: CardFreezeUnfreezeRequest): Boolean {
    // The cached my-card screen data is cleared first, so it is dropped even if the freeze call
    // fails or throws.
    database.clearMyCardScreenData()
    return cardsRepository.freezeCard(request)
  }
}
